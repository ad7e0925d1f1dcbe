package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.os.Build;
import android.os.Bundle;

import unnamed.IntegrityChecker;
import unnamed.StringDecoder;
import unnamed.TamperGuard;

public abstract class PermissionActivity extends ToolbarActivity {

    private static final String permissionName;

    private static String getPermissionName() {
        if (Build.VERSION.SDK_INT >= 33) {
            return StringDecoder.decode("", "");
        } else {
            return StringDecoder.decode("", "");
        }
    }

    static {
        permissionName = getPermissionName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IntegrityChecker.verify(this);
        TamperGuard.verify(this);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
