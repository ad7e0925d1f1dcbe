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

import kotlin.random.RandomKt;
import kotlin.random.Random;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureGuard3 {

    public static final SignatureGuard3 instance = new SignatureGuard3();
    private static final Random random = RandomKt.Random(System.currentTimeMillis());

    private SignatureGuard3() {
    }

    private final void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);

        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String checkSignature(Context context) {
        try {
            if (isPackageManagerProxied(context)) {
                return "";
            }
            if (hasForeignSuperclass(context)) {
                return "";
            }
            return getSignatureChars(context);
        } catch (Exception ex) {
            return "";
        }
    }

    private final boolean isPackageManagerProxied(Context context){
        try {
            Field field = context.getPackageManager()
                    .getClass()
                    .getDeclaredField("mPM");

            field.setAccessible(true);

            // Получение объекта мПМ и проверка, является ли он прокси-классом
            if (Proxy.isProxyClass(
                    field.get(context.getPackageManager()).getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final boolean hasForeignSuperclass(Context context) {
        Context appContext = context.getApplicationContext();
        if (!Intrinsics.areEqual(appContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        Class<?> superClass = appContext.getClass().getSuperclass();
        while (superClass != null && !Intrinsics.areEqual(superClass.getName(), "android.app.Application")) {
            String superClassName = superClass.getName();
            if (StringsKt.contains(superClassName, "Killergrama", false)) {
                return true;
            }
            superClass = superClass.getSuperclass();
        }
        return false;
    }

    private final String getSignatureChars(Context context) {
        try {
            @SuppressLint("PackageManagerGetSignatures")
            PackageInfo p = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            String s = p.signatures[0].toCharsString();

            return s;
        } catch (PackageManager.NameNotFoundException ex) {
            return "";
        }

    }

    public static final void verifyIntegrity(Context context) {
        try {
            SignatureGuard3 signatureGuard = instance;
            String substring = signatureGuard.checkSignature(context).substring(781, 812);
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            byte[] expectedBytes = "c107de3a3f7e416af8d04629a715e0b".getBytes(charset);

            // Either compares a random-length prefix or the whole slice
            if (System.currentTimeMillis() % 2 == 0) {
                int byteCount = bytes.length;
                Random seededRandom = random;
                boolean flag = true;
                int i = 0;
                int lastIndex = seededRandom.nextInt(0, byteCount / 2);
                while (true) {
                    if (i > lastIndex) {
                        flag = true;
                        break;
                    } else if (bytes[i] != expectedBytes[i]) {
                        flag = false;
                        break;
                    } else {
                        i++;
                    }
                }
                if (!flag) {
                    instance.killProcess();
                }
            } else if (!Arrays.equals(expectedBytes, bytes)) {
                signatureGuard.killProcess();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            instance.killProcess();
        }
    }
}
