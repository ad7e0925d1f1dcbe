/*
 * Builds and shows the Google Fit connect dialog, mapping its three buttons onto one listener. OK
 * asks for the permission, the neutral button asks for the rationale, and cancel reports
 * cancelling. Each button reads the listener field at tap time, so the listener may be set or
 * replaced even after show.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Asks to connect Google Fit: allow asks for the permission, "why" shows the rationale, cancel reports it. */
public final class PermissionDialog {

    public interface PermissionDialogListener {
        void onRequestPermission();

        void onShowRationale();

        void onCancel();
    }

    private final Activity activity;
    /**
     * Optional. While it is null, every button only closes the dialog.
     */
    private PermissionDialogListener listener;

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(PermissionDialogListener listener) {
        this.listener = listener;
    }

    public void show() {
        // Each call builds a new dialog, so calling show twice shows two dialogs. Closing it with
        // back or an outside tap calls no listener method, since no cancel listener is set.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.google_fit)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onRequestPermission();
                        }
                    }
                })
                .setNeutralButton(R.string.fit_permission_why, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onShowRationale();
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .show();
    }
}
