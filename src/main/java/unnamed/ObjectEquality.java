package unnamed;

public final class ObjectEquality {
   public static boolean safeEquals(Object first, Object second) {
      boolean equal = true;
      if (first != second) {
         if (first != null) {
            equal = first.equals(second);
         } else {
            equal = false;
         }
      }

      return equal;
   }
}
