package unnamed;

import android.app.Activity;
import android.view.View;

/** Lets the wizard's dimmed backdrop reach under the status bar. */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void setup(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
