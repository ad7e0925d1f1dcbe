package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class SignatureGuard5 {
    public static final SignatureGuard5 INSTANCE = new SignatureGuard5();
    private static final Random seed = RandomKt.Random(System.currentTimeMillis());

    private SignatureGuard5() {
    }

    private final void haltProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String getSignatureOrEmpty(Context context) {
        try {
            if (isProxied(context)) {
                return "";
            }
            if (isInvalidApplication(context)) {
                return "";
            }
            return readSignature(context);
        } catch (Exception e) {
            return "";
        }
    }

    // Detects a package manager whose binder has been replaced by a proxy.
    private final boolean isProxied(Context context) {
        try {
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(declaredField, "context.packageManager.j…s.getDeclaredField(\"mPM\")");
            declaredField.setAccessible(true);
            Object pm = declaredField.get(context.getPackageManager());
            if (Proxy.isProxyClass(pm.getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private final boolean isInvalidApplication(Context context) {
        Context application = context.getApplicationContext();
        if (!Intrinsics.areEqual(application.getClass().getSimpleName(), "App")) {
            return true;
        } else {
            for (Class superClass = application.getClass().getSuperclass(); superClass != null && !Intrinsics.areEqual(superClass.getName(), "android.app.Application"); superClass = superClass.getSuperclass()) {
                String superClassName = superClass.getName();
                Intrinsics.checkNotNullExpressionValue(superClassName, "superClass.name");
                if (StringsKt.contains(superClassName, "Killergrama", false)) {
                    return true;
                }
            }

            return false;
        }
    }

    private final String readSignature(Context context) {
        String result;
        try {
            @SuppressLint({"PackageManagerGetSignatures"}) PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            Signature signature = packageInfo.signatures[0];
            result = signature.toCharsString();
            Intrinsics.checkNotNullExpressionValue(result, "{\n            @SuppressL…toCharsString()\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            result = "";
        }

        return result;
    }

    // Compares a fixed slice of the signing certificate with the expected value; halts the process on mismatch.
    public static final void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            SignatureGuard5 guard = INSTANCE;
            String signature = guard.getSignatureOrEmpty(context);
            String signaturePart = signature.substring(1161, 1192);
            Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = signaturePart.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");
            String prefix = "001a321301f301d0603551d0e041604";
            byte[] expected = prefix.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            if (System.currentTimeMillis() % 2 == 0L) {
                int randomMinMaxExclusive = seed.nextInt(0, actual.length / 2);
                boolean verified = true;
                if (0 <= randomMinMaxExclusive) {
                    int index = 0;

                    while (true) {
                        if (expected[index] != actual[index]) {
                            verified = false;
                            break;
                        }

                        if (index == randomMinMaxExclusive) {
                            break;
                        }

                        ++index;
                    }
                }

                if (!verified) {
                    INSTANCE.haltProcess();
                }
            } else if (!Arrays.equals(expected, actual)) {
                guard.haltProcess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.haltProcess();
        }

    }
}
