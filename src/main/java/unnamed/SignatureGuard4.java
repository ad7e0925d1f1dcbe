package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class SignatureGuard4 {
    public static final SignatureGuard4 INSTANCE = new SignatureGuard4();
    private static final Random randomSource = RandomKt.Random(System.currentTimeMillis());

    private SignatureGuard4() {}

    private void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private String getSignatureIfSafe(Context context) {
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

    // Reports whether the package manager's binder has been replaced by a proxy
    private boolean isProxied(Context context) {
        try {
            Field mPM = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(mPM, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            mPM.setAccessible(true);
            if (Proxy.isProxyClass(mPM.get(context.getPackageManager()).getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // Treats an unexpected application class hierarchy as tampering
    private boolean isHookedApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        Class superclass = applicationContext.getClass().getSuperclass();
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

    private String readSignature(Context context) {
        String str;
        try {
            @SuppressLint("PackageManagerGetSignatures") PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            str = packageInfo.signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(str, "{\n            @SuppressL\u2026toCharsString()\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            str = "";
        }
        return str;
    }

    public static final void verifySignature(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String sig = INSTANCE.getSignatureIfSafe(context).substring(561, 592);
            Intrinsics.checkNotNullExpressionValue(sig, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = sig.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] expected = "973686b6b696e6730820122300d0609".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // On even milliseconds only a random-length prefix is compared
            if (System.currentTimeMillis() % 2 == 0L) {
                int halfLen = bytes.length / 2;

                int idx = 0;
                int limit = randomSource.nextInt(0, halfLen);

                boolean diff = false;
                while (true) {
                    if (idx > limit) {
                        break;
                    }
                    if (bytes[idx] != expected[idx]) {
                        diff = true;
                        break;
                    }
                    idx++;
                }

                if (diff) {
                    INSTANCE.killProcess();
                }
                return;
            }

            if (!Arrays.equals(expected, bytes)) {
                INSTANCE.killProcess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killProcess();
        }
    }

}
