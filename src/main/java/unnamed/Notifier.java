/*
 * Thin static wrappers over EventLogger. send and sendEvent log a named event with a value.
 * logVideoClick and logInfoClick both make the same click call for a screen.
 */
package unnamed;

import android.content.Context;

/** Sends the screens' analytics events (through EventLogger). */
public class Notifier {
    public static void send(Context context, String event, String value) {
        EventLogger.logEvent(context, event, value);
    }

    public static void sendEvent(Context context, String event, String value) {
        send(context, event, value);
    }

    public static void logVideoClick(Context context, String screen) {
        EventLogger.logClick(context, screen);
    }

    public static void logInfoClick(Context context, String screen) {
        EventLogger.logClick(context, screen);
    }
}
