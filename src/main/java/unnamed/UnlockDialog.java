/*
 * Shows an alert with a watch-video button and a go-pro button, and forwards each press, and every
 * dismissal, to the host's Listener. The click handlers are set only once the dialog shows,
 * replacing AlertDialog's own button handling, which would dismiss it. A press therefore leaves
 * the dialog open until the host closes it, so showLoading can change it in place.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Asks how to open a locked workout: watch a rewarded video or go pro. */
public class UnlockDialog extends DialogFragment {
    public interface Listener {
        void onWatchAd();

        void onGoPro();

        void dismiss();
    }

    /**
     * This may be null, and each use checks it first.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.unlock_title)
                .setMessage(R.string.unlock_message)
                .setPositiveButton(R.string.unlock_watch_video, null)
                .setNegativeButton(R.string.go_pro_more_plans, null)
                .create();
        dialog.setOnShowListener(d -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (listener != null) listener.onWatchAd();
            });
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> {
                if (listener != null) listener.onGoPro();
            });
        });
        return dialog;
    }

    /** While the video loads: the choice stays on screen, waiting. */
    public void showLoading() {
        Dialog dialog = getDialog();
        // The check is also false before the dialog exists, so a call made then does nothing.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(getString(R.string.unlock_loading));
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This reports any closing, whether from a button path or from back.
        if (listener != null) listener.dismiss();
    }
}
