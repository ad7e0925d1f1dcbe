package unnamed;

import android.app.Activity;
import android.content.Context;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Shows the privacy policy page to a user who hasn't agreed yet; agreeing is kept in
 * AgreementHelper's preferences, after which the settings open the privacy choices instead.
 */
public class PolicyPageHelper {
    public static final String KEY_AGREED = "policy_agreed";

    public static void show(final Activity activity, String title, int color, String url) {
        MessageUtil.pageDialog(activity, title, color, url)
                .setPositiveButton(R.string.policy_agree, (dialog, which) -> activity
                        .getSharedPreferences(activity.getPackageName() + "_preferences_" + AgreementHelper.INSTANCE.getPrefsName(), Context.MODE_PRIVATE)
                        .edit().putBoolean(KEY_AGREED, true).apply())
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
