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

public final class IntegrityChecker3 {
    public static final IntegrityChecker3 INSTANCE = new IntegrityChecker3();
    private static final Random random = RandomKt.Random(System.currentTimeMillis());

    private IntegrityChecker3() {
    }

    private final void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String getSignature(Context context) {
        try {
            if (isProxiedPackageManager(context)) {
                return "";
            }
            if (hasSuspiciousApplication(context)) {
                return "";
            }
            return readSignatureChars(context);
        } catch (Exception e) {
            return "";
        }
    }

    private final boolean isProxiedPackageManager(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final boolean hasSuspiciousApplication(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        Class<?> superclass = applicationContext.getClass().getSuperclass();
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

    private final String readSignatureChars(Context context) {
        try {
            String signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(signature, "{\n            @SuppressL\u2026toCharsString()\n        }");
            return signature;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static final void verify(Context markerTag) {
        Intrinsics.checkNotNullParameter(markerTag, "context");
        try {
            IntegrityChecker3 integrityChecker3 = INSTANCE;
            String signature = integrityChecker3.getSignature(markerTag);
            String substring = signature.substring(1485, 1516);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "b95b124cba2122bd153aca994ea1619".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % 2 == 0) {
                // compare only a random-length prefix of the expected bytes
                int nextInt = random.nextInt(0, bytes.length / 2);
                int i = 0;
                boolean matches = true;
                while (true) {
                    if (i <= nextInt) {
                        if (bytes[i] != bytes2[i]) {
                            matches = false;
                            break;
                        }
                        i++;
                    } else {
                        break;
                    }
                }
                if (!matches) {
                    INSTANCE.killProcess();
                    return;
                }
                return;
            } else if (!Arrays.equals(bytes2, bytes)) {
                integrityChecker3.killProcess();
                return;
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killProcess();
        }
    }
}
