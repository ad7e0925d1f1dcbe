package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.readObjectEnd(parcel);
        IBinder iBinder = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            if (ParcelHelper.getFieldId(header) != 1) {
                ParcelHelper.skipField(parcel, header);
            } else {
                iBinder = ParcelHelper.readBinder(parcel, header);
            }
        }
        ParcelHelper.checkEnd(parcel, end);
        return new BinderWrapper(iBinder);
    }

    @Override
    public final Object[] newArray(int i) {
        return new BinderWrapper[i];
    }
}
