/*
 * Reports milliseconds elapsed since a start time read from SystemClock.elapsedRealtimeNanos,
 * which keeps counting through deep sleep.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.SystemClock;

public final class ElapsedClock {
    private static final double NANO_TO_MILLI_FACTOR = 1.0d / Math.pow(10.0d, 6.0d);

    /**
     * A start 2,500,000 ns back gives 2.5 ms.
     */
    public static double elapsedMillisSince(long startNanos) {
        return ((double) (elapsedRealtimeNanos() - startNanos)) * NANO_TO_MILLI_FACTOR;
    }

    @TargetApi(17)
    public static long elapsedRealtimeNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }
}
