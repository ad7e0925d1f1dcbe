package unnamed;

import android.content.Context;

/** Analytics events under a category; handed on to the app's event log. */
public class AnalyticsLogger {
    public static void logEvent(Context context, String category, String value) {
        EventLogger.logEvent(context, category, value);
    }

    /** An event with named values, as "key=value" pairs joined by commas. */
    public static void logEvent(Context context, String event, String[] keys, String[] values) {
        StringBuilder params = new StringBuilder();
        for (int i = 0; i < keys.length && i < values.length; i++) {
            if (i > 0) params.append(',');
            params.append(keys[i]).append('=').append(values[i]);
        }
        EventLogger.logEventWithParams(context, event, params.toString());
    }
}
