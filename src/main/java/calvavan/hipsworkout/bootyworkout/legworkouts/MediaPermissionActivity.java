/*
 * Abstract toolbar activity that passes permission results to a PermissionResultListener when one
 * is set, first recording in preferences that the first-time permission prompt has been answered.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import unnamed.PermissionResultListener;
import unnamed.PrefsHelper;

public abstract class MediaPermissionActivity extends ToolbarActivity {
    
    private PermissionResultListener permissionHandler;
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        if (permissionHandler != null) {
            PrefsHelper.putBoolean(this, "first_time_ask_permission", false);
            permissionHandler.onPermissionResult(requestCode, permissions, grantResults);
            throw null;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
