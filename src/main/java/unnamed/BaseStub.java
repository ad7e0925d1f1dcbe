package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaun;

public abstract class BaseStub extends zzaun implements MuteThisAdListener {
    public static MuteThisAdListener asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
        return queryLocalInterface instanceof MuteThisAdListener ? (MuteThisAdListener) queryLocalInterface : new MuteThisAdListenerProxy(iBinder);
    }

    public BaseStub() {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdListener");
    }

    @Override // com.google.android.gms.internal.ads.zzaun
    protected final boolean zzbJ(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        notifyAdMuted();
        reply.writeNoException();
        return true;
    }
}
