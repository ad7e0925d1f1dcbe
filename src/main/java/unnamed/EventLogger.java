/*
 * Turns the app's many logging calls into events for the analytics library's EventLogger and holds
 * no state. Most helpers build one text string and end in log(context, event). That string is the
 * event alone, the event plus a space and a value, or a fixed verb and a space before a word.
 * Screens, errors and page loads skip that path and use the library's own methods.
 */
package unnamed;

import android.content.Context;

/** The app's event log; hands each event on to the analytics library (com.obrobex.firebase_analytics). */
public class EventLogger {

    /**
     * Every text event from this class ends here, and the context is passed on unchanged.
     */
    public static void log(Context context, String event) {
        com.obrobex.firebase_analytics.EventLogger.logEvent(context, event);
    }

    public static void logEvent(Context context, String event) {
        log(context, event);
    }

    public static void logEvent(Context context, String event, String value) {
        // Joins with one space, so ("rest", "30") is sent as "rest 30"; a null value becomes the
        // text "null".
        log(context, event + " " + value);
    }

    public static void logSwipe(Context context, String screen, String value) {
        // ("home", "left") is sent as "home swipe left".
        log(context, screen + " swipe " + value);
    }

    /**
     * Builds the same text as logEvent(context, event, value), so the two overloads are
     * interchangeable.
     */
    public static void log(Context context, String event, String value) {
        log(context, event + " " + value);
    }

    public static void logEventValue(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    public static void logEventWithParams(Context context, String event, String params) {
        logEvent(context, event, params);
    }

    public static void d(Context context, String event, String value) {
        logEvent(context, event, value);
    }

    /**
     * A screen goes to the library's screen call, not to the text path, so it gets no prefix and
     * no joining.
     */
    public static void logScreen(Context context, String screen) {
        com.obrobex.firebase_analytics.EventLogger.logScreen(context, screen);
    }

    public static void trackScreen(Context context, String screen) {
        logScreen(context, screen);
    }

    /**
     * Each verb helper puts a fixed word and a space in front, so logClick(context, "start") sends
     * "click start".
     */
    public static void logClick(Context context, String what) {
        log(context, "click " + what);
    }

    public static void logTap(Context context, String what) {
        log(context, "tap " + what);
    }

    public static void logAction(Context context, String what) {
        log(context, "action " + what);
    }

    public static void logConfirm(Context context, String what) {
        log(context, "confirm " + what);
    }

    public static void logDecline(Context context, String what) {
        log(context, "decline " + what);
    }

    public static void logStart(Context context, String what) {
        log(context, "start " + what);
    }

    /**
     * Errors and page loads also bypass log and go straight to the library's own methods.
     */
    public static void logError(Context context, String error) {
        com.obrobex.firebase_analytics.EventLogger.logError(context, error);
    }

    public static void logPageLoaded(Context context) {
        com.obrobex.firebase_analytics.EventLogger.logPageLoaded(context);
    }

    public static void logOpen(Context context) {
        log(context, "open");
    }

    public static void logLaunch(Context context) {
        log(context, "launch");
    }

    public static void logReminderEvent(Context context) {
        log(context, "reminder");
    }

    public static void logReminderShown(Context context) {
        log(context, "reminder shown");
    }
}
