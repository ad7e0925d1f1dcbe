package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Shows the privacy policy page to a user who hasn't agreed yet; agreeing is kept in
 * AgreementHelper's preferences, after which the settings open the privacy choices instead.
 */
public class PolicyPageHelper {
    public static final String KEY_AGREED = "policy_agreed";

    public static void show(final Activity activity, String title, int color, String url) {
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setBackgroundColor(color);
        titleView.setTextColor(0xFFFFFFFF);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        new AlertDialog.Builder(activity).setCustomTitle(titleView).setView(webView)
                .setPositiveButton(R.string.policy_agree, (dialog, which) -> activity
                        .getSharedPreferences(activity.getPackageName() + "_preferences_" + AgreementHelper.INSTANCE.getPrefsName(), Context.MODE_PRIVATE)
                        .edit().putBoolean(KEY_AGREED, true).apply())
                .setNegativeButton(android.R.string.cancel, null).show();
    }
}
