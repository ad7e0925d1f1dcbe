package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class AdManagerBannerAdapter extends Task {

    private final String TAG = "AdManagerBanner";
    private AdConfig adConfig;
    private AdManagerAdView adView = null;
    private boolean forChild;
    private String commonConfig;
    private boolean skipInit;
    private String adUnitId = "";
    private MediationAdapter.MediationListener listener;
    private int maxHeightDp = -1;

    public static final Companion Companion = new Companion(null);

    public static final AdManagerAdView getAdView(AdManagerBannerAdapter adapter) {
        return adapter.adView;
    }

    public static final String getCommonConfig(AdManagerBannerAdapter adapter) {
        return adapter.commonConfig;
    }

    public static final String getAdUnitId(AdManagerBannerAdapter adapter) {
        return adapter.adUnitId;
    }

    public static final MediationAdapter.MediationListener getListener(AdManagerBannerAdapter adapter) {
        return adapter.listener;
    }

    public static final String getTag(AdManagerBannerAdapter adapter) {
        return adapter.TAG;
    }

    public AdInfo getAdInfo() {
        return new AdInfo("AM", "B", this.adUnitId, null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public void loadAd(Activity activity, AdItem request, MediationAdapter.MediationListener listener2) {
        ErrorHandler.getInstance().log(activity, TAG + ":load");
        if (activity == null || request == null || request.getAdConfig() == null || listener2 == null) {
            if (listener2 == null) {
                throw new IllegalArgumentException(TAG + ":Please check MediationListener is right.");
            }
            listener2.onAdLoadFailed(activity, new AdError(TAG + ":Please check params is right."));
            return;
        }
        this.listener = listener2;
        AdConfig config = request.getAdConfig();
        Intrinsics.d(config, "request.adConfig");
        this.adConfig = config;
        if (config == null) {
            Intrinsics.s("adConfig");
            config = null;
        }
        if (config.getParams() != null) {
            AdConfig configForChild = this.adConfig;
            if (configForChild == null) {
                Intrinsics.s("adConfig");
                configForChild = null;
            }
            this.forChild = configForChild.getParams().getBoolean("ad_for_child");
            AdConfig configForCommon = this.adConfig;
            if (configForCommon == null) {
                Intrinsics.s("adConfig");
                configForCommon = null;
            }
            this.commonConfig = configForCommon.getParams().getString("common_config", "");
            AdConfig configForSkip = this.adConfig;
            if (configForSkip == null) {
                Intrinsics.s("adConfig");
                configForSkip = null;
            }
            this.skipInit = configForSkip.getParams().getBoolean("skip_init");
            AdConfig configForHeight = this.adConfig;
            if (configForHeight == null) {
                Intrinsics.s("adConfig");
                configForHeight = null;
            }
            this.maxHeightDp = configForHeight.getParams().getInt("max_height");
        }
        if (this.forChild) {
            ChildAdConfig.apply();
        }
        AdManagerBannerAdapter adm = this;
        AdmobHelper.initialize(activity, this.skipInit, isInit -> postInitResult(activity, adm, listener2, isInit));
    }

    private static final void postInitResult(Activity $activity, AdManagerBannerAdapter this$0, MediationAdapter.MediationListener $listener, boolean isInit) {
        Intrinsics.e(this$0, "this$0");
        $activity.runOnUiThread(() -> handleInitResult(isInit, this$0, $activity, $listener));
    }

    private static final void handleInitResult(boolean $isInit, AdManagerBannerAdapter this$0, Activity $activity, MediationAdapter.MediationListener $listener) {
        Intrinsics.e(this$0, "this$0");
        if ($isInit) {
            AdConfig config = this$0.adConfig;
            if (config == null) {
                Intrinsics.s("adConfig");
                config = null;
            }
            this$0.loadAdView($activity, config);
        } else if ($listener != null) {
            $listener.onAdLoadFailed($activity, new AdError(this$0.TAG + ":Admob has not been inited or is initing"));
        }
    }

    private final AdSize getAdSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        int adWidth = (int) (((float) outMetrics.widthPixels) / outMetrics.density);
        AdSize adSize = this.maxHeightDp <= 0 ? AdSize.a(activity, adWidth) : AdSize.d(adWidth, this.maxHeightDp);
        Intrinsics.d(adSize, "if (maxHeightDP <= 0) {\n\u2026h, maxHeightDP)\n        }");
        ErrorHandler.getInstance().log(activity, adSize.f(activity) + " # " + adSize.c(activity));
        ErrorHandler.getInstance().log(activity, adSize.e() + " # " + adSize.b());
        return adSize;
    }

    private final void loadAdView(Activity activity, AdConfig adConfig2) {
        Context context = activity.getApplicationContext();
        try {
            if (this.adView != null) {
                this.adView.a();
            }
            this.adView = new AdManagerAdView(context);
            this.adView.setAdSizes(getAdSize(activity));
            String id = adConfig2.getId();
            if (MessageUtil.debugLogEnabled) {
                Log.e("ad_log", this.TAG + ":id " + id);
            }
            Intrinsics.d(id, "id");
            this.adUnitId = id;
            BaseAdView baseView = this.adView;
            if (baseView != null) {
                baseView.setAdUnitId(id);
            }
            AdRequestHolder.Builder builder = new AdRequestHolder.Builder();
            if (!MessageUtil.isTestMode(context) && !DeviceUtil.isTestDevice(context)) {
                AdmobHelper.setTestMode(context, false);
            }
            AdManagerAdView adManagerAdView2 = this.adView;
            if (adManagerAdView2 != null) {
                adManagerAdView2.e(builder.build());
            }
            BaseAdView baseAdView = this.adView;
            if (baseAdView != null) {
                baseAdView.setAdListener(new AdListener() {

                    public static void reportAdValue(Context context, AdManagerBannerAdapter adapter, AdValue adValue) {
                        sendAdValue(context, adapter, adValue);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Intrinsics.e(loadAdError, "loadAdError");
                        super.onAdFailedToLoad(loadAdError);
                        if (AdManagerBannerAdapter.getListener(AdManagerBannerAdapter.this) == null) {
                            Intrinsics.s("listener");
                        }
                        MediationAdapter.MediationListener mediationListener = AdManagerBannerAdapter.getListener(AdManagerBannerAdapter.this);
                        if (mediationListener == null) {
                            Intrinsics.s("listener");
                            mediationListener = null;
                        }
                        mediationListener.onAdLoadFailed(context, new AdError(AdManagerBannerAdapter.getTag(AdManagerBannerAdapter.this) + ":onAdFailedToLoad, errorCode : " + loadAdError.a() + " -> " + loadAdError.c()));
                        ErrorHandler.getInstance().log(context, AdManagerBannerAdapter.getTag(AdManagerBannerAdapter.this) + ":onAdFailedToLoad errorCode:" + loadAdError.a() + " -> " + loadAdError.c());
                    }

                    @Override
                    public void onAdLoaded() {
                    }

                    private static final void sendAdValue(Context $context, AdManagerBannerAdapter this$0, AdValue adValue) {
                        String str;
                        ResponseInfo responseInfo;
                        Intrinsics.e(this$0, "this$0");
                        Intrinsics.e(adValue, "adValue");
                        String adUnitId = AdManagerBannerAdapter.getAdUnitId(this$0);
                        BaseAdView adView = AdManagerBannerAdapter.getAdView(this$0);
                        if (adView == null || (responseInfo = adView.getResponseInfo()) == null) {
                            str = null;
                        } else {
                            str = responseInfo.a();
                        }
                        AdmobHelper.logPaidEvent($context, adValue, adUnitId, str, AdManagerBannerAdapter.getTag(this$0), AdManagerBannerAdapter.getCommonConfig(this$0));
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                        ErrorHandler.getInstance().log(context, AdManagerBannerAdapter.getTag(AdManagerBannerAdapter.this) + ":onAdOpened");
                        if (AdManagerBannerAdapter.getListener(AdManagerBannerAdapter.this) == null) {
                            Intrinsics.s("listener");
                        }
                        MediationAdapter.MediationListener mediationListener = AdManagerBannerAdapter.getListener(AdManagerBannerAdapter.this);
                        if (mediationListener == null) {
                            Intrinsics.s("listener");
                            mediationListener = null;
                        }
                        mediationListener.onAdClick(context, AdManagerBannerAdapter.this.getAdInfo());
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                        ErrorHandler.getInstance().log(context, AdManagerBannerAdapter.getTag(AdManagerBannerAdapter.this) + ":onAdClicked");
                    }

                    @Override
                    public void onAdImpression() {
                        super.onAdImpression();
                        if (AdManagerBannerAdapter.getListener(AdManagerBannerAdapter.this) == null) {
                            Intrinsics.s("listener");
                        }
                        MediationAdapter.MediationListener mediationListener = AdManagerBannerAdapter.getListener(AdManagerBannerAdapter.this);
                        if (mediationListener == null) {
                            Intrinsics.s("listener");
                            mediationListener = null;
                        }
                        mediationListener.onAdImpression(context);
                        ErrorHandler.getInstance().log(context, AdManagerBannerAdapter.getTag(AdManagerBannerAdapter.this) + ":onAdImpression");
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        ErrorHandler.getInstance().log(context, AdManagerBannerAdapter.getTag(AdManagerBannerAdapter.this) + ":onAdClosed");
                    }
                });
            }
        } catch (Throwable e) {
            if (this.listener == null) {
                Intrinsics.s("listener");
            }
            MediationAdapter.MediationListener mediationListener = this.listener;
            if (mediationListener == null) {
                Intrinsics.s("listener");
                mediationListener = null;
            }
            mediationListener.onAdLoadFailed(context, new AdError(this.TAG + ":load exception, please check log"));
            ErrorHandler.getInstance().logException(context, e);
        }
    }

    @Override
    public void start() {
        BaseAdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.c();
        }
    }

    @Override
    public void stop() {
        BaseAdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.d();
        }
    }

    @Override
    public void destroy(Activity activity) {
        BaseAdView baseAdView = this.adView;
        if (baseAdView != null) {
            baseAdView.a();
        }
        this.adView = null;
        ErrorHandler.getInstance().log(activity, this.TAG + ":destroy");
    }

    @Override
    public String getAdapterVersion() {
        return this.TAG + "@" + formatAdId(this.adUnitId);
    }
}
