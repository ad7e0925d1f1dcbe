package unnamed;

import android.app.Activity;
import android.content.Context;

public class InterstitialAdManager {
    public static final String logTag = StringDecoder.decode("", "");
    private static InterstitialAdManager instance;
    private InterstitialLoader adLoader;
    private long shownTime;
    private long requestTime;
    private AdStateCallback callback;
    private AdRequestBuilder pendingRequest;
    private boolean rewarded;

    private void reset(Activity activity) {
        try {
            if (adLoader != null) {
                AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
                adLoader.destroy(activity);
                adLoader = null;
            }
            if (pendingRequest != null) {
                pendingRequest.setListener(null);
                pendingRequest = null;
            }
            rewarded = false;
            shownTime = 0;
            this.callback = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public boolean isFresh(Activity activity) {
        if (adLoader != null && adLoader.isLoaded()) {
            if (System.currentTimeMillis() - shownTime > AdConfig.getFullAdExpiredMillis(activity)) {
                reset(activity);
                AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
                return false;
            }
            return true;
        }
        return false;
    }

    public void load(Activity activity) {
        if (activity == null) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            return;
        }
        if (PrefsHelper.isTestIabEnabled(activity)) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        if (ProStatus.isPro(activity)) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            if (callback != null) {
                callback.onLoaded();
            }
            return;
        }
        if (rewarded) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            reset(activity);
            rewarded = false;
        }
        if (isFresh(activity)) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            return;
        }
        if (requestTime != 0 && System.currentTimeMillis() - requestTime > AdConfig.getAdRequestIntervalMillis(activity)) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            reset(activity);
        }
        if (adLoader != null) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            return;
        }
        pendingRequest = new AdRequestBuilder(new AdListener() {
            @Override
            public void onAdLoaded(Context context, AdInfo adInfo) {
                AppLog.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""));
                if (callback != null) {
                    callback.onLoaded();
                }
                requestTime = 0;
                shownTime = System.currentTimeMillis();
                ErrorLogger.log(StringDecoder.decode("", ""));
            }

            @Override
            public void onAdFailedToLoad(AdError error) {
                AppLog.withTag(StringDecoder.decode("", ""))
                        .log(StringDecoder.decode("", "") + error);
                if (callback != null) {
                    callback.onFailed();
                }
                requestTime = 0;
                ErrorLogger.log(StringDecoder.decode("", ""));
                reset(activity);
            }

            @Override
            public void onAdClicked(Context context, AdInfo info) {

            }

            @Override
            public void onAdClosed(Context context) {
                AppLog.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""));
                if (callback != null) {
                    callback.onClosed();
                }
                reset(activity);
                ErrorLogger.log(StringDecoder.decode("", ""));
            }
        });
        AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
        pendingRequest.addAll(AdConfig.getInterstitialAds(activity));
        requestTime = System.currentTimeMillis();
        adLoader = new InterstitialLoader();
        adLoader.load(activity, pendingRequest, AdListener.DEFAULT);
    }

    public void setCallback(AdStateCallback callback) {
        this.callback = callback;
    }

    public void show(final Activity activity, final String adUnit, AdShowCallback listener) {
        if (activity == null) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onShowResult(false);
            }
            return;
        }
        if (PrefsHelper.isTestIabEnabled(activity)) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onShowResult(false);
            }
            return;
        }
        if (!isFresh(activity)) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onShowResult(false);
            }
            return;
        }
        if (rewarded) {
            AppLog.withTag(logTag).log(StringDecoder.decode("", ""));
            if (listener != null) {
                listener.onShowResult(false);
            }
            reset(activity);
            return;
        }
        if (DebugFlags.enabled && !PrefsHelper.getBooleanPref(activity, adUnit, true)) {
            if (listener != null) {
                listener.onShowResult(false);
            }
            AppLog.withTag(logTag).log(StringDecoder.decode("", "") + TextFormatter.format(adUnit)
                    + StringDecoder.decode("", ""));
            return;
        }
        adLoader.show(activity, new InterstitialLoader.ShowListener() {
            @Override
            public void onShowFinished(boolean success) {
                AnalyticsLogger.logEvent(activity, StringDecoder.decode("", ""),
                        adUnit + StringDecoder.decode("", "") + success);
                if (success) {
                    AppLog.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""));
                    rewarded = true;
                    shownTime = 0;
                } else {
                    AppLog.withTag(StringDecoder.decode("", "")).log(StringDecoder.decode("", ""));
                }
                if (listener != null) {
                    listener.onShowResult(success);
                }
            }
        });
    }
}
