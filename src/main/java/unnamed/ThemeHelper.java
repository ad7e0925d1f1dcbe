package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

/** Lets a full-page screen draw under a transparent status bar. */
public class ThemeHelper {
    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
