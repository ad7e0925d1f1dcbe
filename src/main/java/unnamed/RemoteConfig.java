package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Switches of the online settings (FileStorage); each answers its default until settings are stored. */
public class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Whether in-app purchases are offered (on unless the settings turn them off). */
    public boolean isEnabled(Context context) {
        return Boolean.parseBoolean(FileStorage.getString(context, "iap_enabled", "true"));
    }

    public static boolean isEnabled(Context context, String key) {
        return Boolean.parseBoolean(FileStorage.getString(context, key, "false"));
    }

    /** Whether the settings offer Google Fit (on unless the settings turn it off). */
    public boolean isAvailable(Context context) {
        return Boolean.parseBoolean(FileStorage.getString(context, "google_fit_enabled", "true"));
    }

    /** Opens the page in the browser. */
    public void openUrl(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
