package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class TamperGuard {
    private static final Random cipher = RandomKt.Random(System.currentTimeMillis());
    public static final TamperGuard INSTANCE = new TamperGuard();

    private TamperGuard() {
    }

    private final void killApp() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String readSignature(Context context) {
        try {
            if (isPackageManagerProxied(context)) {
                return "";
            }
            if (isModifiedApplication(context)) {
                return "";
            }
            return getSignatureChars(context);
        } catch (Exception e) {
            return "";
        }
    }

    // A proxied package manager binder indicates hooked signature queries
    private final boolean isPackageManagerProxied(Context ctx) {
        try {
            Field declaredField = ctx.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(declaredField, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            declaredField.setAccessible(true);
            if (!Proxy.isProxyClass(declaredField.get(ctx.getPackageManager()).getClass())) {
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final boolean isModifiedApplication(Context ctx) {
        Context applicationContext = ctx.getApplicationContext();
        if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        for (Class cls = applicationContext.getClass().getSuperclass(); cls != null && !Intrinsics.areEqual(cls.getName(), "android.app.Application"); cls = cls.getSuperclass()) {
            String name = cls.getName();
            Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
            if (StringsKt.contains(name, "Killergrama", false)) {
                return true;
            }
        }
        return false;
    }

    private final String getSignatureChars(Context ctx) {
        String str;
        try {
            str = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(str, "{\n            @SuppressL\u2026toCharsString()\n        }");
        } catch (PackageManager.NameNotFoundException e) {
            str = "";
        }
        return str;
    }


    public static final void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            TamperGuard guard = TamperGuard.INSTANCE;
            String signature = guard.readSignature(context).substring(345, 376);
            Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] actualBytes = signature.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(actualBytes, "this as java.lang.String).getBytes(charset)");
            byte[] expectedBytes = "5353333345a306c310b300906035504".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expectedBytes, "this as java.lang.String).getBytes(charset)");
            // On even milliseconds only a prefix of random length is compared
            if (System.currentTimeMillis() % 2 == 0L) {
                Random random = cipher;
                int half = actualBytes.length / 2;
                int i = 0;
                int last = random.nextInt(0, half);
                int check;
                while (true) {
                    if (i > last) {
                        check = 134217728;
                        break;
                    }
                    if (actualBytes[i] != expectedBytes[i]) {
                        check = 16;
                        break;
                    }
                    i++;
                }
                // 134217728 equals 0x8000000, so only a matching prefix passes
                if ((check ^ 0x8000000) != 0) {
                    TamperGuard.INSTANCE.killApp();
                }
                return;
            }
            if (!Arrays.equals(expectedBytes, actualBytes)) {
                guard.killApp();
            }
        } catch (Exception e) {
            e.printStackTrace();
            TamperGuard.INSTANCE.killApp();
        }
    }
}
