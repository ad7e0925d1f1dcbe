/*
 * Binder stub that receives sign-in callback transactions under the ISignInCallbacks descriptor.
 * zaa reads the parcel arguments for each code it knows, writes a no-exception reply and returns
 * true, and returns false for any other code. Only code 8 passes its data on, handing the
 * SignInResponse to onSignInComplete, which is left to subclasses through SignInCallbacks.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;

public abstract class BaseAdapter2 extends zab implements SignInCallbacks {

    public BaseAdapter2() {
        // The descriptor must match the interface name the remote caller uses for these
        // transactions.
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean zaa(int code, Parcel data, Parcel reply, int flags) {
        // only transaction 8 is handled; the others are read and discarded
        switch (code) {
            case 3: {
                ConnectionFailure connectionFailure = (ConnectionFailure) zac.zaa(data, ConnectionFailure.CREATOR);
                SignInResultParcel authResponse = (SignInResultParcel) zac.zaa(data, SignInResultParcel.CREATOR);
                zac.zab(data);
            }
            break;
            case 4: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                zac.zab(data);
            }
            break;
            case 6: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                zac.zab(data);
            }
            break;
            case 7: {
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount googleAccount = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                zac.zab(data);
                break;
            }
            case 8:
                SignInResponse response = (SignInResponse) zac.zaa(data, SignInResponse.CREATOR);
                zac.zab(data);
                // Called only after the argument has been read from the parcel.
                onSignInComplete(response);
                break;
            case 9:
                StatusResult statusResult = (StatusResult) zac.zaa(data, StatusResult.CREATOR);
                zac.zab(data);
                break;
            default:
                // Codes 1, 2, 5 and any above 9 return false and get no reply written.
                return false;
        }
        // The reply is written for every code listed above, including those whose arguments are
        // discarded.
        reply.writeNoException();
        return true;
    }
}
