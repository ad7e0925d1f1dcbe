package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.MapValue;

public final class MapValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        int end = ParcelUtils.readObjectEnd(p);
        int intValue = 0;
        float floatValue = 0.0F;
        while (p.dataPosition() < end) {
            int header = ParcelUtils.readFieldHeader(p);
            switch (ParcelUtils.getFieldId(header)) {
                default:
                    ParcelUtils.skipField(p, header);
                    continue;

                case 1:
                    intValue = ParcelUtils.readInt(p, header);
                    continue;

                case 2:
                    floatValue = ParcelUtils.readFloat(p, header);
                    break;
            }
        }
        ParcelUtils.checkEnd(p, end);
        return new MapValue(intValue, floatValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MapValue[size];
    }
}
