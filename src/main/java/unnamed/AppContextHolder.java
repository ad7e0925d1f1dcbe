package unnamed;

import android.content.Context;

/** Holds the application context for code that has none at hand; BaseApp sets it at start-up. */
public final class AppContextHolder {

    public static Context context;

    private AppContextHolder() {
    }

    public static void set(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }
}
