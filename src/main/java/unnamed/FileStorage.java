package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The online settings (ad placements, intervals, the maker's app list) as last stored on the
 * device. Nothing downloads them in this build, so each getter answers its default.
 */
public class FileStorage {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("online_config", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String def) {
        return prefs(context).getString(key, def);
    }

    public static int getInt(Context context, String key, int def) {
        try {
            return Integer.parseInt(getString(context, key, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The maker's apps that AdConfig may promote, as a JSON array. */
    public static String getAppList(Context context) {
        return getString(context, "app_list", "[]");
    }

    /** True once the app's promotion was shown max times. */
    public static boolean isShownTimes(Context context, String packageName, int max) {
        return prefs(context).getInt("app_shown_" + packageName, 0) >= max;
    }

    public static String getBannerConfig(Context context, String placement) {
        return getString(context, placement, "[]");
    }

    public static String getNativeConfig(Context context, String placement) {
        return getString(context, placement, "[]");
    }

    public static String getInterstitialConfig(Context context, String placement) {
        return getString(context, placement, "[]");
    }

    public static String getRewardedConfig(Context context, String placement) {
        return getString(context, placement, "[]");
    }
}
