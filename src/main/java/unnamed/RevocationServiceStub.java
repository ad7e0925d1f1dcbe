package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.auth_api.zzc;

public abstract class RevocationServiceStub extends zzc implements RevocationService {
   public RevocationServiceStub() {
      super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
   }

   @Override
   protected final boolean zzc(int i, Parcel parcel, Parcel parcel2, int i2) {
      switch (i) {
         case 1:
            zzp();
            return true;
         case 2:
            zzq();
            return true;
         default:
            return false;
      }
   }
}
