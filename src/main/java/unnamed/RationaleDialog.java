/*
 * Shows a dialog that explains why Google Fit needs a permission and reports the user's answer to
 * an optional listener. OK calls onAccepted and then onRequestPermission, in that order. Cancel
 * calls onCancel. Dismissing with back or an outside touch calls no listener method.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Tells why Google Fit needs the permission; accepting asks for it, cancelling reports it. */
public final class RationaleDialog {

    /**
     * Callbacks run on the main thread from a button click of the dialog that show built.
     */
    public interface RationaleListener {
        void onAccepted();

        void onRequestPermission();

        void onCancel();
    }

    private final Activity activity;
    /**
     * May be null; the buttons then only close the dialog.
     */
    private RationaleListener listener;

    public RationaleDialog(Activity activity) {
        this.activity = activity;
    }

    public void setListener(RationaleListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the AppCompat AlertDialog, so the activity needs an AppCompat theme. Each call builds
     * and shows a new dialog.
     */
    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.google_fit)
                .setMessage(R.string.fit_permission_rationale)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onAccepted();
                            listener.onRequestPermission();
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
