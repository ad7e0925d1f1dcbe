/*
 * Binder interface with three completion callbacks, each taking a status code plus a binder, a
 * bundle, an info object or a mix of these.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ServiceCallbacks extends IInterface {
    void onPostInitHandler(int code, IBinder binder, com.google.android.gms.common.internal.s info);

    void onPostInitComplete(int code, Bundle bundle);

    void onAccountValidationComplete(int code, IBinder binder, Bundle bundle);
}
