package unnamed;

import android.app.Activity;

/** Stand-in for the result page's pop-up ad (ad services are not rebuilt): no ad fills, so nothing shows. */
public class ResultPopupManager {

    private static ResultPopupManager instance;

    public static synchronized ResultPopupManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new ResultPopupManager();
        }
        return instance;
    }

    public void show(Activity activity, int placement) {
    }

    public void dismiss() {
    }
}
