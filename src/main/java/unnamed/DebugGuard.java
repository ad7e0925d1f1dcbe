package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether this is a debug build or a debug-only path is blocked. */
public final class DebugGuard {

    private DebugGuard() {
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug;
    }

    /** The debug screen stays shut while a monkey (an automatic UI exerciser) drives the app. */
    public static boolean isBlocked() {
        return ActivityManager.isUserAMonkey();
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
