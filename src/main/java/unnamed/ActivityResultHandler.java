/*
 * Singleton that drives the Google Fit permission flow. checkAndRequest answers at once when
 * permission is already held. Otherwise it stores the callback and shows a PermissionDialog whose
 * handlers can call requestPermission, which shows a FitDialog and launches the sign-in permission
 * request with request code 13. The host must pass results to onActivityResult, which dismisses
 * the dialog, logs the outcome and fires the stored callback once. State lives in static fields
 * shared by all callers, so only one pending request can be tracked at a time.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.fitness.FitnessOptions;

/**
 * 给定上下文去 Get Fit 权限。
 */
public final class ActivityResultHandler {
  public static final ActivityResultHandler INSTANCE = new ActivityResultHandler();

  private ActivityResultHandler() {
  }

  private static boolean requesting = false;
  /**
   * Progress dialog shown from requestPermission until the result arrives; it is replaced on each
   * request.
   */
  private static FitDialog dialog = null;
  /**
   * Callback set by checkAndRequest and consumed by onActivityResult.
   */
  private static PermissionCallback callback = null;

  private final FitnessOptions getFitOptions() {
    return GoogleFitManager.Companion.getDefaultOptions();
  }

  private final void dismissDialog() {
    try {
      if (dialog != null && dialog.isShowing()) {
        if (dialog != null) {
          dialog.dismiss();
        }
        dialog = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private final void showDialog(Context context) {
    // Dismissing first keeps a repeated request from leaving an earlier dialog on screen.
    dismissDialog();
    try {
      dialog = new FitDialog(context);
      dialog.setCancelable(true);
      if (dialog != null) {
        dialog.show();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final boolean getRequesting() {
    return requesting;
  }

  public final void setRequesting(boolean b) {
    requesting = b;
  }

  public final void onActivityResult(Context context, int requestCode, int resultCode) {
    // Results for other request codes are ignored and leave the stored callback in place.
    if (requestCode == 13) {
      try {
        dismissDialog();
        // -1 is Activity.RESULT_OK; any other result code counts as a denial.
        if (resultCode == -1 ) {
          AnalyticsLogger.logEvent(context, "FitPermission", "gain_permission_success");
          if (callback != null) {
            PermissionCallback current = callback;
            current.onGranted();
          }
        } else {
          AnalyticsLogger.logEvent(context, "FitPermission", "gain_permission_fail");
          if (callback != null) {
            PermissionCallback current = callback;
            current.onDenied();
          }
        }
        // Cleared after either outcome so a later result cannot notify the same caller twice.
        callback = null;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public final boolean hasPermission(Context context) {
    boolean granted;
    try {
      // Any exception counts as no permission.
      granted = GoogleSignIn.hasPermissions(GoogleSignIn.getLastSignedInAccount(context), this.getFitOptions());
    } catch (Exception e) {
      e.printStackTrace();
      granted = false;
    }
    return granted;
  }

  public final void requestPermission(Activity activity) {
    showDialog(activity);
    AnalyticsLogger.logEvent(activity, "FitPermission", "start_gain_permission");
    FitnessOptions options = getFitOptions();
    GoogleSignIn.requestPermissions(activity, 13, GoogleSignIn.getLastSignedInAccount(activity), options);
  }

  /**
   * Returns true only when the check result is 0, permission is missing, the FitPrefs option is
   * off, and a stored time exists (is not negative) that differs from timestamp. isFromUpdate
   * picks which stored time is compared. For example, a stored 5.0 with timestamp 5.0 gives false,
   * and with timestamp 6.0 gives true.
   */
  public final boolean shouldShowPrompt(Context context, float timestamp, boolean isFromUpdate) {
    if (PermissionChecker.check(context) != 0) {
      return false;
    } else if (hasPermission(context)) {
      return false;
    } else if (FitPrefs.helper.isOptionEnabled(context)) {
      return false;
    } else {
      if (isFromUpdate) {
        float lastPromptTime = FitPrefs.getLastPromptTime(context);
        if (lastPromptTime < 0.0F) {
          return false;
        } else {
          return lastPromptTime != timestamp;
        }
      } else {
        float promptTime = FitPrefs.getPromptTime(context);
        if (promptTime < 0.0F) {
          return false;
        } else {
          return promptTime != timestamp;
        }
      }
    }
  }

  public final void checkAndRequest(Activity activity, PermissionCallback permissionCallback) {
    // Without an activity no dialog can be shown, so the caller is told the permission was denied.
    if (activity == null ) {
      if (permissionCallback != null) {
        permissionCallback.onDenied();
      }

    } else if (hasPermission(activity)) {
      if (permissionCallback != null) {
        permissionCallback.onGranted();
      }

    } else {
      // Stored before the dialog is shown so onActivityResult can reach it if the request path is
      // taken.
      callback = permissionCallback;

      try {
        PermissionDialog dialog = new PermissionDialog(activity);
        dialog.setListener(new PermissionDialogHandler(activity, permissionCallback));
        dialog.show();
      } catch (Exception e) {
        e.printStackTrace();
        AnalyticsLogger.logEvent(activity, "FitPermission", "gain_permission_fail");
        if (permissionCallback != null) {
          permissionCallback.onDenied();
        }
      }

    }
  }
}
