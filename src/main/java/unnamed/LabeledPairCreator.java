package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledPairCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtils.validateObjectHeader(parcel);
    String label = null;
    double first = (double) 0;
    double second = (double) 0;
    while (parcel.dataPosition() < end) {
      int header = ParcelUtils.readHeader(parcel);
      switch (ParcelUtils.getFieldId(header)) {
        case 1:
          label = ParcelUtils.createString(parcel, header);
          break;
        case 2:
          first = ParcelUtils.readDouble(parcel, header);
          break;
        case 3:
          second = ParcelUtils.readDouble(parcel, header);
          break;
        default:
          ParcelUtils.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelUtils.ensureAtEnd(parcel, end);
    return new ParcelModels.LabeledPair(label, first, second);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelModels.LabeledPair[size];
  }
}
