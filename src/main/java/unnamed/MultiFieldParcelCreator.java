package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiFieldParcelCreator implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelUtils.validateObjectHeader(parcel);
      int intValue = 0;
      boolean firstFlag = false;
      boolean secondFlag = false;
      long longValue = 0L;

      while(parcel.dataPosition() < end) {
         int header = ParcelUtils.readHeader(parcel);
         int fieldId = ParcelUtils.getFieldId(header);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     ParcelUtils.skipUnknownField(parcel, header);
                  } else {
                     secondFlag = ParcelUtils.readBoolean(parcel, header);
                  }
               } else {
                  longValue = ParcelUtils.readLong(parcel, header);
               }
            } else {
               firstFlag = ParcelUtils.readBoolean(parcel, header);
            }
         } else {
            intValue = ParcelUtils.readInt(parcel, header);
         }
      }

      ParcelUtils.ensureAtEnd(parcel, end);
      return new ParcelableState(intValue, firstFlag, longValue, secondFlag);
   }

   public final Object[] newArray(int size) {
      return new ParcelableState[size];
   }
}
