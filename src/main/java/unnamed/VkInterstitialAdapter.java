package unnamed;

import android.app.Activity;

public class VkInterstitialAdapter extends AdAdapter {
    VkParams params;
    boolean loaded = false;
    VkInterstitialAd interstitialAd;
    String adUnitId;

    @Override
    public synchronized void destroy(Activity context) {
        try {
            if (interstitialAd != null) {
                interstitialAd.setListener(null);
                interstitialAd.destroy();
                interstitialAd = null;
            }
            ErrorHandler.getInstance().info(context, "VKInterstitial:destroy");
        } catch (Throwable e) {
            ErrorHandler.getInstance().error(context, e);
        }
    }

    @Override
    public String getName() {
        return "VKInterstitial@" + getTag(adUnitId);
    }

    @Override
    public synchronized boolean isReady() {
        return interstitialAd != null && loaded;
    }

    @Override
    public synchronized void show(Activity context, ShowCallback callback) {
        boolean ready=false;
        try {
            if (interstitialAd != null && loaded) {
                AdTracker.getInstance().start(context);
                interstitialAd.show();
                ready=true;
            }
        } catch (Throwable e) {
            e.printStackTrace();
            AdTracker.getInstance().stop(context);
        }
        if(callback!=null) callback.onResult(ready);
    }

    @Override
    public void load(final Activity activity, AdItem item, final BaseTask.Listener listener) {
        ErrorHandler.getInstance().info(activity, "VKInterstitial:load");
        if (activity == null || item == null || item.getParams() == null || listener == null) {
            if(listener==null)throw new IllegalArgumentException("VKInterstitial:Please check MediationListener is right.");
            listener.onError(activity, new AdError("VKInterstitial:Please check params is right."));
            return;
        }
        if (MessageUtil.isMuteNotSupported(activity)) {
            listener.onError(activity, new AdError("VKInterstitial:not support mute!"));
            return;
        }
        VkInitializer.initialize(activity);
        loaded = false;
        params = item.getParams();
        try {
            adUnitId = params.getSlotId();
            if (interstitialAd != null) {
                interstitialAd.setListener(null);
                interstitialAd.destroy();
            }
            interstitialAd = new VkInterstitialAd(Integer.parseInt(params.getSlotId()), activity.getApplicationContext());
            interstitialAd.setListener(new VkInterstitialAd.Listener() {
                @Override
                public void onClick(VkInterstitialAd interstitialAd) {
                    if (listener != null) listener.onClick(activity, createAdInfo());
                    ErrorHandler.getInstance().info(activity, "VKInterstitial:onClick");
                }

                @Override
                public void onDismiss(VkInterstitialAd interstitialAd) {
                    AdTracker.getInstance().stop(activity);
                    if (listener != null) listener.onClose(activity);
                    ErrorHandler.getInstance().info(activity, "VKInterstitial:onDismiss");
                }

                @Override
                public void onDisplay(VkInterstitialAd interstitialAd) {
                    ErrorHandler.getInstance().info(activity, "VKInterstitial:onDisplay");
                    if (listener != null) listener.onShow(activity);
                }

                @Override
                public void onLoad(VkInterstitialAd interstitialAd) {
                    if (listener != null) {
                        loaded = true;
                        listener.onLoad(activity, null, createAdInfo());
                    }
                    ErrorHandler.getInstance().info(activity, "VKInterstitial:onLoad");
                }

                @Override
                public void onNoAd(VkAdError vkAdError, VkInterstitialAd interstitialAd) {
                    if (listener != null) listener.onError(activity, new AdError("VKInterstitial:onNoAd errorCode:" + vkAdError.getCode() + " " + vkAdError.getMessage()));
                    ErrorHandler.getInstance().info(activity, "VKInterstitial:onNoAd errorCode:" + vkAdError.getCode() + " " + vkAdError.getMessage());
                }

                @Override
                public void onVideoCompleted(VkInterstitialAd interstitialAd) {
                    ErrorHandler.getInstance().info(activity, "VKInterstitial:onVideoCompleted");
                }
            });
            interstitialAd.load();
        } catch (Throwable e) {
            listener.onError(activity, new AdError("VKInterstitial:load exception, please check log"));
            ErrorHandler.getInstance().error(activity, e);
        }
    }

    public AdInfo createAdInfo() {
        return new AdInfo("VK", "I", adUnitId, null);
    }
}
