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

/**
 * Runtime signature guard: kills the process when the signing certificate
 * does not contain the expected fragment.
 */
public final class SignatureGuard {

    public static final SignatureGuard INSTANCE = new SignatureGuard();

    private static final Random seed = RandomKt.Random(System.currentTimeMillis());

    private SignatureGuard() {
    }

    private final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String getSignatureOrEmpty(Context context) {
        String signature;
        try {
            if (isProxiedPackageManager(context)) {
                signature = "";
            } else if (isTamperedApplication(context)) {
                signature = "";
            } else {
                signature = readSignature(context);
            }
        } catch (Exception e) {
            signature = "";
        }
        return signature;
    }

    private final boolean isProxiedPackageManager(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final boolean isTamperedApplication(Context context) {
        Context application = context.getApplicationContext();
        if (!Intrinsics.areEqual(application.getClass().getSimpleName(), "App")) {
            return true;
        }
        Class<?> cls = application.getClass().getSuperclass();
        while (true) {
            if (cls == null) {
                return false;
            }
            if (Intrinsics.areEqual(cls.getName(), "android.app.Application")) {
                return false;
            }
            String superName = cls.getName();
            Intrinsics.checkNotNullExpressionValue(superName, "superClass.name");
            if (StringsKt.contains(superName, "Killergrama", false)) {
                return true;
            }
            cls = cls.getSuperclass();
        }
    }

    private final String readSignature(Context context) {
        try {
            String charsString = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(charsString, "{\n            @SuppressL…toCharsString()\n        }");
            return charsString;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static final void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            SignatureGuard guard = INSTANCE;
            String signature = guard.getSignatureOrEmpty(context);
            String expected = signature.substring(1724, 1755);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = expected.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] bytes2 = "13e38c436da27ab375902995cb31a25".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes2, "this as java.lang.String).getBytes(charset)");
            long seedValue = System.currentTimeMillis() % 2L;
            if (seedValue == 0) {
                // Compare only a random-length prefix
                int upper = SignatureGuard.seed.nextInt(0, bytes.length / 2);
                int result = 134217728;
                for (int i = 0; i <= upper; i++) {
                    if (bytes[i] != bytes2[i]) {
                        result = 16;
                        break;
                    }
                }
                if ((result ^ 0x8000000) != 0) {
                    guard.killApp();
                }
            } else {
                if (!Arrays.equals(bytes2, bytes)) {
                    guard.killApp();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killApp();
        }
    }
}
