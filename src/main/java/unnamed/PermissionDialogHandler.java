/*
 * Listener for the permission dialog. Requesting permission hands the activity to the shared
 * ActivityResultHandler. Asking for a rationale opens a RationaleDialog wired to a
 * DialogActionListener with the same callback, and cancelling is passed on to the callback if one
 * is present.
 */
package unnamed;

import android.app.Activity;

public final class PermissionDialogHandler implements PermissionDialog.PermissionDialogListener {
  final Activity activity;
  final PermissionCallback callback;

  PermissionDialogHandler(Activity activity, PermissionCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override public void onRequestPermission() {
    ActivityResultHandler.INSTANCE.requestPermission(activity);
  }

  @Override public void onShowRationale() {
    RationaleDialog dialog = new RationaleDialog(activity);
    dialog.setListener(new DialogActionListener(activity, callback));
    dialog.show();
  }

  @Override public void onCancel() {
    if (callback != null) {
      callback.onCancel();
    }
  }
}
