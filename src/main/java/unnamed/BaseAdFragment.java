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
    public void onDestroy() {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        if (adLoader != null) {
            adLoader.destroy(getActivity());
            adLoader = null;
        }
        super.onDestroy();
        Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (adLoader != null) {
            adLoader.pause();
        }
        super.onPause();
        Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
    }

    protected abstract String getScreenName();

    @Override
    public void onResume() {
        if (PrefsHelper.isActivityUnavailable(getActivity()) && adContainer != null) {
            adContainer.setVisibility(View.GONE);
        }
        if (adLoader != null) {
            adLoader.resume();
        }
        super.onResume();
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
                        adLoader = null;
                    }
                }
            });
            adRequest.addAll(AdConfig.getBannerAds(activity));
            adLoader = new AdLoader();
            adLoader.load((Activity) activity, adRequest, AdListener.DEFAULT);
        }
    }

    @Override
    public void onStop() {
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        super.onStop();
    }

    public boolean isAdUnavailable() {
        if (!isAdded() || getActivity() == null) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
        try {
            RuntimeConfig.getInstance().currentScreen = getClass().getSimpleName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.screenWidth = PrefsHelper.getScreenWidth(getActivity());
        this.screenHeight = PrefsHelper.getScreenHeight(getActivity());
    }
}
