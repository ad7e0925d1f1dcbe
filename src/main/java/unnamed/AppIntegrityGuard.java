package unnamed;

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

public final class AppIntegrityGuard {
    public static final AppIntegrityGuard instance;
    private static final Random randomSource;

    static {
        instance = new AppIntegrityGuard();
        randomSource = RandomKt.Random(System.currentTimeMillis());
    }

    private AppIntegrityGuard() {
        
    }
    
    private final void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    public static final void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            AppIntegrityGuard checker = instance;
            String sigSub = checker.getSignatureOrEmpty(context).substring(1255, 1286);
            Intrinsics.checkNotNullExpressionValue(sigSub, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] signatureBytes = sigSub.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(signatureBytes, "this as java.lang.String).getBytes(charset)");

            String stubSignature = "1010b050003820101006a7bba343153";
            byte[] stubBytes = stubSignature.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(stubBytes, "this as java.lang.String).getBytes(charset)");

            if (System.currentTimeMillis() % 2 == 0) {
                Random range = randomSource;
                int lowerBound = 0;
                int upperBound = signatureBytes.length / 2;
                int result = 134217728;

                // Only a randomly sized prefix is compared on this path
                int lastIndex = range.nextInt(lowerBound, upperBound);
                for (int i = lowerBound; i <= lastIndex; i++) {
                    if (signatureBytes[i] != stubBytes[i]) {
                        result = 16;
                        break;
                    }
                }
                if ((result ^ 134217728) != 0) {
                    instance.killProcess();
                }
            } else {
                if (!Arrays.equals(stubBytes, signatureBytes)) {
                    checker.killProcess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppIntegrityGuard.instance.killProcess();
        }
    }

    private final String getSignatureOrEmpty(Context context) {
        try {
            if (!isPackageManagerProxied(context)) {
                return !isHookedApplication(context) ? readSignature(context) : "";
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }

    private final boolean isPackageManagerProxied(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j…s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            Class<?> proxyClass = field.get(context.getPackageManager()).getClass();
            return Proxy.isProxyClass(proxyClass);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final boolean isHookedApplication(Context context) {
        Context appContext = context.getApplicationContext();
        if (!Intrinsics.areEqual(appContext.getClass().getSimpleName(), "App")) {
            return true;
        }

        Class<?> current = appContext.getClass().getSuperclass();
        while (current != null && !Intrinsics.areEqual(current.getName(), "android.app.Application")) {
            String className = current.getName();
            Intrinsics.checkNotNullExpressionValue(className, "superClass.name");
            if (StringsKt.contains(className, "Killergrama", false)) {
                return true;
            }
            current = current.getSuperclass();
        }
        return false;
    }

    private final String readSignature(Context context) {
        try {
            PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature sig = pkgInfo.signatures[0];
            return sig.toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
