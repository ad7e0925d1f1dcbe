/*
 * Holds an error message and code that can be written to a Parcel, built directly or from a
 * Throwable, and turned into an ErrorInfo. writeToParcel stores the message as field 1 and the
 * code as field 2 inside one header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.zzfeo;
import com.google.android.gms.internal.ads.zzftl;

public final class ErrorParcel extends BaseParcelable {
    public static final Parcelable.Creator<ErrorParcel> CREATOR = new ErrorParcelCreator();
    public final int errorCode;
    public final String message;

    ErrorParcel(String message, int code) {
        // A null message is stored as an empty string, so message is never null.
        this.message = message == null ? "" : message;
        this.errorCode = code;
    }

    public static ErrorParcel fromThrowable(Throwable throwable) {
        com.google.android.gms.ads.internal.client.c1 parsedError = zzfeo.zza(throwable);
        // The code always comes from the parsed result's a. Its b replaces the message only when
        // zzd holds for the throwable's own message.
        return new ErrorParcel(zzftl.zzd(throwable.getMessage()) ? parsedError.b : throwable.getMessage(), parsedError.a);
    }

    public final ErrorInfo toErrorInfo() {
        return new ErrorInfo(this.message, this.errorCode);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        String str = this.message;
        int beginHeader = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 1, str, false);
        ParcelWriter.writeInt(parcel, 2, this.errorCode);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
