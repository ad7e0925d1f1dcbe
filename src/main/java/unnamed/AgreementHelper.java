/*
 * Runs the privacy-consent flow through ConsentManager2 and ConsentManager, posting its delayed
 * steps on one shared handler. checkConsent takes one of two paths. If consent is already
 * obtained, it reports success at once and schedules a form display. Otherwise it loads a form,
 * delays the listener's onStart by 400 ms and registers a ConsentResultCallback to deliver the
 * result. checkExistingConsent and hasAgreed both test whether a package-named preferences file
 * holds any entry. ConsentResultCallback clears every pending message on this handler, so a result
 * that arrives in time also cancels the delayed onStart and any other queued step.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementHelper {
  public static final AgreementHelper INSTANCE = new AgreementHelper();
  private static final Handler handler;
  private static ConsentPrompt consentForm = null;
  private static ConsentStateListener listener;
  private static String prefsName;

  private AgreementHelper() {
  }

  public static final Handler getHandler() {
    return handler;
  }

  /**
   * Static bridge that lets ConsentResultCallback reach the private postStatusCheck on the
   * instance passed in.
   */
  public static final void scheduleStatusCheck(AgreementHelper agreementHelper, Activity activity) {
    agreementHelper.postStatusCheck(activity);
  }

  /** The user has made the privacy choices (agreed to the policy or chosen about ads): they are kept in prefsName. */
  public final boolean hasAgreed(Context context) {
    // The file name is the package name, then "_preferences_", then prefsName; for package pkg and
    // prefsName gdpr_backup it is pkg_preferences_gdpr_backup. Returns true when that file holds
    // any key, whatever its value.
    return !context.getSharedPreferences(context.getPackageName() + "_preferences_" + prefsName, Context.MODE_PRIVATE).getAll().isEmpty();
  }

  public final boolean needsConsent(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return ConsentManager2.INSTANCE.needsConsent(context);
  }

  public final ConsentPrompt getConsentForm() {
    return consentForm;
  }

  public final ConsentStateListener getListener() {
    return listener;
  }

  public final String getPrefsName() {
    return prefsName;
  }

  public final void setListener(ConsentStateListener consentStateListener) {
    Intrinsics.checkNotNullParameter(consentStateListener, "listener");
    listener = consentStateListener;
  }

  public final void showIfNeeded(final Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // In the foreground the form check runs now. Otherwise it is retried once after 2500 ms, and
    // that retry calls checkAndShow without testing the foreground state again.
    if (AppState.INSTANCE.isInForeground()) {
      checkAndShow(activity);
    } else {
      handler.postDelayed(new Runnable() {
        @Override
        public final void run() {
          AgreementHelper.delayedCheck(activity);
        }
      }, 2500L);
    }
  }

  private final void checkAndShow(Activity activity) {
    ConsentManager2 consentManager2 = ConsentManager2.INSTANCE;
    // Nothing is shown or loaded unless ConsentManager2 reports that consent can be requested;
    // showForm is called before loadForm.
    if (!consentManager2.canRequestConsent(activity)) {
      return;
    }
    consentManager2.showForm(activity);
    consentManager2.loadForm(activity);
  }

  private static void delayedCheck(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "$activity");
    INSTANCE.checkAndShow(activity);
  }

  public final void checkConsent(final Activity activity, final SettingListener settingListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(settingListener, "settingListener");
    ConsentManager2 consentManager2 = ConsentManager2.INSTANCE;
    consentManager2.init(activity);
    // init runs before this test. Without consent, onStart is delayed 400 ms.
    // ConsentResultCallback clears this handler's queue, so a result within that time means
    // onStart is never called, while onFinish still is.
    if (!ConsentManager2.isConsentObtained()) {
      handler.postDelayed(new Runnable() {
        @Override
        public final void run() {
          AgreementHelper.notifyListenerStart(settingListener);
        }
      }, 400L);
      consentManager2.loadForm(activity);
      consentManager2.setCallback(new ConsentResultCallback(settingListener, activity));
      return;
    }
    // With consent already obtained, the listener gets onFinish(true) without any onStart, and the
    // form display follows 400 ms later.
    settingListener.onFinish(true);
    postStatusCheck(activity);
  }

  private static void notifyListenerStart(SettingListener settingListener) {
    Intrinsics.checkNotNullParameter(settingListener, "$settingListener");
    settingListener.onStart();
  }

  public final void checkWithProgress(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Each call gets a fresh empty holder, so any progress dialog it shows belongs to this call
    // alone.
    checkExistingConsent(activity, new ProgressDialogListener(new StringRef<ProgressDialog>(), activity));
  }

  public final void checkExistingConsent(Activity activity, SettingListener settingListener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(settingListener, "settingListener");
    SharedPreferences sharedPreferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences_" + prefsName, Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(sharedPreferences, "activity.getSharedPrefer\u2026xt.MODE_PRIVATE\n        )");
    // An empty or missing preferences file ends the call here with no listener call, so the caller
    // gets neither onStart nor onFinish.
    if (sharedPreferences.getAll().isEmpty()) {
      return;
    }
    checkConsent(activity, settingListener);
  }

  public final boolean tryShowConsent(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // Returns true only when consent is already obtained and can still be requested; the form is
    // then shown through ConsentManager, not ConsentManager2.
    if (!ConsentManager2.isConsentObtained()) {
      return false;
    }
    if (!ConsentManager2.INSTANCE.canRequestConsent(activity)) {
      return false;
    }
    ConsentManager.getInstance().showConsentForm(activity);
    return true;
  }

  public final void showMessage(Activity activity, int i, boolean z) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    // i and z are passed unchanged to Dialogs.messageDialog.create, and the dialog is shown at
    // once.
    Dialogs.messageDialog.create(activity, i, z).show();
  }

  private final void postStatusCheck(final Activity activity) {
    // The runnable keeps a reference to the activity until it runs or is removed by
    // removeCallbacksAndMessages.
    handler.postDelayed(new Runnable() {
      @Override
      public final void run() {
        AgreementHelper.showConsentIfAlive(activity);
      }
    }, 400L);
  }

  private static void showConsentIfAlive(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "$activity");
    // Skips the display when the activity was destroyed during the 400 ms delay.
    if (activity.isDestroyed()) {
      return;
    }
    ConsentManager.getInstance().showConsentForm(activity);
  }

  static {
    // The handler is bound to the looper of whichever thread first initialises this class, and
    // checkNotNull throws if that thread has none. Every delayed step in this class therefore runs
    // on that thread.
    Looper myLooper = Looper.myLooper();
    Intrinsics.checkNotNull(myLooper);
    handler = new Handler(myLooper);
    prefsName = "gdpr_backup";
  }
}
