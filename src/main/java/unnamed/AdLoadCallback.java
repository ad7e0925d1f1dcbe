package unnamed;

/** Told whether an ad is ready to show. */
public interface AdLoadCallback {
    void onResult(boolean adReady);
}
