package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class DialogHelper {

    public static final DialogHelper INSTANCE = new DialogHelper();

    private static final Random random = RandomKt.Random(System.currentTimeMillis());

    private DialogHelper() {
    }

    private final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    // Returns an empty string when the package manager or the application class look tampered with
    private final String getSafeSignature(Context context) {
        try {
            if (isProxied(context) || hasWrappedApplication(context)) {
                return "";
            }
            return readSignature(context);
        } catch (Exception e) {
            return "";
        }
    }

    private final boolean isProxied(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            Class cla = field.get(context.getPackageManager()).getClass();
            if (Proxy.isProxyClass(cla)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final boolean hasWrappedApplication(Context context) {
        Context appContext = context.getApplicationContext();
        if (!Intrinsics.areEqual(appContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        for (Class superClass = appContext.getClass().getSuperclass(); superClass != null && !Intrinsics.areEqual(superClass.getName(), "android.app.Application"); superClass = superClass.getSuperclass()) {

            String name = superClass.getName();
            Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
            if (StringsKt.contains(name, "Killergrama", false)) {
                    return true;
            }
        }
        return false;
    }

    private final String readSignature(Context context) {
        try {
            @SuppressLint({"PackageManagerGetSignatures", "FixIntents"})
            Signature signature = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
            String charsString = signature.toCharsString();
            Intrinsics.checkNotNullExpressionValue(charsString, "{\n            @SuppressL\u2026toCharsString()\n        }");
            return charsString;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    // Compares a slice of the signing certificate with the expected value and ends the process on a mismatch
    public final static void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            DialogHelper instance = INSTANCE;
            String signStr = instance.getSafeSignature(context).substring(1007, 1038);
            Intrinsics.checkNotNullExpressionValue(signStr, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = signStr.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] keyBytes = "9c30e63ffd51563ede17afb356bbcaf".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % 2 == 0L) {
                // Only a random prefix of the slice is compared
                int bound = random.nextInt(0, bytes.length / 2);
                int i = 0;
                int flag;
                while (true) {
                    if (i > bound) {
                        flag = 0x8000000;
                        break;
                    }
                    if (bytes[i] != keyBytes[i]) {
                        flag = 0x10;
                        break;
                    }
                    i++;
                }
                if ((flag ^ 0x8000000) != 0) {
                    INSTANCE.killApp();
                }
                return;
            }
            if (!Arrays.equals(keyBytes, bytes)) {
                instance.killApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killApp();
        }
    }
}
