package unnamed;

import android.util.Log;

/** Notes for crash reports: what happened before a failure, and the failure. */
public class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
