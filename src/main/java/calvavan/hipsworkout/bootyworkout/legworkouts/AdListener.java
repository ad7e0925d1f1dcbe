/*
 * Puts a loaded banner view into the activity's ad container, replacing whatever it held, and
 * empties the container when the ad closes.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Context;
import android.view.View;

import unnamed.AdInfo;

/** The banner listener of BaseActivity: a loaded banner goes into the screen's ad container. */
public class AdListener extends unnamed.AdListener {

    private final BaseActivity activity;

    public AdListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Context context, View view, AdInfo adInfo) {
        // The base class passes the load on to its two-argument onAdLoaded.
        super.onAdLoaded(context, view, adInfo);
        if (view != null && activity.adContainer != null) {
            // Cleared first, so a second loaded banner replaces the first instead of stacking
            // beside it.
            activity.adContainer.removeAllViews();
            activity.adContainer.addView(view);
        }
    }

    @Override
    public void onAdClosed(Context context) {
        if (activity.adContainer != null) {
            activity.adContainer.removeAllViews();
        }
    }
}
