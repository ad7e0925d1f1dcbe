package unnamed;

/** What the splash ad tells the splash screen. */
public interface SplashAdListener {
    void onAdShown();

    void onAdClosed();

    void onAdFailed();
}
