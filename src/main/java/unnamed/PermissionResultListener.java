package unnamed;

/** Receives the results of a runtime permission request (MediaPermissionActivity). */
public interface PermissionResultListener {
    void onPermissionResult(int requestCode, String[] permissions, int[] grantResults);
}
