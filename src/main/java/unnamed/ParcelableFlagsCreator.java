package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlagsCreator implements Parcelable.Creator {
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.M(parcel);
    boolean first = false;
    boolean second = false;
    boolean third = false;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.D(parcel);
      int fieldId = SafeParcelReader.getFieldId(header);
      if (fieldId != 2) {
        if (fieldId != 3) {
          if (fieldId != 4) {
            SafeParcelReader.L(parcel, header);
          } else {
            third = SafeParcelReader.readBoolean(parcel, header);
          }
        } else {
          second = SafeParcelReader.readBoolean(parcel, header);
        }
      } else {
        first = SafeParcelReader.readBoolean(parcel, header);
      } 
    } 
    SafeParcelReader.v(parcel, end);
    return new dk4(first, second, third);
  }
  
  public final Object[] newArray(int size) {
    return new dk4[size];
  }
}
