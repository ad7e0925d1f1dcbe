package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Receives what happens to an ad request: loaded (banner/native with its view, full-screen without),
 * failed, clicked, closed. The banner-style and full-screen-style names meet here: a load reaches
 * onAdLoaded(context, info), a failure onAdFailedToLoad, a close onAdDismissed.
 */
public abstract class AdListener {
    /** Load options for AdLoader.load: none. */
    public static final int DEFAULT = 0;

    public void onAdLoaded(Context context, View view, AdInfo adInfo) {
        onAdLoaded(context, adInfo);
    }

    public void onAdLoaded(Context context, AdInfo adInfo) {
    }

    public void onAdFailed(AdError error) {
        onAdFailedToLoad(error);
    }

    public void onAdFailedToLoad(AdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdClicked(Context context, AdInfo adInfo) {
        onAdClicked();
    }

    public void onAdClosed() {
    }

    public void onAdClosed(Context context) {
        onAdDismissed(context);
    }

    public void onAdDismissed(Context context) {
        onAdClosed();
    }
}
