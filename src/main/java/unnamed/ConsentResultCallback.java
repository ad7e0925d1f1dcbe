/*
 * Delivers the outcome of a consent form load to a SettingListener and, on success, schedules the
 * form display for the activity.
 */
package unnamed;

import android.app.Activity;

public final class ConsentResultCallback implements ConsentManager2.ConsentCallback {
  final Activity activity;
  final SettingListener settingListener;

  ConsentResultCallback(SettingListener settingListener2, Activity activity2) {
    this.settingListener = settingListener2;
    this.activity = activity2;
  }

  @Override
  public final void onResult(boolean z) {
    try {
      // Clears every pending runnable and message on the shared handler before reporting the
      // result, including the delayed onStart and any queued status check.
      AgreementHelper.getHandler().removeCallbacksAndMessages(null);
      this.settingListener.onFinish(z);
      if (z) {
        AgreementHelper.scheduleStatusCheck(AgreementHelper.INSTANCE, this.activity);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Runs even when the listener threw, so the callback is detached after its first result.
    ConsentManager2.INSTANCE.setCallback(null);
  }
}
