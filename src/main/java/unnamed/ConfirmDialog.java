/*
 * A DialogFragment that builds a two-button AlertDialog and forwards the outcome to an optional
 * Listener. The positive button maps to onAccepted and the negative to onDeclined, while
 * cancelling by back press or an outside tap goes to the listener's dismiss. With no listener set,
 * any choice just closes the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Asked when the user leaves a running workout: quit now (accepted), or quit and be reminded
 * tomorrow (declined); closing the dialog keeps the workout (dismiss).
 */
public class ConfirmDialog extends DialogFragment {
    private Listener listener;

    public interface Listener {
        void onAccepted();

        void onDeclined();

        /**
         * Called only when the dialog is cancelled, not when a button closes it.
         */
        void dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.quit_workout_title)
                .setPositiveButton(R.string.quit_workout, (dialog, which) -> {
                    if (listener != null) {
                        listener.onAccepted();
                    }
                })
                .setNegativeButton(R.string.remind_me_tomorrow, (dialog, which) -> {
                    if (listener != null) {
                        listener.onDeclined();
                    }
                })
                .create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener is read at the moment of cancelling, so one set after the dialog is shown
        // is still told.
        super.onCancel(dialog);
        if (listener != null) {
            listener.dismiss();
        }
    }
}
