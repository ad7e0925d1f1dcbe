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

public final class SignatureChecker2 {

    public static final SignatureChecker2 INSTANCE = new SignatureChecker2();
    private static final Random random;

    static {
        random = RandomKt.Random(System.currentTimeMillis());
    }

    private SignatureChecker2() {
    }

    private final void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    private final String getVerifiedSignature(Context context) {
        try {
            if (isHooked(context)) {
                return "";
            }
            if (isModifiedApp(context)) {
                return "";
            }
            return readSignature(context);
        } catch (Exception e) {
            return "";
        }
    }

    private final boolean isHooked(Context context) {
        try {
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(field, "context.packageManager.j…s.getDeclaredField(\"mPM\")");
            field.setAccessible(true);
            if (Proxy.isProxyClass(field.get(context.getPackageManager()).getClass())) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private final boolean isModifiedApp(Context context) {
        boolean modified = false;
        Context app = context.getApplicationContext();
        if (!Intrinsics.areEqual(app.getClass().getSimpleName(), "App")) {
            return true;
        }
        for (Class superClass = app.getClass().getSuperclass(); superClass != null; superClass = superClass.getSuperclass()) {
            if (Intrinsics.areEqual(superClass.getName(), "android.app.Application")) {
                break;
            }
            String n = superClass.getName();
            Intrinsics.checkNotNullExpressionValue(n, "superClass.name");
            if (StringsKt.contains(n, "Killergrama", false)) {
                modified = true;
            }
        }
        return modified;
    }

    private final String readSignature(Context context) {
        try {
            String charsString = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(charsString, "{\n            @SuppressL…toCharsString()\n        }");
            return charsString;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static final void verify(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            SignatureChecker2 checker = INSTANCE;
            String data = checker.getVerifiedSignature(context).substring(1153, 1184);
            Intrinsics.checkNotNullExpressionValue(data, "this as java.lang.String…ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] packed = data.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(packed, "this as java.lang.String).getBytes(charset)");
            byte[] temp = "10203010001a321301f301d0603551d".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(temp, "this as java.lang.String).getBytes(charset)");
            boolean result;
            if (System.currentTimeMillis() % 2 == 0) {
                // on this path only a prefix of random length is compared
                int end = random.nextInt(0, packed.length / 2);
                if (end < 0) {
                    result = true;
                } else {
                    int index = 0;
                    while (true) {
                        int st = index;
                        index++;
                        if (packed[st] != temp[st]) {
                            result = false;
                            break;
                        } else if (st == end) {
                            result = true;
                            break;
                        }
                    }
                }
                if (!result) {
                    INSTANCE.killProcess();
                }
                return;
            }
            result = !Arrays.equals(temp, packed);
            if (result) {
                checker.killProcess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            INSTANCE.killProcess();
        }
    }
}
