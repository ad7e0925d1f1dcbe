package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class SignatureVerifier2 {
   public static final SignatureVerifier2 INSTANCE = new SignatureVerifier2();
   private static final Random random;

   static {
      random = RandomKt.Random(System.currentTimeMillis());
   }

   private SignatureVerifier2() {
   }

   private final void killProcess() {
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(0);
      throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
   }

   private final String getVerifiedSignature(Context context) {
      try {
         return this.isHooked(context) ? "" : (this.isModifiedApp(context) ? "" : this.readSignature(context));
      } catch (Exception e) {
         return "";
      }
   }

   private final boolean isHooked(Context context) {
      boolean hooked = false;

      try {
         Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
         Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j…s.getDeclaredField(\"mPM\")");
         field.setAccessible(true);
         if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
            hooked = true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return hooked;
   }

   private final boolean isModifiedApp(Context context) {
      Context app = context.getApplicationContext();
      if (!Intrinsics.areEqual(app.getClass().getSimpleName(), "App")) {
         return true;
      } else {
         boolean modified = false;

         for(Class superClass = app.getClass().getSuperclass(); superClass != null; superClass = superClass.getSuperclass()) {
            if (Intrinsics.areEqual(superClass.getName(), "android.app.Application")) {
               break;
            }

            String name = superClass.getName();
            Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
            if (StringsKt.contains(name, "Killergrama", false)) {
               modified = true;
            }
         }

         return modified;
      }
   }

   private final String readSignature(Context context) {
      try {
         String signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
         Intrinsics.checkNotNullExpressionValue(signature, "{\n            @SuppressL…toCharsString()\n        }");
         return signature;
      } catch (PackageManager.NameNotFoundException e) {
         return "";
      }
   }

   public static final void verify(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      try {
         SignatureVerifier2 verifier = INSTANCE;
         String data = verifier.getVerifiedSignature(context).substring(1197, 1228);
         Intrinsics.checkNotNullExpressionValue(data, "this as java.lang.String…ing(startIndex, endIndex)");
         Charset charset = Charsets.UTF_8;
         byte[] actual = data.getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
         byte[] expected = "83845424b7d1ec0a1a91305afae61f7".getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
         if (System.currentTimeMillis() % (long)2 == 0L) {
            // on this path only a prefix of random length is compared
            int end = random.nextInt(0, actual.length / 2);
            boolean matches = true;
            for (int index = 0; index <= end; index++) {
               if (actual[index] != expected[index]) {
                  matches = false;
                  break;
               }
            }

            if (!matches) {
               INSTANCE.killProcess();
            }
            return;
         }

         if (!Arrays.equals(expected, actual)) {
            verifier.killProcess();
         }
      } catch (Exception e) {
         e.printStackTrace();
         INSTANCE.killProcess();
      }

   }
}
