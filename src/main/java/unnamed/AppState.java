/*
 * A single shared instance answers by asking the system how important this process is.
 */
package unnamed;

import android.app.ActivityManager;

/** Whether the app's process is in the foreground. */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        // Lower importance values mean more important, so anything at or above foreground level
        // counts as foreground.
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
