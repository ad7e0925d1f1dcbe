package unnamed;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ump.ConsentDebugSettings;

/**
 * The ad consent front end: asks for consent through ConsentManager and shows a policy page in a
 * dialog. debugMode sends the ad log to Log instead of Crashlytics.
 */
public class MessageUtil {
    public static boolean debugMode = false;

    /** What the consent request is made with. */
    public static class ConsentRequestBuilder {
        public String appId;
        public String publisherId;
        public int debugGeography;
        public boolean requiresConsent;
    }

    /** Updates the consent status and shows the consent form once it has loaded, when one is required. */
    public static void requestConsent(final Activity activity, ConsentRequestBuilder builder) {
        if (!builder.requiresConsent) {
            return;
        }
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity).setDebugGeography(builder.debugGeography).build();
        ConsentManager.getInstance().initWithOptions(activity, new ConsentListener() {
            @Override
            public void onFormLoaded() {
                ConsentManager.getInstance().showConsentForm(activity);
            }

            @Override
            public void onShowForm() {
            }

            @Override
            public void onConsentStatus(int consentStatus) {
            }

            @Override
            public void onError(String message) {
            }
        }, debugSettings);
    }

    /** Shows the page at url in a dialog under a title bar of the given colour. */
    public static void showDialog(Activity activity, String title, int color, String url) {
        pageDialog(activity, title, color, url).setPositiveButton(android.R.string.ok, null).show();
    }

    /** A dialog showing the page at url under a title bar of the given colour, without buttons yet. */
    static AlertDialog.Builder pageDialog(Activity activity, String title, int color, String url) {
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setBackgroundColor(color);
        titleView.setTextColor(0xFFFFFFFF);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        titleView.setPadding(padding, padding, padding, padding);
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        return new AlertDialog.Builder(activity).setCustomTitle(titleView).setView(webView);
    }
}
