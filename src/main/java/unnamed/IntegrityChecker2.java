/*
 * Reads the app's first signing signature and kills the process unless a fixed slice of it matches
 * an embedded string. Reading is skipped, yielding an empty string, when the package manager's
 * inner field is a dynamic proxy or the application class looks replaced. verifyIntegrity compares
 * either the whole slice or, on even milliseconds, a random-length prefix of it. Any exception
 * along the way also ends the process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.random.RandomKt;
import kotlin.random.Random;

/**
 * Checks the app signature and kills the process when it does not match.
 */
public final class IntegrityChecker2 {
  public static final IntegrityChecker2 INSTANCE = new IntegrityChecker2();
  private static final Random seedSource =
      RandomKt.Random(System.currentTimeMillis());

  private IntegrityChecker2() {}

  /**
   * Kills the current process by pid, then calls System.exit. The throw after them is reached only
   * if exit returns.
   */
  private final void killProcess() {
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(0);

    throw new RuntimeException("System.exit returned normally, " +
        "while it was supposed to halt JVM.");
  }

  private final String getSafeSignature(Context context) {
    try {
      // Either detection returns an empty string, which makes the later slice fail and so leads to
      // termination.
      if (isProxiedPackageManager(context) || isHookedApplication(context)) return "";
      return readSignatureChars(context);
    } catch (Exception e) {
      return "";
    }
  }

  private final boolean isProxiedPackageManager(Context context) {
    try {
      // Reads the package manager's mPM field by reflection and treats a java.lang.reflect.Proxy
      // there as interception. Reflection failures are logged and count as not proxied.
      Field mPM = context.getPackageManager().getClass().getDeclaredField("mPM");
      mPM.setAccessible(true);
      if (Proxy.isProxyClass(mPM.get(context.getPackageManager()).getClass()))
        return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  private final boolean isHookedApplication(Context context) {
    Context application = context.getApplicationContext();
    // The application class must have the simple name App, and no superclass below
    // android.app.Application may contain the given substring. Otherwise the app counts as hooked.
    if (!Intrinsics.areEqual(application.getClass().getSimpleName(), "App"))
      return true;
    Class<?> superClass = application.getClass().getSuperclass();
    while (superClass != null &&
        !Intrinsics.areEqual(superClass.getName(), "android.app.Application")) {
      String name = superClass.getName();
      Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
      if (StringsKt.contains(name, "Killergrama", false))
        return true;
      superClass = superClass.getSuperclass();
    }
    return false;
  }

  private final String readSignatureChars(Context context) {
    try {
      PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      // Only the first signature is read; an unknown package name yields an empty string.
      Signature signature = pi.signatures[0];
      String signatureChars = signature.toCharsString();
      Intrinsics.checkNotNullExpressionValue(signatureChars, "{\n            @SuppressL\u2026toCharsString()\n        }");
      return signatureChars;
    } catch (PackageManager.NameNotFoundException e) {
      return "";
    }
  }

  public static void verifyIntegrity(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    try {
      IntegrityChecker2 guard = IntegrityChecker2.INSTANCE;
      String signature = guard.getSafeSignature(context);
      // Any signature shorter than 732 characters makes substring throw, and the catch turns that
      // into termination.
      String signaturePart = signature.substring(701, 732);
      Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      Charset charset2 = Charsets.UTF_8;
      byte[] arr1 = signaturePart.getBytes(charset2);
      Intrinsics.checkNotNullExpressionValue(arr1, "this as java.lang.String).getBytes(charset)");

      String expected = "252d6e05135eea8030386c2e5465524";
      Charset charset3 = Charsets.UTF_8;
      byte[] arr2 = expected.getBytes(charset3);
      Intrinsics.checkNotNullExpressionValue(arr2, "this as java.lang.String).getBytes(charset)");
      long seed = System.currentTimeMillis();
      // The check is chosen by the parity of the current time. For example, 1001 ms takes the full
      // Arrays.equals path and 1002 ms takes the prefix path.
      if ((seed % 2) == 0) {
        // Compare only a random-length prefix of the signature bytes
        Random random = seedSource;
        // Picks a last index from 0 up to, but not including, half the byte length. Bytes 0
        // through that index must match.
        int i = random.nextInt(0, arr1.length / 2);
        int result = 268435456;
        if (0 <= i) {
          int index = 0;
          while (true) {
            if (arr1[index] != arr2[index]) {
              result = 4096;
              break;
            }
            if (index == i) break;
            ++index;
          }
        }
        // Shifting left and then unsigned right by 8 zeroes the top byte. So 268435456 (bit 28)
        // becomes 0, meaning a match, while 4096 stays 4096, meaning a mismatch.
        int masked = result << 8 >>> 8;
        boolean matches = (masked == 0x0);
        if (!(matches)) IntegrityChecker2.INSTANCE.killProcess();
      } else if (!Arrays.equals(arr2, arr1)) {
        IntegrityChecker2.INSTANCE.killProcess();
      }
    } catch (Exception e) {
      e.printStackTrace();
      IntegrityChecker2.INSTANCE.killProcess();
    }
  }
}
