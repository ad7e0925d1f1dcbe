package unnamed;

import android.util.Log;

/** Writes the app's trail of screens and steps to the log. */
public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d("Tracker", message);
    }

    public void track(String event) {
        Log.d("Tracker", event);
    }
}
