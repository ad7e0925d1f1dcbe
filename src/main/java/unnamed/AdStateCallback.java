package unnamed;

/** What InterstitialAdManager tells its caller about the interstitial's loading. */
public interface AdStateCallback {
    void onLoaded();

    void onFailed();

    void onClosed();
}
