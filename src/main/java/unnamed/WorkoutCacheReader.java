package unnamed;

import android.content.Context;

/** A day plan the user edited, kept as JSON (WorkoutHelper.toJsonString) in the preferences; "" when none. */
public class WorkoutCacheReader {

    public static String getPlanKey(int plan, int day) {
        return "plan_" + plan + "_day_" + day;
    }

    public static String read(Context context, int plan, int day) {
        return PrefsHelper.getString(context, getPlanKey(plan, day), "");
    }
}
