package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzaum;
import com.google.android.gms.internal.ads.zzauo;
import com.google.android.gms.internal.ads.zzbow;
import com.google.android.gms.internal.ads.zzbox;

public final class LiteSdkInfoProxy extends zzaum implements LiteSdkInfo {
    LiteSdkInfoProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.ILiteSdkInfo");
    }

    @Override
    public final zzbox getAdapterCreator() throws RemoteException {
        Parcel parcel = zzbg(2, zza());
        zzbox adapterCreator = zzbow.zzf(parcel.readStrongBinder());
        parcel.recycle();
        return adapterCreator;
    }

    @Override
    public final LiteSdkVersionInfo getLiteSdkVersion() throws RemoteException {
        Parcel parcel = zzbg(1, zza());
        LiteSdkVersionInfo versionInfo = (LiteSdkVersionInfo) zzauo.zza(parcel, LiteSdkVersionInfo.CREATOR);
        parcel.recycle();
        return versionInfo;
    }
}
