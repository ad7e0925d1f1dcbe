/*
 * Starts a sync when SharedPreferences reports a changed key. It does so if any subscription in
 * the shared PreferenceHub lists that key in the set filed under this listener's own key.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.Set;

final class PrefsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public PrefsChangeListener(PreferenceHub hub, String key) {
        
        this.store = hub;
        this.key = key;
    }

	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		
		   // Locks the hub so its subscription list is read while holding the hub's monitor.
		   synchronized(this.store) {
				
				for (PreferenceSubscription subscription : (List<PreferenceSubscription>) PreferenceHub.getSubscriptions(store)) {
					
					String preferencesKey = this.key;
					Map subscriptionSet = subscription.map;
					if(subscriptionSet.containsKey(preferencesKey)) {
						
						Object subs = subscriptionSet.get(preferencesKey);
						if(((Set) subs).contains(key)) {
							
						    // Runs once per matching subscription, so two subscriptions that list
						    // the same key cause two sync(false) calls.
						    ServiceLocator.get().getSyncer().sync(false);
						}
					}
				}
				
			}
	}
	
	final PreferenceHub store;
    private final String key;
}
