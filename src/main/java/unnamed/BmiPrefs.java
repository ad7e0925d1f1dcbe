package unnamed;

import android.content.Context;

/** Whether the BMI card is shown (the user can fold it away). */
public class BmiPrefs {

    private static final String KEY_BMI_VISIBLE = "bmi_visible";

    public static boolean getBmiVisible(Context context) {
        return PrefsHelper.getBoolean(context, KEY_BMI_VISIBLE, true);
    }

    public static void setBmiVisible(Context context, boolean visible) {
        PrefsHelper.putBoolean(context, KEY_BMI_VISIBLE, visible);
    }
}
