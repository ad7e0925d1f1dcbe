package unnamed;

/** Told when a weight was written to Google Fit. */
public interface InsertCallback {
    void onComplete();
}
