package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.List;

public final class StatusResult extends BaseParcelable implements Result {
    private final List items;

    private final String message;
    public static final Parcelable.Creator<StatusResult> CREATOR = new ResultCreator();

    public StatusResult(List list, String str) {
        this.items = list;
        this.message = str;
    }

    public final Status getStatus() {
        if (this.message != null) {
            return Status.l;
        }
        return Status.p;
    }

    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.items;
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeList(parcel, 1, list, false);
        ParcelWriter.writeString(parcel, 2, this.message, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
