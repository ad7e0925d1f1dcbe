package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Window flags of a screen. */
public class WindowHelper {
    /** Sets the screen up with the screen allowed to turn off (the keep-on setting may change it). */
    public static void init(Activity activity) {
        setKeepScreenOn(activity, false);
    }

    public static void setKeepScreenOn(Activity activity, boolean keepOn) {
        if (keepOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
