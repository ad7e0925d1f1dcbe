package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaum;

public final class MuteThisAdReasonProxy extends zzaum implements MuteThisAdReasonInterface {

    MuteThisAdReasonProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IMuteThisAdReason");
    }

    @Override
    public final String getReasonTitle() {
        Parcel data = zza();
        Parcel reply = zzbg(1, data);
        String string = reply.readString();
        reply.recycle();
        return string;
    }

    @Override
    public final String getReasonDescription() {
        Parcel data = zza();
        Parcel reply = zzbg(2, data);
        String string = reply.readString();
        reply.recycle();
        return string;
    }
}
