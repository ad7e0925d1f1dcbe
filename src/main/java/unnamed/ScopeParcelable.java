/*
 * Parcels a version code, two int values and a Scope array under field ids 1 to 4, and exposes
 * ScopeParcelableCreator as its Parcelable CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class ScopeParcelable extends BaseParcelable {

    public static final Parcelable.Creator<ScopeParcelable> CREATOR = new ScopeParcelableCreator();

    final int versionCode;
    private final int typeValue;
    private final int countValue;

    @Deprecated
    private final Scope[] scopes;

    ScopeParcelable(int versionCode, int typeValue, int countValue, Scope[] scopes) {
        this.versionCode = versionCode;
        this.typeValue = typeValue;
        this.countValue = countValue;
        this.scopes = scopes;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position from ParcelWriter.a goes to ParcelWriter.b after the last field, so any new
        // field belongs between these calls; the parcel flags are passed on with the scopes.
        int headerPosition = ParcelWriter.a(parcel);
        ParcelWriter.s(parcel, 1, this.versionCode);
        ParcelWriter.s(parcel, 2, this.typeValue);
        ParcelWriter.s(parcel, 3, this.countValue);
        ParcelWriter.H(parcel, 4, this.scopes, i, false);
        ParcelWriter.b(parcel, headerPosition);
    }
}
