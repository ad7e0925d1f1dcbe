package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class BinderRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = ParcelUtils.readObjectEnd(p);
        boolean firstFlag = false;
        String value = null;
        IBinder binder = null;
        boolean secondFlag = false;
        while (p.dataPosition() < end) {
            int header = ParcelUtils.readFieldHeader(p);
            switch (ParcelUtils.getFieldId(header)) {
                default:
                    ParcelUtils.skipField(p, header);
                    continue;

                case 1:
                    value = ParcelUtils.readString(p, header);
                    continue;

                case 2:
                    binder = ParcelUtils.readBinder(p, header);
                    continue;

                case 3:
                    firstFlag = ParcelUtils.readBoolean(p, header);
                    continue;

                case 4:
                    secondFlag = ParcelUtils.readBoolean(p, header);
                    break;
            }
        }
        ParcelUtils.checkEnd(p, end);
        return new BinderRecord(value, binder, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderRecord[size];
    }
}
