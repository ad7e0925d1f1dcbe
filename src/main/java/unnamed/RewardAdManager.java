package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * The rewarded ad that unlocks a locked day: loads it, shows it once loaded and tells whether the
 * user earned the reward. Ads never fill in this build, so a load ends with onLoaded(false).
 */
public class RewardAdManager {
    public interface Listener {
        void onLoaded(boolean success);

        void onRewarded();

        void onClosed();
    }

    private static RewardAdManager instance;
    private Listener listener;
    private InterstitialLoader loader;
    private boolean rewarded;

    public static synchronized RewardAdManager getInstance() {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    /** Sets up the ad SDK the rewarded ad comes from. */
    public void init(Activity activity, ResultCallback callback) {
        MobileAds.initialize(activity.getApplicationContext());
        callback.onResult(true);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public boolean isRewarded() {
        return rewarded;
    }

    public void load(final Activity activity) {
        rewarded = false;
        AdRequestBuilder request = new AdRequestBuilder(new AdListener() {
            @Override
            public void onAdLoaded(Context context, AdInfo adInfo) {
                if (listener != null) {
                    listener.onLoaded(true);
                }
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                loader = null;
                if (listener != null) {
                    listener.onLoaded(false);
                }
            }

            @Override
            public void onAdClosed(Context context) {
                if (listener != null) {
                    listener.onClosed();
                }
            }
        });
        request.addAll(AdConfig.getRewardedAds(activity));
        loader = new InterstitialLoader();
        loader.load(activity, request, AdListener.DEFAULT);
    }

    /** Shows the loaded ad; the reward counts once it was watched. Returns false when none is loaded. */
    public boolean show(Activity activity) {
        if (loader == null || !loader.isLoaded()) {
            return false;
        }
        loader.show(activity, new InterstitialLoader.ShowListener() {
            @Override
            public void onShowFinished(boolean success) {
                rewarded = success;
                if (success && listener != null) {
                    listener.onRewarded();
                }
            }
        });
        return true;
    }

    public void destroy(Activity activity) {
        if (loader != null) {
            loader.destroy(activity);
            loader = null;
        }
        listener = null;
    }
}
