package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether this is a debug build or a debug-only path is blocked. */
public final class DebugGuard {

    private DebugGuard() {
    }

    public static boolean isDebug() {
        return DebugFlags.isDebug;
    }

    public static boolean isBlocked() {
        return !DebugFlags.isDebug;
    }

    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
