package unnamed;

import android.app.Activity;

/** Stand-in for the result page's ad loader (ad services are not rebuilt): ads never fill. */
public class ResultAdLoader {

    public static void load(Activity activity, String placement, Object options, AdLoadCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    public static void release() {
    }
}
