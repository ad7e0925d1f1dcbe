/*
 * Rationale-dialog listener bound to an activity and an optional callback. Accepting enables sync
 * in FitPrefs and then notifies the callback. Requesting permission starts the shared handler's
 * flow, and cancelling is passed on to the callback.
 */
package unnamed;

import android.app.Activity;

public final class DialogActionListener implements RationaleDialog.RationaleListener {

  final Activity activity;
  final PermissionCallback callback;

  DialogActionListener(Activity activity, PermissionCallback callback) {
    this.activity = activity;
    this.callback = callback;
  }

  @Override public void onAccepted() {
    FitPrefs.setSyncEnabled(activity, true);
    if (callback != null) {
      callback.onAccepted();
    }
  }

  @Override public void onRequestPermission() {
    ActivityResultHandler.INSTANCE.requestPermission(activity);
  }

  @Override public void onCancel() {
    if (callback != null) {
      callback.onCancel();
    }
  }
}
