/*
 * Static facade forwarding debug and warning messages, each with an optional Throwable, to one
 * shared Logger6, which the static initializer sets to a DefaultLogger before any of these methods
 * can run.
 */
package unnamed;

public class Log2 {
    private static Logger6 delegate;

    static {
        delegate = new DefaultLogger();
    }

    // ------------------------------ STATIC METHODS ------------------------------

    public static void logDebug(String message) {
        delegate.debug(message);
    }

    public static void logDebugWithThrowable(String message, Throwable throwable) {
        delegate.debugWithThrowable(message, throwable);
    }

    public static void logWarning(String message) {
        delegate.warning(message);
    }

    public static void logWarningWithThrowable(String message, Throwable throwable) {
        delegate.warningWithThrowable(message, throwable);
    }
}
