package unnamed;

import android.app.Activity;
import android.content.Context;

import com.my.target.ads.MyTargetView;

/**
 * Mediation adapter that loads a MyTarget banner for a configured slot and relays its callbacks to
 * a MediationAdapter.Listener. load validates its inputs, initialises MyTarget, replaces any
 * previous view, sets refresh from stored settings and the numeric slot id, attaches a listener
 * and calls h on the view. destroy detaches the listener and releases the view; start and stop do
 * nothing. slotId and bannerView are shared between load, the callbacks and destroy.
 */
public class VkBannerAdapter extends Task {

    String slotId;
    SlotConfig slotConfig;
    MyTargetView bannerView;

    @Override
    public void start() {
    }

    @Override
    public String getAdTag() {
        // slotId is null until load assigns it, so the tag reflects the most recent load.
        return "VKBanner@"+formatId(slotId);
    }

    public AdInfo buildStatData() {
        // Reads slotId at call time, so callbacks report the slot of the latest load.
        return new AdInfo("VK","B",slotId,null);
    }

    @Override
    public void load(final Activity activity,final AdItem mTBAdItem, final MediationAdapter.Listener listener) {
        ErrorHandler.getInstance().log2(activity, "VKBanner:load");
        // A null listener throws because there is nowhere to report to; any other missing input is
        // reported through the listener as a load failure without touching the view.
        if (activity == null || mTBAdItem == null || mTBAdItem.getSlotConfig() == null || listener == null) {

            if(listener == null) {
                throw new IllegalArgumentException("VKBanner:Please check MediationListener is right.");
            }else {
                listener.onAdLoadFailed(activity, new AdError("VKBanner:Please check params is right."));
                return;
            }
        }
        MyTargetInitializer.init(activity);
        this.slotConfig = mTBAdItem.getSlotConfig();
        final Context context = activity.getApplicationContext();
        try {
            slotId = this.slotConfig.getId();
            // Each load builds a new view; a view from an earlier load is released first.
            if (bannerView != null) {
                // Detaching the listener first keeps the old view's callbacks from reaching the
                // listener of this load.
                bannerView.setListener(null);
                bannerView.c();
            }
            bannerView = new MyTargetView(activity.getApplicationContext());
            // Refresh is read from the FileStorage key vk_b_refresh, with true passed as the
            // default.
            bannerView.setRefreshAd(FileStorage.getBoolean(context, "vk_b_refresh", true));
            // slotId must be a decimal integer string; otherwise parseInt throws and the catch
            // reports a load failure.
            bannerView.setSlotId(Integer.parseInt(slotId));
            bannerView.setListener(new MyTargetView.b() {

                @Override
                public void onLoad(MyTargetView myTargetView) {
                    if(listener!=null) {
                        // Success passes the Activity and the loaded view, while the other
                        // callbacks use the application context.
                        listener.onAdLoad(activity, myTargetView, buildStatData());
                    }
                    ErrorHandler.getInstance().log2(context, "VKBanner:onLoad");
                }

                @Override
                public void onNoAd(MyTargetError myTargetError, MyTargetView myTargetView) {
                    if(listener!=null) {
                        // The MyTarget error code and message go into both the listener error and
                        // the log line.
                        listener.onAdLoadFailed(context, new AdError("VKBanner:onNoAd errorCode:"+myTargetError.getCode()+" "+myTargetError.getMessage()));
                    }
                    ErrorHandler.getInstance().log2(context, "VKBanner:onNoAd errorCode:"+myTargetError.getCode()+" "+myTargetError.getMessage());

                }

                @Override
                public void onShow(MyTargetView myTargetView) {
                    if(listener!=null)listener.onAdShow(context);
                    ErrorHandler.getInstance().log2(context, "VKBanner:onShow");
                }

                @Override
                public void onClick(MyTargetView myTargetView) {
                    if(listener!=null)listener.onAdClick(context, buildStatData());
                    ErrorHandler.getInstance().log2(context, "VKBanner:onClick");

                }

            });
            bannerView.h();
        } catch (Throwable tr) {
            // Any throwable during setup, including from the MyTarget calls, becomes one generic
            // failure, with the details sent to logException.
            listener.onAdLoadFailed(context, new AdError("VKBanner:load exception, please check log"));
            ErrorHandler.getInstance().logException(context, tr);
        }

    }

    @Override
    public void destroy(Activity activity) {
        try {
            if (bannerView != null) {
                bannerView.setListener(null);
                bannerView.c();
                // Clearing the field keeps a later destroy or load from releasing the same view
                // twice.
                bannerView = null;
            }
            ErrorHandler.getInstance().log2(activity.getApplicationContext(), "VKBanner:destroy");
        } catch (Throwable tr) {
            ErrorHandler.getInstance().logException(activity.getApplicationContext(), tr);
        }
    }

    @Override
    public void stop() {

    }
}
