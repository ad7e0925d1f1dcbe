package unnamed;

import android.content.Context;

/** The start-up integrity check under the name its callers use: AntiTamperGuard does the checking. */
public final class DayStatusHelper {
    private DayStatusHelper() {
    }

    public static void update(Context context) {
        AntiTamperGuard.check(context);
    }
}
