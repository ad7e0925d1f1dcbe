package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.beginObjectHeader(parcel);
        int firstValue = 0;
        int secondValue = 0;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(header)) {
                case 1:
                    firstValue = ParcelUtils.readInt(parcel, header);
                    break;
                case 2:
                    secondValue = ParcelUtils.readInt(parcel, header);
                    break;
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtils.finishObjectHeader(parcel, end);
        return new IntPairParcel(firstValue, secondValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntPairParcel[size];
    }
}
