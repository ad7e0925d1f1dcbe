package unnamed;

public final class NullSafeEquals
{
  // Null safe equals.
  public static boolean equal(final Object instance1, final Object instance2) {
    // When instance1 is null, the result is instance1 == instance2.
    boolean equal = true;
    if (instance1 != instance2) {
        if ((instance1 != null)) {
            if (!instance1.equals(instance2)) {
                equal = false;
            }
        } else {
            equal = false;
        }
    }
    return equal;
  }
}
