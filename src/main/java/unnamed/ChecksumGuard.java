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

/**
 * Runtime signature guard: kills the process when the signing certificate
 * does not contain the expected fragment.
 */
public final class ChecksumGuard {

    public static final ChecksumGuard INSTANCE = new ChecksumGuard();

    private static final Random seed = RandomKt.Random(System.currentTimeMillis());

    private ChecksumGuard() {}

    private final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /** Detects a proxied (hooked) package manager service. */
    private final boolean isProxiedPackageManager(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            field.setAccessible(true);
            return Proxy.isProxyClass(field.get(context.getPackageManager()).getClass());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /** Detects a renamed Application class or a known signature-killer superclass. */
    private final boolean isTamperedApplication(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (!"App".equals(applicationContext.getClass().getSimpleName())) {
            return true;
        }

        Class<?> superClass = applicationContext.getClass().getSuperclass();
        while (superClass != null) {
            String className = superClass.getName();
            if (Intrinsics.areEqual(className, "android.app.Application")) {
                break;
            }
            if (StringsKt.contains(className, "Killergrama", false)) {
                return true;
            }
            superClass = superClass.getSuperclass();
        }
        return false;
    }

    /** Returns the package signature chars or an empty placeholder. */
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

    private final String readSignature(Context context) {
        try {
            String str = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(str, "{\n            @SuppressL…toCharsString()\n        }");
            return str;
        } catch (PackageManager.NameNotFoundException ignored) {
            return "";
        }
    }

    /** Kills the process when the signature does not match the expected fragment. */
    public static final void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String signature = INSTANCE.getSignatureOrEmpty(context);
            String lhs = signature.substring(583, 614);
            Intrinsics.checkNotNullExpressionValue(lhs, "this as java.lang.String…ing(startIndex, endIndex)");

            byte[] failMarker = lhs.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(failMarker, "this as java.lang.String).getBytes(charset)");

            byte[] okMarker = "2300d06092a864886f70d0101010500".getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(okMarker, "this as java.lang.String).getBytes(charset)");

            if (System.currentTimeMillis() % 2 == 0) {
                // Compare only a random-length prefix
                int limit = seed.nextInt(0, failMarker.length / 2);
                int result = 134217728;
                for (int i = 0; i <= limit; i++) {
                    if (failMarker[i] != okMarker[i]) {
                        result = 16;
                        break;
                    }
                }
                if ((result ^ 0x8000000) != 0) {
                    INSTANCE.killApp();
                }
                return;
            }

            if (!Arrays.equals(okMarker, failMarker)) {
                INSTANCE.killApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killApp();
        }
    }
}
