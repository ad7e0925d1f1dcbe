package unnamed;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** The notification and exact-alarm permissions that reminders need. */
public final class PermissionUtil {
    public static final int REQUEST_NOTIFICATIONS = 1010;

    private PermissionUtil() {
    }

    /** True while the notification permission still has to be asked for (Android 13 and later). */
    public static boolean shouldRequestPermission(Context context) {
        return Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Fragment fragment) {
        if (Build.VERSION.SDK_INT >= 33) {
            fragment.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATIONS);
        }
    }

    public static void requestPermission(android.app.Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATIONS);
        }
    }

    /** True when exact alarms may not be set (Android 12 and later, not allowed by the user). */
    public static boolean isRestricted(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms();
    }

    public static boolean isNotificationDisabled(Context context) {
        return !NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
