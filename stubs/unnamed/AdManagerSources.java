/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

import java.util.ArrayList;

/** Google Ad Manager sources of each format. */
public class AdManagerSources {
    public static void addBanner(ArrayList<AdItem> list, AdManagerBannerUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admanager-b", unit, label);
    }

    public static void addNative(ArrayList<AdItem> list, AdManagerNativeUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admanager-n", unit, label);
    }

    public static void addInterstitial(ArrayList<AdItem> list, AdManagerInterstitialUnit unit, String label, PlacementKey key, AdRequestOptions options) {
        AdUnitId.addTo(list, "admanager-i", unit, label);
    }

    public static void addRewarded(ArrayList<AdItem> list, AdManagerRewardedUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admanager-v", unit, label);
    }
}
