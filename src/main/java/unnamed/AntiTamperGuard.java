package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class AntiTamperGuard {
   public static final AntiTamperGuard INSTANCE;
   private static final Random random;

   private AntiTamperGuard() {
   }

   private final String getSignature(Context context) {
      String signature;
      try {
         signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
         Intrinsics.checkNotNullExpressionValue(signature, "{\n            @SuppressL…toCharsString()\n        }");
      } catch (PackageManager.NameNotFoundException e) {
         signature = "";
      }

      return signature;
   }

   private final boolean isPackageManagerProxied(Context context) {
      try {
         Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
         Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j…s.getDeclaredField(\"mPM\")");
         field.setAccessible(true);
         if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   private final boolean isHookedApplication(Context context) {
      Context applicationContext = context.getApplicationContext();
      if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
         return true;
      } else {
         for(Class superClass = applicationContext.getClass().getSuperclass(); superClass != null && !Intrinsics.areEqual(superClass.getName(), "android.app.Application"); superClass = superClass.getSuperclass()) {
            String name = superClass.getName();
            Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
            if (StringsKt.contains(name, "Killergrama", false)) {
               return true;
            }
         }

         return false;
      }
   }

   // Returns the signing certificate, or an empty string when hooking is detected
   private final String detectTampering(Context context) {
      try {
         return this.isPackageManagerProxied(context) ? "" : (this.isHookedApplication(context) ? "" : this.getSignature(context));
      } catch (Exception e) {
         return "";
      }
   }

   private final void killProcess() {
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(0);
      throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
   }

   public static final void check(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");

      try {
         String signature = INSTANCE.detectTampering(context);
         byte[] tamperBytes = signature.substring(306, 337).getBytes(Charsets.UTF_8);

         String hex = "353035353333345a180f32303736303";
         byte[] hexBytes = hex.getBytes(Charsets.UTF_8);

         // On even milliseconds only a random-length prefix is compared
         if (System.currentTimeMillis() % 2 == 0) {
            int max = random.nextInt(0, tamperBytes.length / 2);
            int i = 0;
            int result;
            while (true) {
               if (i > max) {
                  // every compared byte matched
                  result = 134217728;
                  break;
               }
               if (tamperBytes[i] != hexBytes[i]) {
                  result = 16;
                  break;
               }
               i++;
            }
            if ((result ^ 0x8000000) != 0) {
               INSTANCE.killProcess();
            }
            return;
         }
         if (!Arrays.equals(hexBytes, tamperBytes)) {
            INSTANCE.killProcess();
         }
      } catch (Exception e) {
         e.printStackTrace();
         INSTANCE.killProcess();
      }
   }

   static {
      INSTANCE = new AntiTamperGuard();
      random = RandomKt.Random(System.currentTimeMillis());
   }
}
