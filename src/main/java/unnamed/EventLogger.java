package unnamed;

import android.content.Context;

/** The app's event log; hands each event on to the analytics library (com.obrobex.firebase_analytics). */
public class EventLogger {

    public static void log(Context context, String event) {
        com.obrobex.firebase_analytics.EventLogger.logEvent(context, event);
    }

    public static void logEvent(Context context, String event) {
        log(context, event);
    }

    public static void logEvent(Context context, String event, String value) {
        log(context, event + " " + value);
    }

    public static void logSwipe(Context context, String screen, String value) {
        log(context, screen + " swipe " + value);
    }
}
