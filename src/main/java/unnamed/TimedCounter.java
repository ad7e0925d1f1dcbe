/*
 * Emitter that fires at a fixed rate per second as update reports elapsed time. It can stop after
 * a count limit or after a time limit in milliseconds.
 */
package unnamed;

import java.util.Iterator;

public final class TimedCounter extends Emitter {

  private int count;
  /**
   * -1 or any value below 1 means there is no count limit.
   */
  private int limit = -1;
  /**
   * 0 means there is no time limit, in both isTimeUp and isFinished.
   */
  private long timeLimit;
  private float frameInterval;
  private float accumulator;
  private float elapsedMs;

  /**
   * Flag bit 1 clears the time limit, and flag bit 2 clears the count limit, before configure
   * runs.
   */
  public static TimedCounter configureWithDefaults(
      TimedCounter timeCounter, int frameInterval, long timeLimit, int limit, int flags, Object obj) {
    if ((flags & (1 << 1)) != 0) timeLimit = 0;
    if ((flags & (1 << 2)) != 0) limit = -1;
    return timeCounter.configure(frameInterval, timeLimit, limit);
  }

  /**
   * Stops counting and emitting once the count limit is reached.
   */
  private void advance() {
    if (isLimitReached()) return;
    count++;

    Callback<Unit> callback = getOnEmit();
    if (callback != null) callback.invoke();
  }

  private boolean isTimeUp() {
    return timeLimit != 0 && elapsedMs >= timeLimit;
  }

  private boolean isLimitReached() {
    return limit >= 1 && limit <= count;
  }

  @Override
  public void update(float dt) {
    accumulator += dt;
    // The time check uses the elapsed time from before this update. With fps 0 the interval is
    // infinite, so nothing ever fires.
    if (accumulator >= frameInterval && !isTimeUp()) {
      // Example: fps 10 gives an interval of 0.1. Adding dt 0.25 fires twice and leaves 0.05 in
      // the accumulator.
      int itr = (int) (accumulator / frameInterval);
      Iterator iterator = new IntRange(1, itr).iterator();

      while (iterator.hasNext()) {
        ((IntIterator) iterator).nextInt();
        advance();
      }
      accumulator %= frameInterval;
    }
    // dt is in seconds and timeLimit in milliseconds, hence the factor 1000.
    elapsedMs += 1000 * dt;
  }

  @Override
  public boolean isFinished() {
    // A positive time limit decides the result alone, and the count limit is ignored.
    return timeLimit > 0 ? elapsedMs >= timeLimit : isLimitReached();
  }

  /**
   * Sets the interval to 1/fps seconds and leaves the count, accumulator and elapsed time
   * unchanged.
   */
  public TimedCounter configure(int fps, long timeLimit, int limit) {
    this.limit = limit;
    this.timeLimit = timeLimit;
    frameInterval = 1.0f / (float) fps;
    return this;
  }
}
