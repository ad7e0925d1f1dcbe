package unnamed;

import android.content.Context;

/**
 * Whether the user holds the pro subscription. Only the billing code sets it (a purchase that
 * went through, or the purchases Play Billing reports); it is kept under its own key because the
 * hidden keys are all "" at run time and shared with other settings.
 */
public class ProStatus {
    private static final String KEY_PRO = "pro_subscribed";

    public static boolean isPro(Context context) {
        return PrefsHelper.getBoolean(context, KEY_PRO, false);
    }

    static void setPro(Context context, boolean pro) {
        PrefsHelper.putBoolean(context, KEY_PRO, pro);
    }
}
