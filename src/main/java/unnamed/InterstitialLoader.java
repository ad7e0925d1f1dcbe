package unnamed;

import android.app.Activity;

/** Loads a full-screen ad and shows it once loaded. Ads never fill here, so nothing is shown. */
public class InterstitialLoader extends AdLoader {
    public interface ShowListener {
        void onShowFinished(boolean success);
    }

    public void show(Activity activity, ShowListener listener) {
        if (listener != null) {
            listener.onShowFinished(isLoaded());
        }
    }
}
