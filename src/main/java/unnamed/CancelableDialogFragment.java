/*
 * Shows a caller-built Dialog through the fragment manager and passes cancel events to an optional
 * listener. newInstance stores the dialog and the listener, onCreateDialog returns that dialog,
 * and onCancel forwards to the listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelableDialogFragment extends DialogFragment {
    private Dialog dialog;
    private DialogInterface.OnCancelListener cancelListener;
    private Dialog createdDialog;

    public static CancelableDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        CancelableDialogFragment cancelableDialogFragment = new CancelableDialogFragment();
        Dialog dialog2 = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Clears any listeners the caller set on the dialog; the caller's cancel handling goes
        // through the listener passed here instead.
        dialog2.setOnCancelListener(null);
        dialog2.setOnDismissListener(null);
        cancelableDialogFragment.dialog = dialog2;
        if (onCancelListener != null) {
            cancelableDialogFragment.cancelListener = onCancelListener;
        }
        return cancelableDialogFragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // With no stored dialog, as in an instance not made by newInstance, the fragment stops
        // showing as a dialog and returns a blank AlertDialog, built once and reused; getActivity
        // must not be null here.
        setShowsDialog(false);
        if (this.createdDialog == null) {
            this.createdDialog = new AlertDialog.Builder(Preconditions.checkNotNull(getActivity())).create();
        }
        return this.createdDialog;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
