/*
 * Thin wrapper over android.util.Log whose numeric levels are the Log priorities: 2 verbose, 3
 * debug, 4 info, 5 warn and 6 error. Every public method funnels into logWithThrowable, which
 * always prints warnings and errors but prints lower levels only while the shared enabled flag is
 * true. The tag is "FileDownloader." plus the simple class name of the given object.
 */
package unnamed;

import android.util.Log;

public class FileDownloadLogger {
    public static boolean enabled;

    public static void debug(Object obj, String str, Object... objArr) {
        log(3, obj, str, objArr);
    }

    public static void error(Object obj, String str, Object... objArr) {
        log(6, obj, str, objArr);
    }

    public static void errorWithThrowable(Object obj, Throwable th, String str, Object... objArr) {
        logWithThrowable(6, obj, th, str, objArr);
    }

    private static String buildTag(Object obj) {
        // A Class argument is used directly, so static callers can pass a class; obj must not be
        // null because getClass would then throw.
        return "FileDownloader." + (obj instanceof Class ? (Class) obj : obj.getClass()).getSimpleName();
    }

    public static void info(Object obj, String str, Object... objArr) {
        log(4, obj, str, objArr);
    }

    private static void log(int i, Object obj, String str, Object... objArr) {
        logWithThrowable(i, obj, null, str, objArr);
    }

    private static void logWithThrowable(int i, Object obj, Throwable th, String str, Object... objArr) {
        // Priority 5 is Log.WARN, so warnings and errors bypass the enabled switch.
        boolean isWarningOrAbove = i >= 5;
        if (isWarningOrAbove || enabled) {
            Log.println(i, buildTag(obj), LogFormatter.format(str, objArr));
            if (th != null) {
                // The stack trace goes to standard error, not through Log under the tag.
                th.printStackTrace();
            }
        }
    }

    public static void verbose(Object obj, String str, Object... objArr) {
        log(2, obj, str, objArr);
    }

    public static void warn(Object obj, String str, Object... objArr) {
        log(5, obj, str, objArr);
    }
}
