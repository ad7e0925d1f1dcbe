/*
 * Reports whether the caller or this process holds a permission. Any failure during the check
 * counts as not granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class PermissionChecker2 {
  public static boolean hasPermission(String permission, Context context) {
    int result;
    try {
      result = context.checkCallingOrSelfPermission(permission);
    } catch (Throwable e) {
      DebugLog.debug(
          "FPDataProvider: Unable to check "
              + permission
              + " permission! "
              + "Unexpected throwable in Context.checkCallingOrSelfPermission() method - "
              + e.getMessage());
      // -1 is not PERMISSION_GRANTED, so a failed check reads as denied.
      result = -1;
    }

    return result == PackageManager.PERMISSION_GRANTED;
  }
}
