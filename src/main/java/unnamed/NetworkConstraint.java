/*
 * Work constraint backed by the tracker from TrackerFactory; it applies to work requests whose
 * network type is CONNECTED.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public class NetworkConstraint extends StateConstraintController<NetworkStatus> {
  public NetworkConstraint(Context context, TaskRunner taskExecutor) {
    super(TrackerFactory.getInstance(context, taskExecutor).getTracker());
  }

  @Override
  boolean matchesConnectivity(WorkRequestSpec workSpec) {
    return workSpec.constraints.getNetworkType() == NetworkRequirement.CONNECTED;
  }

  @Override
  boolean satisfiesSystemState(NetworkStatus networkState) {
    // On API 26 and up this returns true unless the network is both roaming and metered; below
    // that, any roaming returns false. Example: roaming on an unmetered network passes on API 26
    // but fails on API 25.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? !networkState.isRoaming() || !networkState.isMetered() : !networkState.isRoaming();
  }
}
