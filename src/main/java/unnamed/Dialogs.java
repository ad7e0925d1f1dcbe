package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The app's own dialogs. */
public class Dialogs {
    public static final MessageDialog messageDialog = new MessageDialog();

    /**
     * The ad-consent choice as a bottom sheet of the given height: personalized or
     * non-personalized ads, kept in AgreementHelper's preferences. A required choice (the last
     * argument) can't be dismissed without one.
     */
    public static class MessageDialog {
        public static final String KEY_PERSONALIZED_ADS = "personalized_ads";

        public Dialog create(final Activity activity, int height, boolean required) {
            final BottomSheetDialog dialog = new BottomSheetDialog(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.dialog_consent, null);
            dialog.setContentView(view);
            dialog.getBehavior().setPeekHeight(height);
            dialog.setCancelable(!required);
            view.findViewById(R.id.btn_consent_allow).setOnClickListener(v -> choose(activity, dialog, true));
            view.findViewById(R.id.btn_consent_deny).setOnClickListener(v -> choose(activity, dialog, false));
            return dialog;
        }

        private void choose(Activity activity, Dialog dialog, boolean personalized) {
            activity.getSharedPreferences(activity.getPackageName() + "_preferences_" + AgreementHelper.INSTANCE.getPrefsName(), Context.MODE_PRIVATE)
                    .edit().putBoolean(KEY_PERSONALIZED_ADS, personalized).apply();
            dialog.dismiss();
        }
    }
}
