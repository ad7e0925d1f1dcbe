/*
 * Process-wide singleton that keeps the last 50 recorded actions in order and echoes each one to
 * the debug log.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/** The user's recent actions (last 50), kept in memory and logged. */
public class ActionLog {
    private static final ActionLog instance = new ActionLog();
    private final List<String> entries = new ArrayList<>();

    public static ActionLog getInstance() {
        return instance;
    }

    public synchronized void record(String action) {
        // At 50 the oldest entry is dropped before adding, so the list never passes 50;
        // synchronized keeps that true across threads.
        if (entries.size() == 50) {
            entries.remove(0);
        }
        entries.add(action);
        Log.d("ActionLog", action);
    }
}
