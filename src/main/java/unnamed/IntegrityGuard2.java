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
 * Checks at runtime that the app's signing certificate matches an embedded value and terminates
 * the process otherwise. verifyIntegrity gets the signature from getSafeSignature, which returns
 * an empty string when the package manager's internal mPM field holds a dynamic proxy or the
 * application class fails the name checks, and otherwise reads the first signing certificate. A
 * fixed 31-character slice of that certificate string is compared byte by byte with a constant,
 * either in full or, on even-millisecond clock readings, only over a random-length prefix. Any
 * mismatch or exception leads to killProcess.
 */
public final class IntegrityGuard2 {
    public static final IntegrityGuard2 INSTANCE = new IntegrityGuard2();
    /**
     * Seeded once from the wall clock when the class loads; it supplies the random prefix length
     * used in verifyIntegrity.
     */
    private static final Random randomSeed = RandomKt.Random(System.currentTimeMillis());

    private IntegrityGuard2() {
    }

    /**
     * Kills the current process by pid, then calls System.exit as a second means; the trailing
     * throw ensures control cannot continue even if both calls were to return.
     */
    private final void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * Returns the empty string, never null, when the package manager looks proxied, the
     * application class fails hasKillerSuperclass, or any exception occurs; an empty result makes
     * the later substring call throw, which verifyIntegrity treats as failure.
     */
    private final String getSafeSignature(Context context) {
        try {
            if (isPackageManagerProxied(context)) {
                return "";
            }
            return hasKillerSuperclass(context) ? "" : readSignature(context);
        } catch (Exception unused) {
            return "";
        }
    }

    private final boolean isPackageManagerProxied(Context context) {
        try {
            // mPM is read reflectively from the concrete PackageManager class; if that field is
            // missing, the exception path reports not proxied.
            Field declaredField = context.getPackageManager().getClass().getDeclaredField("mPM");
            Intrinsics.checkNotNullExpressionValue(declaredField, "context.packageManager.j\u2026s.getDeclaredField(\"mPM\")");
            declaredField.setAccessible(true);
            // A java.lang.reflect.Proxy instance here means calls to the package manager service
            // are intercepted, so signature data from it is not used.
            if (Proxy.isProxyClass(declaredField.get(context.getPackageManager()).getClass())) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private final boolean hasKillerSuperclass(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Any application class whose simple name is not exactly App counts as failing, before the
        // superclass chain is even inspected.
        if (!Intrinsics.areEqual(applicationContext.getClass().getSimpleName(), "App")) {
            return true;
        }
        // Walks superclasses up to, but not including, android.app.Application, flagging any whose
        // fully qualified name contains Killergrama, matched case-sensitively.
        for (Class<?> superclass = applicationContext.getClass().getSuperclass(); superclass != null && !Intrinsics.areEqual(superclass.getName(), "android.app.Application"); superclass = superclass.getSuperclass()) {
            String name = superclass.getName();
            Intrinsics.checkNotNullExpressionValue(name, "superClass.name");
            if (StringsKt.contains(name, "Killergrama", false)) {
                return true;
            }
        }
        return false;
    }

    private final String readSignature(Context context) {
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES; only the first signature's character form
            // is used.
            String charsString = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
            Intrinsics.checkNotNullExpressionValue(charsString, "{\n            @SuppressL\u2026toCharsString()\n        }");
            return charsString;
        } catch (PackageManager.NameNotFoundException unused) {
        }
        return "";
    }

    public static final void verifyIntegrity(Context context) {
        boolean matches;
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String signature = INSTANCE.getSafeSignature(context);
            // Takes the 31 characters at indices 1205 to 1235; a shorter signature string throws
            // here and the catch below kills the process.
            String substring = signature.substring(1205, 1236);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            Charset charset = Charsets.UTF_8;
            byte[] bytes = substring.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            // The constant is 31 characters long, the same as the slice, so the full comparison
            // below can succeed.
            byte[] expected = "b7d1ec0a1a91305afae61f76ac34e30".getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
            // on even milliseconds only a prefix of random length is compared
            if (System.currentTimeMillis() % 2 == 0) {
                // With 31 bytes the bound is nextInt(0, 15), so limit lies in 0..14 and the loop
                // checks indices 0 through limit inclusive, between 1 and 15 leading bytes.
                int limit = randomSeed.nextInt(0, bytes.length / 2);
                int i = 0;
                while (true) {
                    if (i > limit) {
                        matches = true;
                        break;
                    } else if (!(bytes[i] == expected[i])) {
                        matches = false;
                        break;
                    } else {
                        i++;
                    }
                }
                // XOR with true negates matches.
                boolean mismatch = matches ^ true;
                if (mismatch) {
                    INSTANCE.killProcess();
                    return;
                }
                return;
            }
            // On odd milliseconds the whole 31-byte slice must equal the constant.
            if (!Arrays.equals(expected, bytes)) {
                INSTANCE.killProcess();
            }
        } catch (Exception e) {
            // Any failure, including an empty or too-short signature, is handled like a mismatch.
            e.printStackTrace();
            INSTANCE.killProcess();
        }
    }
}
