package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** A saved engine is disabled when its package is no longer installed. */
public final class EngineBlacklist {
    private EngineBlacklist() {
    }

    public static boolean isDisabled(Context context, String engine) {
        if (TextUtils.isEmpty(engine)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(engine, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }
}
