package unnamed;

import android.content.Context;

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
}
