/*
 * Native ad controller for the exercise information screen, shared as one lazily created instance.
 * loadAd and destroy pass the activity straight to the base class.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** The native ad of the exercise information screen. */
public class NativeAdManager extends AdController {
    private static NativeAdManager instance;

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized NativeAdManager getInstance() {
        if (instance == null) {
            instance = new NativeAdManager();
        }
        return instance;
    }

    @Override
    protected AdRequestBuilder createAdView(Context ctx, AdListener listener) {
        AdRequestBuilder request = new AdRequestBuilder(listener);
        request.addAll(AdConfig.getNativeAdsSecondary(ctx, 1));
        return request;
    }

    public void loadAd(Activity activity) {
        loadPrimaryAd(activity);
    }

    public void destroy(Activity activity) {
        destroyForActivity(activity);
    }
}
