package unnamed;

import android.content.Context;

/** Screen views for analytics: passed to EventLogger. */
public final class TrackingHelper {
    private TrackingHelper() {
    }

    public static void trackScreen(Context context, String screen, String label, String value) {
        EventLogger.trackScreen(context, screen);
    }
}
