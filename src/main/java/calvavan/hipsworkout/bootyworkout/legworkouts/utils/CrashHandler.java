/*
 * An uncaught-exception handler. It writes the exception and the thread's name to the log, tagged
 * with the package name, then passes it to the default handler captured when it was built.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts.utils;

import android.content.Context;
import android.util.Log;

/** Logs an uncaught exception, then hands it on to the handler that was installed before. */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private final Context context;
    private final Thread.UncaughtExceptionHandler previous;

    public CrashHandler(Context context) {
        // Application context, so a handler that lives as long as the process holds no activity.
        this.context = context.getApplicationContext();
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(context.getPackageName(), "uncaught exception in " + thread.getName(), throwable);
        // With no earlier handler the exception is only logged.
        if (previous != null) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
