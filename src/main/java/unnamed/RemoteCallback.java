package unnamed;

import android.os.IInterface;

public interface RemoteCallback extends IInterface {
    void onStart();

    void onSetEnabled(boolean enabled);

    void onStop();

    void onPause();

    void onResume();
}
