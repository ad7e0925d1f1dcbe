package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class AppIntegrityGuard2 {

  public static final AppIntegrityGuard2 INSTANCE = new AppIntegrityGuard2();

  private static final Random clock = RandomKt.Random(System.currentTimeMillis());

  private AppIntegrityGuard2() {
  }

  private final void killApp() {
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(0);
    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
  }

  private final String getSafeSignature(Context context) {
    String signature;
    try {
      if (this.isPackageManagerProxied(context)) {
        signature = "";
      } else if (this.isHooked(context)) {
        signature = "";
      } else {
        signature = this.getAppSignature(context);
      }
    } catch (Exception e) {
      signature = "";
    }

    return signature;
  }

  private final boolean isPackageManagerProxied(Context context) {
    boolean proxied = false;

    try {
      Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
      field.setAccessible(true);
      if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
        proxied = true;
      } else {
        proxied = false;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return proxied;
  }

  private final boolean isHooked(Context context) {
    Context applicationContext = context.getApplicationContext();
    if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
      return true;
    }
    for (Class superClass = applicationContext.getClass().getSuperclass(); superClass != null
        && !Intrinsics.areEqual(superClass.getName(), "android.app.Application");
        superClass = superClass.getSuperclass()) {
      String name = superClass.getName();
      if (StringsKt.contains(name, "Killergrama", false)) {
        return true;
      }
    }

    return false;
  }

  private final String getAppSignature(Context context) {
    String signature;
    try {
      PackageManager packageManager = context.getPackageManager();
      signature = packageManager.getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
    } catch (PackageManager.NameNotFoundException e) {
      signature = "";
    }

    return signature;
  }

  /**
   * Kills the process unless characters 1159 to 1190 of the signing certificate match the
   * expected fragment. On even milliseconds only a random leading part is compared.
   */
  public static final void verifySignature(Context context) {
    boolean matches;
    int limit;

    try {
      AppIntegrityGuard2 guard = INSTANCE;
      String fragment = guard.getSafeSignature(context).substring(1159, 1190);
      int index = 0;
      Charset charset = Charsets.UTF_8;
      byte[] actual = fragment.getBytes(charset);
      byte[] expected = "10001a321301f301d0603551d0e0416".getBytes(charset);
      if (System.currentTimeMillis() % 2L == 0L) {
        limit = clock.nextInt(0, actual.length / 2);

        while (true) {
          if (index > limit) {
            matches = true;
            break;
          }

          if (actual[index] != expected[index]) {
            matches = false;
            break;
          }
          ++index;
        }

        if (!matches) {
          INSTANCE.killApp();
        }
      } else if (!Arrays.equals(expected, actual)) {
        INSTANCE.killApp();
      }

    } catch (Exception e) {
      e.printStackTrace();
      INSTANCE.killApp();
    }
  }
}
