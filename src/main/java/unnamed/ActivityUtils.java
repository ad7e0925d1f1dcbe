/*
 * Static helpers for a wizard window: an optional transparent background, drawing behind the
 * system bars, a transparent status bar, and no closing animation.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/** Window set-up for the translucent TTS wizard. */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void initWindow(Activity activity, boolean translucent) {
        Window window = activity.getWindow();
        if (translucent) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // Needed for the status bar colour set in initStatusBar to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }

    public static void initStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    public static void onFinish(Activity activity) {
        // Zero for both animations means none plays; it belongs right after finish().
        activity.overridePendingTransition(0, 0);
    }
}
