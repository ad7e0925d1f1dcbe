package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzaun;

public abstract class AdClickListenerStub extends zzaun implements IAdClickListener {
    public AdClickListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    protected final boolean zzbJ(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i != 1) {
            return false;
        }
        zzb();
        parcel2.writeNoException();
        return true;
    }
}
