/*
 * Rebuilds a SignInConfiguration from a Parcel by scanning tagged fields up to the record's end:
 * field 2 gives a string, field 5 gives a GoogleSignInOptions, and every other field is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int i) {
        return new SignInConfiguration[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtils.readObjectEnd(parcel);
        String str = null;
        GoogleSignInOptions googleSignInOptions = null;
        // Fields may arrive in any order; an absent field leaves its value null, and a repeated id
        // keeps the last value read.
        while (parcel.dataPosition() < end) {
            int header = ParcelUtils.readHeader(parcel);
            int fieldId = ParcelUtils.getFieldId(header);
            if (fieldId == 2) {
                str = ParcelUtils.readString(parcel, header);
            } else if (fieldId != 5) {
                ParcelUtils.skipField(parcel, header);
            } else {
                googleSignInOptions = ParcelUtils.readParcelable(parcel, header, GoogleSignInOptions.CREATOR);
            }
        }
        ParcelUtils.ensureAtEnd(parcel, end);
        return new SignInConfiguration(str, googleSignInOptions);
    }
}
