package unnamed;

import android.util.Log;

/**
 * Logs at error level only while the music player reports support; otherwise messages are dropped.
 */
public class MusicLogger {

    // Method with standard logging tag
    public static void logMessage(String message) {
        MusicLogger.logWithTag("music lib:", message);
    }

    // Method for logging with a custom tag
    public static void logWithTag(String tag, String message) {
        if (!MusicPlayerManager.getInstance().isSupported()) {
            return;
        }
        Log.e(tag, message);
    }
}
