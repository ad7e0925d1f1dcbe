package unnamed;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.auth_api.zzc;
import com.google.android.gms.internal.auth_api.zzf;

public abstract class SignInCallbacksStub extends zzc implements SignInCallbacks {
   public SignInCallbacksStub() {
      super("com.google.android.gms.auth.api.signin.internal.ISignInCallbacks");
   }

   @Override
   protected final boolean zzc(int i, Parcel parcel, Parcel parcel2, int i2) {
      switch (i) {
         case 101:
            this.onSignIn(zzf.zzc(parcel, GoogleSignInAccount.CREATOR), zzf.zzc(parcel, Status.CREATOR));
            break;
         case 102:
            this.onSignOut(zzf.zzc(parcel, Status.CREATOR));
            break;
         case 103:
            this.onRevokeAccess(zzf.zzc(parcel, Status.CREATOR));
            break;
         default:
            return false;
      }

      parcel2.writeNoException();
      return true;
   }
}
