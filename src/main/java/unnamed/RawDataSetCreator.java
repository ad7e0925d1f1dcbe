/*
 * Rebuilds a RawDataSet from a Parcel by reading tagged fields until the object's end offset.
 * Field 1 supplies an int and field 3 a list of RawDataPoint; any other field id is skipped.
 * Fields that never appear keep their defaults of 0 and null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fitness.data.RawDataPoint;
import com.google.android.gms.fitness.data.RawDataSet;

import java.util.ArrayList;

public final class RawDataSetCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelHelper.beginHeader(parcel);
        int intValue = 0;
        
        ArrayList points = null;
        
        // Fields may come in any order; each header gives the id and size used by the reads and
        // the skip.
        while (parcel.dataPosition() < end) {
            int header = ParcelHelper.readHeader(parcel);
            switch (ParcelHelper.getFieldId(header)) {
                case 1:
                    intValue = ParcelHelper.readInt(parcel, header);
                    break;
                    
                case 3:
                    points = ParcelHelper.readTypedList(parcel, header, RawDataPoint.CREATOR);
                    break;
                    
                default:
                    ParcelHelper.skipField(parcel, header);
                    break;
            }
        }
        
        ParcelHelper.finishHeader(parcel, end);
        return new RawDataSet(intValue, points);
    }

    @Override
    public final Object[] newArray(int i) {
        // Parcelable array factory; the elements start as null.
        return new RawDataSet[i];
    }
}
