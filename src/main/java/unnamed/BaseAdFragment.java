package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Base fragment that shows an ad in its ad_layout container and reports lifecycle events.
 */
public abstract class BaseAdFragment extends Fragment {
    protected int screenWidth;
    protected int screenHeight;
    protected AdLoader adLoader;
    protected LinearLayout adContainer;

    @Override
    public void C0() {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (adLoader != null) {
            adLoader.destroy(B());
            adLoader = null;
        }
        super.C0();
        Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    public void E0() {
        super.E0();
    }

    @Override
    public void N0() {
        if (adLoader != null) {
            adLoader.pause();
        }
        super.N0();
        Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
    }

    protected abstract String getScreenName();

    @Override
    public void S0() {
        if (PrefsHelper.isActivityUnavailable(I()) && adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        if (adLoader != null) {
            adLoader.stop();
        }
        super.S0();
        Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
    }

    /**
     * Loads an ad into the ad_layout container of the given view.
     * Skipped when DebugFlags.enabled is set.
     */
    public void loadAd(Activity activity, View containerView) {
        if (DebugFlags.enabled) {
            return;
        }
        if (activity == null || containerView == null) {
            return;
        }
        if (PrefsHelper.isActivityUnavailable(activity)) {
            return;
        }

        this.adContainer = (LinearLayout) containerView.findViewById(R.id.ad_layout);
        if (this.adContainer == null) {
            return;
        }

        if (adLoader == null) {
            AdRequestBuilder adRequest = new AdRequestBuilder(new AdListener() {
                @Override
                public void onAdLoaded(Context context, View view, AdInfo adInfo) {
                    super.onAdLoaded(context, view, adInfo);
                    if (view != null) {
                        adContainer.setVisibility(View.VISIBLE);
                        adContainer.removeAllViews();
                        adContainer.addView(view);
                    }
                }

                @Override
                public void onAdFailed(AdError error) {
                    super.onAdFailed(error);
                }

                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdDismissed(Context context) {
                    ViewGroup viewGroup = adContainer;
                    if (viewGroup != null) {
                        viewGroup.removeAllViews();
                        adContainer = null;
                    }
                    if (context instanceof Activity) {
                        adLoader.destroy((Activity) context);
                    }
                }
            });
            adRequest.addAll(AdConfig.getBannerAds(activity));
            adLoader = new AdLoader();
            adLoader.load((Activity) activity, adRequest, AdListener.DEFAULT);
        }
    }

    @Override
    public void V0() {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        super.V0();
    }

    public boolean isAdUnavailable() {
        if (!i0() || B() == null) {
            return true;
        }
        return false;
    }

    @Override
    public void x0(Bundle bundle) {
        super.x0(bundle);
        Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
        try {
            RuntimeConfig.getInstance().currentScreen = getClass().getSimpleName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.screenWidth = PrefsHelper.getScreenWidth(B());
        this.screenHeight = PrefsHelper.getScreenHeight(B());
    }
}
