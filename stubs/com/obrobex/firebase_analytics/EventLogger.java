/*
 * Stand-in for the maker's analytics library com.obrobex.firebase_analytics (not served): events
 * are written to the log, and only while AnalyticsConfig allows collecting.
 */
package com.obrobex.firebase_analytics;

import android.content.Context;
import android.util.Log;

public final class EventLogger {
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    private static void log(Context context, String event, String value) {
        if (AnalyticsConfig.isEnabled()) {
            Log.i(TAG, context.getClass().getSimpleName() + " " + event + " " + value);
        }
    }

    public static void logScreen(Context context, String screenName) {
        log(context, "screen", screenName);
    }

    public static void logPageLoaded(Context context) {
        log(context, "page_loaded", "");
    }

    public static void logError(Context context, String error) {
        log(context, "error", error);
    }

    public static void logEvent(Context context, String value) {
        log(context, "event", value);
    }
}
