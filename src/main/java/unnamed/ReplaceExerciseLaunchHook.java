package unnamed;

import android.content.Context;

/** The start-up integrity check under the name its callers use: AntiTamperGuard does the checking. */
public final class ReplaceExerciseLaunchHook {
    private ReplaceExerciseLaunchHook() {
    }

    public static void run(Context context) {
        AntiTamperGuard.check(context);
    }
}
