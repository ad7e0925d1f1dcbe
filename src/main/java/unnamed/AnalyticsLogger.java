package unnamed;

import android.content.Context;

/** Analytics events under a category; handed on to the app's event log. */
public class AnalyticsLogger {
    public static void logEvent(Context context, String category, String value) {
        EventLogger.logEvent(context, category, value);
    }
}
