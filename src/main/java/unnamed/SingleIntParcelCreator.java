package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SingleIntParcelCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelUtils.validateObjectHeader(parcel);
      int intValue = 0;

      while(parcel.dataPosition() < end) {
         int header = ParcelUtils.readHeader(parcel);
         if (ParcelUtils.getFieldId(header) != 2) {
            ParcelUtils.skipUnknownField(parcel, header);
         } else {
            intValue = ParcelUtils.readInt(parcel, header);
         }
      }

      ParcelUtils.ensureAtEnd(parcel, end);
      return new IntParcelable(intValue);
   }

   public final Object[] newArray(int size) {
      return new IntParcelable[size];
   }
}
