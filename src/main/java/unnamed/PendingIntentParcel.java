/*
 * Parcelable wrapper that holds a non-null PendingIntent and writes it as field 1 inside an object
 * header, with CREATOR for reading it back.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcel extends BaseParcelable {
    public static final Parcelable.Creator<PendingIntentParcel> CREATOR = new PendingIntentParcelCreator();

    private final PendingIntent pendingIntent;

    public PendingIntentParcel(PendingIntent _PendingIntent) {
        pendingIntent = ArgumentChecks.checkNotNull(_PendingIntent);
    }

    public final PendingIntent getPendingIntent() {
        return this.pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int position) {
        // The header start returned here is needed to close the object afterwards; the position
        // argument is passed on as the parcelable write flags.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, getPendingIntent(), position, false);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
