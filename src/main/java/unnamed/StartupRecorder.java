package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts the app's starts and keeps the time of the first and the last one. */
public final class StartupRecorder {

    private static final String PREFS = "startup";

    private StartupRecorder() {
    }

    public static void record(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit()
                .putInt("count", prefs.getInt("count", 0) + 1)
                .putLong("last", now);
        if (!prefs.contains("first")) {
            editor.putLong("first", now);
        }
        editor.apply();
    }
}
