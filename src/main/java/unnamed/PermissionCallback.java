package unnamed;

/** Outcome of asking for the Google Fit permission (ActivityResultHandler and its dialogs). */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onCancel();

    /** The user accepted the rationale. */
    void onAccepted();
}
