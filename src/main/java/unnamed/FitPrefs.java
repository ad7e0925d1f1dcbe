package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class FitPrefs {

    public static final FitPrefs helper;

    static {
        helper = new FitPrefs();
    }

    private final SharedPreferences getPrefs(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("GoogleFit_Sp", Context.MODE_PRIVATE);
        return preferences;
    }

    public static final boolean isConnected(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = helper.getPrefs(context);
        return prefs.getBoolean("google_fit_authed", false);
    }

    public static final void setConnected(Context context, boolean b) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = helper.getPrefs(context);
        prefs.edit().putBoolean("google_fit_authed", b).apply();
    }

    public static final boolean isOptionEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = helper.getPrefs(context);
        return prefs.getBoolean("google_fit_option", false);
    }

    public static final void setSyncEnabled(Context context, boolean b) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = helper.getPrefs(context);
        prefs.edit().putBoolean("google_fit_option", b).apply();
    }

    public static final long getLastUpdateTime(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = helper.getPrefs(context);
        return prefs.getLong("google_fit_last_update_time", 0L);
    }

    public static final void setLastUpdateTime(Context context, long l) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = helper.getPrefs(context);
        prefs.edit().putLong("google_fit_last_update_time", l).apply();
    }

    /** The weight the connect prompt was last shown for after a weight update (0 before any). */
    public static final float getLastPromptTime(Context context) {
        return helper.getPrefs(context).getFloat("google_fit_last_prompt", 0f);
    }

    /** The weight the connect prompt was last shown for (0 before any). */
    public static final float getPromptTime(Context context) {
        return helper.getPrefs(context).getFloat("google_fit_prompt", 0f);
    }

    private FitPrefs() {
    }
}
