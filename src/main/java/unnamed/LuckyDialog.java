/*
 * A dialog fragment with a single OK button that notifies an optional listener each time it is
 * dismissed.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Tells the user a locked workout is opened for free this time. */
public class LuckyDialog extends DialogFragment {
    public interface Listener {
        void dismiss();
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // OK has no handler of its own; pressing it only dismisses the dialog, which then reaches
        // onDismiss.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.lucky_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This runs on any dismissal, whether by OK, back or a touch outside.
        if (listener != null) listener.dismiss();
    }
}
