/*
 * Reads and writes one private preferences file for the music player. Each method opens the file
 * by name and writes with apply, which updates the in-memory values at once and saves them to disk
 * in the background. When a key is absent, the index reads 0, muted reads false, the mode reads 0
 * and the generic getter returns the caller's default.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The music player's stored state: current track index, mute, play mode and flags. */
public class SharedPrefs {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("music_player", Context.MODE_PRIVATE);
    }

    public static int getIndex(Context context) {
        return prefs(context).getInt("index", 0);
    }

    public static void putIndex(Context context, int index) {
        prefs(context).edit().putInt("index", index).apply();
    }

    public static boolean isMuted(Context context) {
        return prefs(context).getBoolean("muted", false);
    }

    public static void setMuted(Context context, boolean muted) {
        prefs(context).edit().putBoolean("muted", muted).apply();
    }

    public static int getPlayMode(Context context) {
        return prefs(context).getInt("mode", 0);
    }

    public static void setMode(Context context, int mode) {
        prefs(context).edit().putInt("mode", mode).apply();
    }

    /**
     * Caller keys share the file with "index", "muted" and "mode", so reusing one of those names
     * reads or overwrites the player's own state.
     */
    public static boolean getBoolean(Context context, String key, boolean def) {
        return prefs(context).getBoolean(key, def);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
