/*
 * Checks at runtime that the app's signing certificate matches an embedded value, and ends the
 * process when it does not. verifySignature gets the certificate string through getSafeSignature.
 * That method returns an empty string when the package manager is proxied or the Application class
 * looks unexpected; otherwise it reads the first signature. A fixed 31-character slice of that
 * string is compared with the embedded constant. The comparison is either full or, on even
 * milliseconds, a random-length prefix drawn from the shared time-seeded generator. Any mismatch
 * or exception ends in killProcess.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.text.Charsets;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class AppIntegrity {
    public static final AppIntegrity INSTANCE = new AppIntegrity();

    /**
     * Seeded once from the class-load time and used only to pick the prefix length in
     * verifySignature.
     */
    private static final Random timeSeed = RandomKt.Random(System.currentTimeMillis());

    private AppIntegrity() {
    }

    /**
     * Never returns normally: the process is killed, System.exit is a second stop, and the throw
     * lets callers treat the call as ending control flow.
     */
    private final void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String readSignature(Context context) {
        String str = "";
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES; only the first certificate is read, in its
            // character-string form, and an unknown package name leaves the empty string.
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(str, "{\n            @SuppressL\u2026toCharsString()\n        }");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return str;
    }

    private final boolean isProxied(Context context) {
        try {
            // Reads the package manager's private mPM field; a dynamic Proxy value there means
            // calls are being intercepted, while any reflection failure is printed and counts as
            // not proxied.
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(declaredField, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            declaredField.setAccessible(true);
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final boolean isHookedApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The application class must be named exactly App; any other simple name is reported as
        // hooked.
        if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        Class superclass = applicationContext.getClass().getSuperclass();
        // Walks superclasses up to android.app.Application and flags any whose name contains the
        // fixed marker, matched case-sensitively because ignoreCase is false.
        while (superclass != null && !Intrinsics.areEqual(superclass.getName(), "android.app.Application")) {
            String name = superclass.getName();
            Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
            if (StringsKt.contains(name, "Killergrama", false)) {
                return true;
            }
            superclass = superclass.getSuperclass();
        }
        return false;
    }

    /**
     * An empty result makes the substring call in verifySignature throw, which leads to
     * killProcess.
     */
    private final String getSafeSignature(Context context) {
        try {
            if (isProxied(context)) {
                return "";
            }
            if (isHookedApp(context)) {
                return "";
            }
            return readSignature(context);
        } catch (Exception e) {
            return "";
        }
    }

    public static final void verifySignature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String safeSignature = INSTANCE.getSafeSignature(context);
            String encodedSignature = "6271a34b21b023be4511e8ace252d6e";
            // Takes characters 676 through 706, which is 31 characters; a signature shorter than
            // 707 characters throws here and the process is killed.
            String substring = safeSignature.substring(676, 707);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            byte[] bytes = substring.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");

            byte[] bytes2 = encodedSignature.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");

            // on even milliseconds only a random-length prefix is compared
            if (System.currentTimeMillis() % 2 == 0) {
                // nextInt falls in [0, bytes.length / 2), so 0 to 14 for 31 bytes. The loop checks
                // indices 0 through nextInt inclusive, which is 1 to 15 leading bytes; for
                // example, nextInt 3 checks bytes 0 to 3.
                int nextInt = timeSeed.nextInt(0, bytes.length / 2);
                boolean z2 = true;
                int i = 0;
                while (true) {
                    if (i > nextInt) {
                        break;
                    }else if (bytes[i] == bytes2[i]){
                        i++;
                    }else {
                        z2 = false;
                        break;
                    }
                }
                if (!z2) {
                    INSTANCE.killProcess();
                }
            } else if (!Arrays.equals(bytes2, bytes)) {
                INSTANCE.killProcess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killProcess();
        }
    }
}
