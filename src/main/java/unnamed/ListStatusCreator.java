package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

/**
 * Rebuilds a ResultResponse from a Parcel in a field-header layout: validateObjectHeader yields
 * the end position, then each field header is read and dispatched by its id until that position is
 * reached. Field 1 becomes a typed list of ResultEntry and field 2 a Status; headers with other
 * ids go to skipUnknownField.
 */
public final class ListStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        ArrayList list = null;
        Status status = null;
        // A field that never appears leaves list or status null in the returned ResultResponse; a
        // repeated field keeps only its last value.
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            int fieldId = ParcelUtils.getFieldId(header);
            if (fieldId == 1) {
                list = ParcelUtils.createTypedList(parcel, header, ResultEntry.CREATOR);
            } else if (fieldId == 2) {
                status = ParcelUtils.createParcelable(parcel, header, Status.CREATOR);
            } else {
                ParcelUtils.skipUnknownField(parcel, header);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new ResultResponse(list, status);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Typed as ResultResponse so arrays match the objects createFromParcel returns.
        return new ResultResponse[i];
    }
}
