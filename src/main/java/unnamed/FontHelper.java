package unnamed;

import android.app.Activity;
import android.content.res.Configuration;

/** Keeps a screen's text at the normal size whatever the system font scale, so its layout fits. */
public class FontHelper {
    public static void apply(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        if (configuration.fontScale != 1f) {
            configuration.fontScale = 1f;
            activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        }
    }
}
