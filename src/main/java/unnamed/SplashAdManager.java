/*
 * A lazily created singleton for the splash-screen ad. isAdEnabled and shouldSkipAd tell a caller
 * whether to request an ad, and the timeout and no-ad delay values are only returned for the
 * caller's own waiting. showAd loads from the configured app-open sources and shows the ad as soon
 * as it loads, then reports through the listener: shown or failed after the show, failed on a load
 * error, closed when the ad is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.obrobex.baseadlib.AdSettings;

/**
 * The full-screen ad the splash screen shows before the next screen, unless the user is pro or ads
 * are turned off.
 */
public class SplashAdManager {
    /**
     * Only returned by getAdTimeout; no timer in this class uses it.
     */
    private static final long AD_TIMEOUT_MILLIS = 8000L;
    private static final long NO_AD_DELAY_MILLIS = 1000L;
    private static SplashAdManager instance;
    /**
     * The loader for the request in progress; each showAd replaces it, and a failed load or a
     * closed ad clears it.
     */
    private InterstitialLoader loader;

    public static synchronized SplashAdManager getInstance() {
        if (instance == null) {
            instance = new SplashAdManager();
        }
        return instance;
    }

    public boolean isAdEnabled(Context context) {
        return !AdSettings.isDisabled(context) && !ProStatus.isPro(context);
    }

    /** Skipped when no splash ad source is configured. */
    public boolean shouldSkipAd(Context context) {
        return AdConfig.getAppOpenAds(context).isEmpty();
    }

    public boolean shouldShowSplash(Context context) {
        return true;
    }

    public long getAdTimeout(Context context) {
        return AD_TIMEOUT_MILLIS;
    }

    public long getNoAdDelay(Context context) {
        return NO_AD_DELAY_MILLIS;
    }

    public void showAd(final Activity activity, final SplashAdListener listener) {
        AdRequestBuilder request = new AdRequestBuilder(new AdListener() {
            @Override
            public void onAdLoaded(Context context, AdInfo adInfo) {
                // The ad is shown as soon as it loads, with no check that the activity is still in
                // front; a show that does not succeed is reported as onAdFailed.
                loader.show(activity, new InterstitialLoader.ShowListener() {
                    @Override
                    public void onShowFinished(boolean success) {
                        if (success) {
                            listener.onAdShown();
                        } else {
                            listener.onAdFailed();
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                loader = null;
                listener.onAdFailed();
            }

            @Override
            public void onAdClosed(Context context) {
                loader = null;
                listener.onAdClosed();
            }
        });
        // With no app-open sources configured the request is empty; shouldSkipAd reports that same
        // case beforehand.
        request.addAll(AdConfig.getAppOpenAds(activity));
        loader = new InterstitialLoader();
        loader.load(activity, request, AdListener.DEFAULT);
    }
}
