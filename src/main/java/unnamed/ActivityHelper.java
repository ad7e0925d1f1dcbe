package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.core.content.ContextCompat;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Screen helper: init styles a set-up screen's status bar before it is created; an instance
 * tells its listener when its data is ready.
 */
public class ActivityHelper {
    private final Context context;
    private Callbacks.Listener listener;

    public ActivityHelper(Context context) {
        this.context = context;
    }

    public void setListener(Callbacks.Listener listener) {
        this.listener = listener;
        listener.onReady();
    }

    public static void init(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }
}
