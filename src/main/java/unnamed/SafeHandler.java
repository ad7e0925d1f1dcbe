package unnamed;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.zzfps;

public final class SafeHandler extends zzfps {

  public SafeHandler(Looper looper) {
    super(looper);
  }

  @Override
  public final void handleMessage(Message msg) {
    try {
      super.handleMessage(msg);
    } catch (Exception e) {
      ServiceLocator.getReporter().zzu(e, "AdMobHandler.handleMessage");
    }
  }

  @Override
  protected final void zza(Message msg) {
    try {
      super.zza(msg);
    } catch (Throwable th) {
      ServiceLocator.getUtilities();
      ThrowableReporter.report(ServiceLocator.getReporter().zzc(), th);
      throw th;
    }
  }
}
