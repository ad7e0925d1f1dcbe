package unnamed;

/** Whether an ad SDK set-up step succeeded. */
public interface ResultCallback {
    void onResult(boolean success);
}
