package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Asks the user, once, to rate the app on the store: the callers count the moments the app did its
 * job (a workout done, a weight logged, Google Fit linked); at the PROMPT_AT-th such moment on a
 * screen, the question is shown. "Later" asks again after as many moments more.
 */
public class ReviewPrompter {

    static final String KEY_COUNT = "review_prompt_count";
    static final String KEY_DONE = "review_prompt_done";
    static final int PROMPT_AT = 5;

    public static void maybeShow(Context context, Runnable then) {
        if (context != null && !PrefsHelper.getBoolean(context, KEY_DONE, false)) {
            int count = PrefsHelper.getInt(context, KEY_COUNT, 0) + 1;
            PrefsHelper.setInt(context, KEY_COUNT, count);
            if (count >= PROMPT_AT && context instanceof Activity && !((Activity) context).isFinishing()) {
                PrefsHelper.setInt(context, KEY_COUNT, 0);
                ask((Activity) context);
            }
        }
        if (then != null) {
            then.run();
        }
    }

    private static void ask(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    PrefsHelper.putBoolean(activity, KEY_DONE, true);
                    Uri page = Uri.parse("market://details?id=" + activity.getPackageName());
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, page));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .show();
    }

    public static void maybeShow(Context context) {
        maybeShow(context, null);
    }

    public static void show(Context context) {
        maybeShow(context, null);
    }

    public static void showPrompt(Context context) {
        maybeShow(context, null);
    }

    public static void requestReview(Context context) {
        maybeShow(context, null);
    }

    public static void prompt(Context context) {
        maybeShow(context, null);
    }

    public static void promptThen(Context context, Runnable then) {
        maybeShow(context, then);
    }
}
