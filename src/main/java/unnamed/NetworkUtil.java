package unnamed;

import android.content.Context;

/** The calories of a finished workout (CountDownService): a workout's MET of 5 times the user's weight (kept in lb, taken in kg) and the time exercised. */
public class NetworkUtil {
    private static final double WORKOUT_MET = 5.0;
    private static final float DEFAULT_WEIGHT_KG = 60f;

    public static double estimateEnergy(Context context, long startTime, int durationSeconds) {
        double weight = UnitConverter.fromPounds(PrefsHelper.getSavedWeight(context), 1);
        if (weight <= 0) {
            weight = DEFAULT_WEIGHT_KG;
        }
        return WORKOUT_MET * weight * durationSeconds / 3600.0;
    }
}
