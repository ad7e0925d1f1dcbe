/*
 * Abstract time source whose now() returns a long supplied by subclasses.
 */
package unnamed;

public abstract class Clock {
  public abstract long now();
}
