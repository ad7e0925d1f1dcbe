package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

/** Whether Google Play services can serve Google Fit here: 0 (ConnectionResult.SUCCESS) when they can. */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static int check(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }
}
