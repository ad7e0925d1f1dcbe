package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzbhe;
import com.google.android.gms.internal.ads.zzbhf;

@Deprecated
public final class ParcelableBinderHolder extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableBinderHolder> CREATOR = new ParcelableCreatorImpl();
    private final boolean xIsEnabled;
    private final ClientBinder mClient;
    private final IBinder adapterBinder;

    ParcelableBinderHolder(
            boolean enabled,
            IBinder client,
            IBinder adapter
    ) {
        xIsEnabled = enabled;
        mClient = client != null ? com.google.android.gms.ads.internal.client.h0.zzd(client) : null;
        adapterBinder = adapter;
    }

    public final zzbhf getAdapterBinder() {
        if (adapterBinder == null) {
            return null;
        }
        return zzbhe.zzc(adapterBinder);
    }

    public final ClientBinder getClient() {
        return mClient;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBoolean(parcel, 1, isEnabled());
        IInterface client = mClient;
        ParcelWriter.writeBinder(parcel, 2, client == null ? null : client.asBinder(), false);
        ParcelWriter.writeBinder(parcel, 3, adapterBinder, false);
        ParcelWriter.endHeader(parcel, beginHeader);
    }

    public final boolean isEnabled() {
        return xIsEnabled;
    }
}
