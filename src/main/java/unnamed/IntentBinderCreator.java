/*
 * Rebuilds an IntentBinderData from a parcel written as numbered fields. Field 1 is read as a
 * PendingIntent and field 2 as an IBinder.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentBinderCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    PendingIntent pendingIntent = null;
    IBinder iBinder = null;
    int end = ParcelHelper.readHeader(parcel);
    // Reads until the end offset given by the header; fields with other ids are skipped, and a
    // field absent from the parcel leaves its value null.
    while (parcel.dataPosition() < end) {
      int header = ParcelHelper.readFieldHeader(parcel);
      switch (ParcelHelper.getFieldId(header)) {
        case 1:
          pendingIntent = ParcelHelper.readParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        case 2:
          iBinder = ParcelHelper.readIBinder(parcel, header);
          break;
        default:
          ParcelHelper.skipUnknownField(parcel, header);
          break;
      }
    }
    ParcelHelper.validateParcelEnd(parcel, end);
    return new IntentBinderData(pendingIntent, iBinder);
  }

  @Override
  public final Object[] newArray(int i) {
    return new IntentBinderData[i];
  }
}
