package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class ListStatusResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = ParcelUtils.validateObjectHeader(parcel);
    ArrayList items = null;
    Status status = null;
    while (parcel.dataPosition() < end) {
      int header = ParcelUtils.readHeader(parcel);
      switch (ParcelUtils.getFieldId(header)) {
        case 1:
          items = ParcelUtils.createTypedList(
            parcel, header, ListItem2.CREATOR);
          break;
        case 2:
          status = ParcelUtils.createParcelable(
              parcel, header, Status.CREATOR);
          break;
        default:
          ParcelUtils.skipUnknownField(parcel, header);
      }
    }
    ParcelUtils.ensureAtEnd(parcel, end);
    return new ListStatusResult(items, status);
  }

  @Override
  public final Object[] newArray(int i) {
    return new ListStatusResult[i];
  }
}
