/*
 * Reads the stored counter, adds one and writes it back, then logs the new total as the start
 * event's value; with no stored count the first call logs "1".
 */
package unnamed;

import android.content.Context;

/** Counts the workouts started and logs each start. */
public class SessionTracker {
    private static final String KEY_SESSIONS = "workout_sessions";

    public static void trackSession(Context context) {
        int sessions = PrefsHelper.getInt(context, KEY_SESSIONS, 0) + 1;
        PrefsHelper.putInt(context, KEY_SESSIONS, sessions);
        EventLogger.logStart(context, String.valueOf(sessions));
    }
}
