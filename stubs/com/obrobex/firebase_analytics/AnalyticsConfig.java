/*
 * Stand-in for the maker's analytics library com.obrobex.firebase_analytics (not served): it asks
 * its callback whether it may collect, and events are written to the log only.
 */
package com.obrobex.firebase_analytics;

public final class AnalyticsConfig {

    public interface Callback {
        boolean isEnabled();
    }

    private static Callback callback;

    private AnalyticsConfig() {
    }

    public static void init(Callback callback) {
        AnalyticsConfig.callback = callback;
    }

    public static boolean isEnabled() {
        return callback != null && callback.isEnabled();
    }
}
