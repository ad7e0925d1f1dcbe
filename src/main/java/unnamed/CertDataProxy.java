package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zza;

public final class CertDataProxy extends zza implements ICertData{
	CertDataProxy(IBinder binder) {
	  super(binder, "com.google.android.gms.common.internal.ICertData");
        }
	@Override
	public final int zzc() throws RemoteException {
        Parcel parcel = this.zzB(2, this.zza());
        int readInt = parcel.readInt();
        parcel.recycle();
        return readInt;
    }
	   @Override
	 public final Certificate zzd() throws RemoteException {
        Parcel parcel = this.zzB(1, this.zza());
        Certificate certificate = Certificate.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return certificate;
    }
}
