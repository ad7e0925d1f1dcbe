/*
 * Creates Mutex instances backed by MutexImpl, which can start locked or unlocked. Also holds
 * named TaskSentinel tokens; getNoOwner exposes the NO_OWNER token for code that compares against
 * it.
 */
package unnamed;

public final class MutexKt {
   /**
    * One shared instance, so callers can check for it by identity.
    */
   private static final TaskSentinel noOwnerToken = new TaskSentinel("NO_OWNER");
   private static final TaskSentinel alreadyLockedByOwnerToken = new TaskSentinel("ALREADY_LOCKED_BY_OWNER");

   public static final Mutex createMutex(boolean locked) {
      return new MutexImpl(locked);
   }

   // Default-argument variant: bit 0 of mask selects locked = false.
   public static Mutex createMutex(boolean locked, int mask, Object marker) {
      if ((mask & 1) != 0) {
         locked = false;
      }

      return createMutex(locked);
   }

   public static final TaskSentinel getNoOwner() {
      return noOwnerToken;
   }
}
