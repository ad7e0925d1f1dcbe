package unnamed;

/** Follows a consent check: onStart while it waits, onFinish with whether consent was obtained. */
public interface SettingListener {
    void onStart();

    void onFinish(boolean obtained);
}
