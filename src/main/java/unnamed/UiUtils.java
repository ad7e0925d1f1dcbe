package unnamed;

import android.app.Activity;

/** Shows an interstitial ad, when one is ready, before a step that leaves or refreshes the screen. */
public class UiUtils {

    public static void showThenRun(Activity activity, Runnable then) {
        InterstitialAdManager.getInstance().show(activity, "", shown -> then.run());
    }
}
