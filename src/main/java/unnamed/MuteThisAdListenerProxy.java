/*
 * Wraps an IBinder under the IMuteThisAdListener interface descriptor; notifyAdMuted passes code 1
 * and the result of zza() to zzbh.
 */
package unnamed;

import android.os.IBinder;

import com.google.android.gms.internal.ads.zzaum;

public final class MuteThisAdListenerProxy extends zzaum implements MuteThisAdListener {
    MuteThisAdListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override
    public final void notifyAdMuted() {
        zzbh(1, zza());
    }
}
