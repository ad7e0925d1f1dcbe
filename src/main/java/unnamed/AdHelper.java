package unnamed;

import android.content.Context;

import java.util.HashMap;

/**
 * The app's shared run-time state: the workout in progress (index, start time, progress, the
 * running/paused flags), levels unlocked by a rewarded ad, and the start-up flags the splash sets.
 * get and getInstance give the same object; clear and release drop it so the next call starts
 * afresh.
 */
public class AdHelper {
    private static AdHelper instance;

    public boolean prefFlag;
    public boolean launchMatched;
    public boolean pendingAd;
    public boolean pendingShow;
    public boolean promptPending = true;
    public boolean refreshNeeded;
    public boolean resumed;
    public HashMap<Integer, Boolean> unlockedLevels = new HashMap<>();

    public boolean active;
    public boolean enabled;
    public boolean isRunning;
    public boolean isStarted;
    public boolean muted;
    public boolean paused;
    public boolean settingsChanged;
    public boolean adFree;
    public int currentIndex;
    public long startTime;
    public int progress;
    /** The workout being recorded; ExerciseActivity starts a new one, CountDownService fills it in. */
    public CalendarEvent event = new CalendarEvent();

    public static synchronized AdHelper get(Context context) {
        if (instance == null) {
            instance = new AdHelper();
        }
        return instance;
    }

    public static AdHelper getInstance(Context context) {
        return get(context);
    }

    public static AdHelper getAdStatus(Context context) {
        return get(context);
    }

    public static synchronized void clear(Context context) {
        instance = null;
    }

    public static void release(Context context) {
        clear(context);
    }

    /** Called when a workout is finished early; the result screen's ad is not preloaded here (ads never fill). */
    public static void prepare() {
    }
}
