package unnamed;

import android.app.Activity;

/** Preloads the ad shown when a workout ends. Ads are a stand-in here and never fill, so nothing is held. */
public final class Preloader {
    private Preloader() {
    }

    public static void load(Activity activity, String placement, Object listener, Object extras) {
    }

    public static void release() {
    }
}
