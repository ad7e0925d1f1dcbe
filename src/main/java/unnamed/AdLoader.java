package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Loads one ad request: tries its sources in order and tells the request's listener. The ad
 * networks are not served in this build (see stubs/), so every source answers "no fill" and the
 * listener gets onAdFailed once all were tried.
 */
public class AdLoader {
    private static final String TAG = "AdLoader";
    private AdRequestBuilder request;
    private boolean paused;

    public void load(Activity activity, AdRequestBuilder request, int options) {
        this.request = request;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdRequestBuilder current = AdLoader.this.request;
                if (current == null) {
                    return;
                }
                for (AdItem item : current.items) {
                    Log.i(TAG, item.source + " " + item.label + " " + item.adConfig.id + ": no fill");
                }
                if (current.getListener() != null) {
                    current.getListener().onAdFailed(new AdError("no fill"));
                }
            }
        });
    }

    public boolean isLoaded() {
        return false;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void stop() {
        paused = true;
    }

    public void destroy(Activity activity) {
        request = null;
    }
}
