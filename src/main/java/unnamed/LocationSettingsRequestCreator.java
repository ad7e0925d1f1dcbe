/*
 * Rebuilds a LocationSettingsRequest from a Parcel written as tagged fields. It reads headers up
 * to the end offset from validateHeader, fills each field by its id, and then calls ensureAtEnd.
 * Fields absent from the parcel keep their defaults, null or false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationSettingsRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        ArrayList arrayList = null;
        boolean flagTwo = false;
        boolean flagThree = false;
        LocationSettingsExtras extras = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            int w = ParcelUtils.getFieldId(header);
            if (w == 1) {
                arrayList = ParcelUtils.createTypedList(parcel, header, LocationRequest.CREATOR);
            } else if (w == 2) {
                flagTwo = ParcelUtils.readBoolean(parcel, header);
            } else if (w == 3) {
                flagThree = ParcelUtils.readBoolean(parcel, header);
            } else if (w != 5) {
                ParcelUtils.skipField(parcel, header);
            } else {
                extras = ParcelUtils.createParcelable(parcel, header, LocationSettingsExtras.CREATOR);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new LocationSettingsRequest(arrayList, flagTwo, flagThree, extras);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LocationSettingsRequest[i];
    }
}
