package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The workout screens' ads: the native ad the pause and rest screens show (preloaded while the
 * user exercises) and the interstitial shown between exercises.
 */
public class AdManager extends AdController {
    private static AdManager instance;

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    @Override
    protected AdRequestBuilder createAdView(Context ctx, AdListener listener) {
        AdRequestBuilder request = new AdRequestBuilder(listener);
        request.addAll(AdConfig.getNativeAds(ctx, 1));
        return request;
    }

    /** Preloads the native ad into whichever slot is empty. */
    public void load(Activity activity) {
        loadPrimaryAd(activity);
        loadSecondaryAd(activity);
    }

    /** The exercise screen opened: the interstitial starts loading. */
    public void attach(Activity activity) {
        InterstitialAdManager.getInstance().load(activity);
    }

    public void detach(Activity activity) {
        destroyForActivity(activity);
    }

    /** Shows the interstitial, when one has loaded. */
    public void showAd(Activity activity) {
        InterstitialAdManager.getInstance().show(activity, "exercise", null);
    }
}
