/*
 * Rebuilds a SignInResultParcel from a header-framed parcel, reading fields by id until the
 * recorded end. Field 1 holds the flag, field 2 the code and field 3 an optional Intent. Unknown
 * ids are skipped, and fields that are absent stay at 0 or null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.validateHeader(parcel);
        int code = 0;
        int flag = 0;
        Intent intentNull = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            switch (ParcelUtils.getFieldId(header)) {
                case 1: {
                    flag = ParcelUtils.readInt(parcel, header);
                    break;
                }
                case 2: {
                    code = ParcelUtils.readInt(parcel, header);
                    break;
                }
                case 3: {
                    intentNull = ParcelUtils.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                }
                default: {
                    ParcelUtils.skipField(parcel, header);
                }
            }
        }
        // Confirms that reading stopped exactly at the object's end position.
        ParcelUtils.ensureAtEnd(parcel, end);
        // Field 1 is passed as the first argument and field 2 as the second, so the constructor's
        // order differs from the local names' declaration order.
        return new SignInResultParcel(flag, code, intentNull);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResultParcel[i];
    }
}
