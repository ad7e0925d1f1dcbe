package unnamed;

import android.os.IInterface;

public interface IRemoteCallbackService extends IInterface {
    boolean isReady();
    void dispatchEvent(final CurrencyAmount event);
}
