/*
 * Builds a ThreadBoundHandler bound to whichever thread calls newCurrentThreadHandler.
 */
package unnamed;

public final class CurrentThreadSupplier {
  public static final ThreadHandler newCurrentThreadHandler() {
    return new ThreadBoundHandler(Thread.currentThread());
  }
}
