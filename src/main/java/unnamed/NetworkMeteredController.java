/*
 * Ties the shared network-state tracker to work specs that require a METERED network type. For
 * each observed NetworkState, it decides whether the constraint counts as met. The decision uses
 * different rules before and after API 26.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * A {@link ConstraintController} for tracking whether the device's network is
 * metered or not.
 */
public class NetworkMeteredController extends ConstraintController<NetworkState> {

    private static final String TAG = Logger3.formatTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        // The tracker comes from the shared TrackerFactory instance, so controllers built with the
        // same context and executor share one network-state source.
        super(TrackerFactory.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean appliesTo(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean isConstraintMet(NetworkState networkState) {
        // VERSION_CODES.O is API 26. Below it, the state's metered flag is not consulted at all,
        // and only the connection state decides the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger3.getInstance().debug(
                    TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !networkState.isConnected();
        } else {
            return !(networkState.isConnected() && networkState.isMetered());
        }
    }
}
