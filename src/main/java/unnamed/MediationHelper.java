package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.ads.MobileAds;

/** Sets up the mediation networks behind the rewarded ad, and forgets them again. */
public class MediationHelper {
    private static boolean initialized;

    public static void init(Activity activity, String appKey, Bundle extras, ResultCallback callback) {
        MobileAds.initialize(activity.getApplicationContext());
        initialized = true;
        if (callback != null) {
            callback.onResult(true);
        }
    }

    public static void clear() {
        initialized = false;
    }
}
