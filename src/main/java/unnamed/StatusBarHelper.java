package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Colours the status bar: the app's dark primary, or a light bar with dark icons. */
public class StatusBarHelper {
    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
    }

    public static void apply(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
