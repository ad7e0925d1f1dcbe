package unnamed;

import android.content.Context;

/** Lets the app start only under the package name it was built for. */
public final class LaunchChecker {

    private LaunchChecker() {
    }

    public static boolean check(Context context, String expectedPackage) {
        return context.getPackageName().equals(expectedPackage);
    }
}
