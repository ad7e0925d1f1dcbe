/*
 * Rebuilds a SourcedDataSet from a parcel by reading field headers up to the end offset of the
 * object header. Field 1 is decoded as the DataSetOrigin and field 2 as the DataSet.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.DataSet;

public final class SourcedDataSetCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateObjectHeader(parcel);
        DataSetOrigin origin = null;
        DataSet dataSet = null;

        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(header)) {
                case 1:
                    origin = ParcelUtils.createParcelable(parcel, header, DataSetOrigin.CREATOR);
                    continue;
                case 2:
                    dataSet = ParcelUtils.createParcelable(parcel, header, DataSet.CREATOR);
                    continue;
                // Unknown field ids are skipped, so the extra fields are stepped over, and fields
                // missing from the parcel stay null.
                default:
                    ParcelUtils.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Given the end offset once the loop has consumed the fields.
        ParcelUtils.ensureAtEnd(parcel, end);
        return new SourcedDataSet(origin, dataSet);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SourcedDataSet[size];
    }
}
