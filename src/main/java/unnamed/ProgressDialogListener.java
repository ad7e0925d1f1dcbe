/*
 * SettingListener that shows a non-cancelable loading dialog on onStart and dismisses it on
 * onFinish. It shows an error toast when the result is a failure.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

public final class ProgressDialogListener implements SettingListener {
  final Activity activity;
  final StringRef<ProgressDialog> dialogRef;

  ProgressDialogListener(StringRef<ProgressDialog> stringRef, Activity activity2) {
    this.dialogRef = stringRef;
    this.activity = activity2;
  }

  @Override
  public final void onStart() {
    // A dialog already held means onStart was handled before, so no second dialog is shown.
    if (this.dialogRef.value != null) {
      return;
    }
    if (this.activity.isDestroyed()) {
      return;
    }
    StringRef<ProgressDialog> stringRef = this.dialogRef;
    ProgressDialog progressDialog = new ProgressDialog(this.activity);
    progressDialog.setMessage(this.activity.getString(Strings.LOADING_MESSAGE));
    progressDialog.setCancelable(false);
    progressDialog.show();
    stringRef.value = progressDialog;
  }

  @Override
  public final void onFinish(boolean z) {
    try {
      ProgressDialog progressDialog = this.dialogRef.value;
      if (progressDialog != null) {
        progressDialog.dismiss();
      }
      // Cleared even when no dialog was shown, so a later onStart can show a new one.
      this.dialogRef.value = null;
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (this.activity.isDestroyed()) {
      return;
    }
    // Toast duration 0 is Toast.LENGTH_SHORT. Only a failed result on a live activity shows the
    // toast.
    if (!z) {
      Toast.makeText(this.activity, this.activity.getString(Strings.ERROR_MESSAGE), 0).show();
    }
  }
}
