/*
 * A single shared instance holds one callback and the loader of the current request. load builds a
 * request from AdConfig's interstitial ads and, once an ad loads, shows it on the given activity.
 * The outcome of the show, a load failure or a close is passed to the callback if one is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * The second try when no rewarded ad loads: a full-screen ad whose watching counts as the reward.
 * Ads never fill in this build, so a load ends with onFailed.
 */
public class BackupAdManager {
    private static BackupAdManager instance;
    private BackupAdCallback callback;
    private InterstitialLoader loader;

    public static synchronized BackupAdManager getInstance() {
        if (instance == null) {
            instance = new BackupAdManager();
        }
        return instance;
    }

    public void setCallback(BackupAdCallback callback) {
        this.callback = callback;
    }

    public void load(final Activity activity) {
        AdRequestBuilder request = new AdRequestBuilder(new AdListener() {
            @Override
            public void onAdLoaded(Context context, AdInfo adInfo) {
                // The ad is shown as soon as it loads. A finished show counts as the reward, and
                // an unfinished one counts as a failure.
                loader.show(activity, new InterstitialLoader.ShowListener() {
                    @Override
                    public void onShowFinished(boolean success) {
                        if (callback == null) {
                            return;
                        }
                        if (success) {
                            callback.onRewarded();
                        } else {
                            callback.onFailed();
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                // The loader is dropped on failure and on close; the next load creates a new one.
                loader = null;
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onAdClosed(Context context) {
                loader = null;
                if (callback != null) {
                    callback.onClosed();
                }
            }
        });
        request.addAll(AdConfig.getInterstitialAds(activity));
        // The loader is assigned before loading starts because onAdLoaded reads this field to show
        // the ad.
        loader = new InterstitialLoader();
        loader.load(activity, request, AdListener.DEFAULT);
    }
}
