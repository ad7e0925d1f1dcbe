/*
 * Exposes ExceptionsBase.addSuppressed publicly, passing both throwables through unchanged.
 */
package unnamed;

public final class SuppressedExceptions extends ExceptionsBase {
    public static void addSuppressed(Throwable thrown, Throwable suppressed) {
        ExceptionsBase.addSuppressed(thrown, suppressed);
    }
}
