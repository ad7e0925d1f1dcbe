package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbww;
import com.google.android.gms.internal.ads.zzcat;

public final class RemoteCallRunnable implements Runnable {
    public final zzbww remote;

    public RemoteCallRunnable(zzbww remote) {
        this.remote = remote;
    }


    @Override
    public final void run() {
        if (this.remote != null) {
            try {
                this.remote.zze(1);
            } catch (RemoteException e) {
                zzcat.zzl("#007 Could not call remote method.", e);
            }
        }
    }
}
