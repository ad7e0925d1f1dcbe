package calvavan.hipsworkout.bootyworkout.legworkouts.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the Gmail app is installed, so mail can go straight to it. */
public class MailAppChecker {
    private static final MailAppChecker instance = new MailAppChecker();

    public static MailAppChecker getInstance() {
        return instance;
    }

    public boolean isInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
