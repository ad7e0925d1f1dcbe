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

public final class IntegrityGuard {
    public static final IntegrityGuard INSTANCE = new IntegrityGuard();
    private static final Random random = RandomKt.Random(System.currentTimeMillis());

    private IntegrityGuard() {
    }

    private final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String readSignatureOrEmpty(Context context) {
        String signature;
        try {
            if (this.isPackageManagerHooked(context)) {
                signature = "";
            } else if (this.hasSuspiciousApp(context)) {
                signature = "";
            } else {
                signature = this.readSignature(context);
            }
            return signature;
        } catch (Exception e) {
            return "";
        }
    }

    private final boolean isPackageManagerHooked(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            Class<?> managerClass = field.get(context.getPackageManager()).getClass();
            if (Proxy.isProxyClass(managerClass)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    private final boolean hasSuspiciousApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        } else {
            Class<?> superclass;
            for (superclass = applicationContext.getClass().getSuperclass(); superclass != null && !Intrinsics.areEqual(superclass.getName(), "android.app.Application"); superclass = superclass.getSuperclass()) {
                String name = superclass.getName();
                Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
                if (StringsKt.contains(name, "Killergrama", false)) {
                    return true;
                }
            }
            return false;
        }
    }

    private final String readSignature(Context context) {
        String signature;
        try {
            signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(signature, "{\n            @SuppressL\u2026toCharsString()\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            signature = "";
        }
        return signature;
    }

    public static final void verifyIntegrity(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            IntegrityGuard guard = INSTANCE;
            int startIndex = 654;
            int endIndex = 685;
            String signaturePart = guard.readSignatureOrEmpty(context).substring(startIndex, endIndex);
            Intrinsics.checkNotNullExpressionValue(signaturePart, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actual = signaturePart.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actual, "this as java.lang.String).getBytes(charset)");

            byte[] expected = "febce15491d1fe82dc99196271a34b2".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");

            // 随机选择：只比较开头随机长度的字节，或比较全部字节
            if (System.currentTimeMillis() % 2 == 0L) {
                Random seededRandom = random;
                int half = actual.length / 2;
                int i = 0;
                int endInclusive = seededRandom.nextInt(0, half);
                int result;
                while (true) {
                    if (i > endInclusive) {
                        result = 134217728;
                        break;
                    }

                    if (actual[i] != expected[i]) {
                        result = 16;
                        break;
                    }
                    i++;
                }

                if ((result ^ 134217728) != 0) {
                    INSTANCE.killApp();
                }
                return;
            }
            if (!Arrays.equals(expected, actual)) {
                guard.killApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killApp();
        }

    }
}
