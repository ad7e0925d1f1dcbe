package unnamed;

import android.os.Bundle;

public interface ConnectionListener {
    void onConnected(Bundle b);

    void onConnectionSuspended(int i);
}
