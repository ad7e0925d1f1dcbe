package unnamed;

import android.content.Context;

/** The start-up integrity check under the name its callers use: AntiTamperGuard does the checking. */
public final class ContextSetup {
    private ContextSetup() {
    }

    public static void apply(Context context) {
        AntiTamperGuard.check(context);
    }
}
