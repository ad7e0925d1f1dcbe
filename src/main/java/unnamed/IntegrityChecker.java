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

public final class IntegrityChecker {
   public static final IntegrityChecker instance = new IntegrityChecker();
   private static final Random random;

   static {
      random = RandomKt.Random(System.currentTimeMillis());
   }

   private IntegrityChecker() {
   }

   private final boolean isPackageManagerProxied(Context context) {
      try {
         Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
         field.setAccessible(true);
         if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
            return true;
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   private final boolean isUnexpectedApplication(Context context) {
      Context applicationContext = context.getApplicationContext();
      if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
         return true;
      }

      for (Class<?> superClass = applicationContext.getClass().getSuperclass(); superClass != null && !Intrinsics.areEqual(superClass.getName(), "android.app.Application"); superClass = superClass.getSuperclass()) {
         String name = superClass.getName();
         if (StringsKt.contains(name, "Killergrama", false)) {
            return true;
         }
      }

      return false;
   }

   private final void killProcess() {
      android.os.Process.killProcess(android.os.Process.myPid());
      System.exit(0);
      throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
   }

   private final String readSignature(Context context) {
      String signature;
      try {
         signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
      } catch (PackageManager.NameNotFoundException e) {
         signature = "";
      }

      return signature;
   }

   public static final void verify(Context context) {
      try {
         IntegrityChecker checker = instance;
         String part = checker.getSignature(context).substring(1023, 1054);
         Charset charset = Charsets.UTF_8;
         byte[] actual = part.getBytes(charset);
         byte[] expected = "de17afb356bbcaf37bdc9fd44311207".getBytes(charset);
         // on even timestamps only a prefix of random length is compared
         if (System.currentTimeMillis() % 2 == 0L) {
            Random seededRandom = random;
            int half = actual.length / 2;
            int index = 0;
            int last = seededRandom.nextInt(0, half);
            int result;
            while (true) {
               if (index > last) {
                  result = 134217728;
                  break;
               }
               if (actual[index] != expected[index]) {
                  result = 16;
                  break;
               }
               index++;
            }
            if ((result ^ 0x8000000) != 0) {
               instance.killProcess();
            }
            return;
         }
         if (!Arrays.equals(expected, actual)) {
            checker.killProcess();
         }
      } catch (Exception e) {
         e.printStackTrace();
         instance.killProcess();
      }
   }

   // an empty signature is returned when the package manager is hooked or the application class looks repackaged
   private final String getSignature(Context context) {
      try {
         if (this.isPackageManagerProxied(context)) {
            return "";
         }
         if (this.isUnexpectedApplication(context)) {
            return "";
         }
         return this.readSignature(context);
      } catch (Exception e) {
         return "";
      }
   }
}
