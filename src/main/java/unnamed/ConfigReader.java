package unnamed;

import android.content.Context;

/**
 * Reads the remote configuration as last stored by RemoteSettings. No configuration server is
 * reached from this build, so until one has been stored there is none and remote settings stay off.
 */
public final class ConfigReader {

    static final String PREFS = "remote_config";
    static final String KEY_JSON = "json";

    private ConfigReader() {
    }

    public static String getConfigJson(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_JSON, "");
    }

    public static boolean isEnabled(Context context) {
        return !getConfigJson(context).isEmpty();
    }
}
