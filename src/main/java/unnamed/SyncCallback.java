package unnamed;

/** Outcome of a workout sync to Google Fit. */
public interface SyncCallback {
    void onComplete();

    void onEmpty();

    void onError(String message);
}
