package unnamed;

import com.google.android.gms.fitness.data.BleDevice;

final class BleDeviceCallback implements com.google.android.gms.common.api.internal.e.b {
    private final BleDevice device;

    BleDeviceCallback(RequestContext requestContext, BleDevice device) {
        this.device = device;
    }

    @Override
    public final void notifyListener(Object obj) {
        ((ActionListener) obj).onAction(device);
    }

    @Override
    public final void onNotifyListenerFailed() {}
}
