package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int headerEnd = ParcelUtils.validateObjectHeader(parcel);
        long timePeriod = 0;
        byte[] trackingData = null;
        Bundle extraData = null;
        String eventName = null;
        int eventType = 0;
        int version = 0;
        while (parcel.dataPosition() < headerEnd) {
            int field = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(field)) {
                case 1:
                    eventName = ParcelUtils.createString(parcel, field);
                    break;
                case 2:
                    eventType = ParcelUtils.readInt(parcel, field);
                    break;
                case 3:
                    timePeriod = ParcelUtils.readLong(parcel, field);
                    break;
                case 4:
                    trackingData = ParcelUtils.createByteArray(parcel, field);
                    break;
                case 5:
                    extraData = ParcelUtils.createBundle(parcel, field);
                    break;
                case 1000:
                    version = ParcelUtils.readInt(parcel, field);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelUtils.ensureAtEnd(parcel, headerEnd);
        return new ParcelItem(version, eventName, eventType, timePeriod, trackingData, extraData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelItem[size];
    }
}
