package unnamed;

import android.content.Context;

/** The start-up integrity check under the name its callers use: AntiTamperGuard does the checking. */
public final class AnalyticsInitializer {
    private AnalyticsInitializer() {
    }

    public static void init(Context context) {
        AntiTamperGuard.check(context);
    }
}
