package unnamed;

/** What the backup rewarded ad tells its caller. */
public interface BackupAdCallback {
    void onClosed();

    void onRewarded();

    void onFailed();
}
