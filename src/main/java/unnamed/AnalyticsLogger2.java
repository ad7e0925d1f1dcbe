/*
 * Forwards an event name and value, with the context, unchanged to Notifier.send.
 */
package unnamed;

import android.content.Context;

public class AnalyticsLogger2 {
    public static void logEvent(Context context, String eventName, String eventValue) {
        Notifier.send(context, eventName, eventValue);
    }
}
