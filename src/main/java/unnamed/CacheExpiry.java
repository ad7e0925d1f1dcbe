/*
 * Returns whether an integer resource multiplied by 10000 exceeds the current wall-clock time in
 * epoch milliseconds.
 */
package unnamed;

import android.content.Context;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public class CacheExpiry {
    public static boolean isCacheExpired(Context context) {
        long expiryMillis;

        try {
            expiryMillis = (long) context.getResources().getInteger(R.integer.cache_expiry_minutes) * 10000L;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed lookup leaves zero, so the method returns false whenever the clock reads
            // past the epoch.
            expiryMillis = 0L;
        }

        return expiryMillis > System.currentTimeMillis();
    }

}
