package unnamed;

/** Whether an interstitial was shown. */
public interface AdShowCallback {
    void onShowResult(boolean shown);
}
