package unnamed;

import android.content.Context;

/** The start-up integrity check under the name its callers use: AntiTamperGuard does the checking. */
public final class AppSetup {
    private AppSetup() {
    }

    public static void setup(Context context) {
        AntiTamperGuard.check(context);
    }
}
