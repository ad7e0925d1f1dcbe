/*
 * Checks at runtime that the app's first signing certificate contains a fixed fragment, and ends
 * the process if it does not. verify is the only public entry point. It asks readSignature for the
 * certificate as a char string, cuts characters 594 to 625 and compares them with a constant.
 * readSignature returns an empty string if isHooked or isRepackaged reports a tampered
 * environment; that empty string makes the cut throw, and the catch kills the process. The
 * singleton instance and the time-seeded Random are both built in the static initializer, so
 * verify needs no setup. A mismatch, a signature that is too short, or any exception ends in
 * killProcess.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.Charset;
import java.util.Arrays;

import kotlin.text.StringsKt;

import kotlin.text.Charsets;
import kotlin.random.RandomKt;
import kotlin.random.Random;

public final class CertificateChecker {
    /**
     * Seeded once from the clock at class load. It is used only to choose how many leading bytes
     * the alternating fast path compares.
     */
    private static final Random seed;
    public static final CertificateChecker instance;

    private CertificateChecker() {
        
    }

    /**
     * Kills the current pid and then exits the VM. The final throw lets the method never return
     * normally if both calls somehow come back.
     */
    private final void killProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }

    /**
     * An empty result is the failure signal: it makes verify's substring call throw, and that
     * routes to killProcess.
     */
    private final String readSignature(Context context) {
        String signature;
        try {
            if (this.isHooked(context)) {
                signature = "";
            } else if (this.isRepackaged(context)) {
                signature = "";
            } else {
                signature = this.getSignature(context);
            }
        } catch (Exception e) {
            signature = "";
        }

        return signature;
    }

    private final boolean isHooked(Context context) {
        try {
            // Reads the private mPM field of the PackageManager implementation by reflection. If
            // the object it holds is a java.lang.reflect.Proxy instance, the check reports a hook.
            // Any reflection failure counts as not hooked.
            Field field = context.getPackageManager().getClass().getDeclaredField("mPM");
            field.setAccessible(true);
            Class proxyClass = field.get(context.getPackageManager()).getClass();
            if (Proxy.isProxyClass(proxyClass)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }

    private final boolean isRepackaged(Context context) {
        Context referent = context.getApplicationContext();
        Class appClass = referent.getClass();
        // The application class must have the simple name App. Any other name is treated as
        // repackaged without looking at ancestors.
        if (!"App".equals(appClass.getSimpleName())) {
            return true;
        } else {
            Class superClass = referent.getClass().getSuperclass();

            // Walks ancestors until android.app.Application or the top of the hierarchy. It
            // returns true if any class name contains the fixed fragment, matched case-sensitively
            // because ignoreCase is false.
            while(superClass != null && !"android.app.Application".equals(superClass.getName())) {
                String name = superClass.getName();
                if (StringsKt.contains(name, "Killergrama", false)) {
                    return true;
                }

                superClass = superClass.getSuperclass();
            }

            return false;
        }
    }

    private final String getSignature(Context context) {
        String signature;
        try {
            // Flag 64 is PackageManager.GET_SIGNATURES. Only the first certificate is used,
            // rendered as hex characters by toCharsString.
            signature = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toCharsString();
        } catch (PackageManager.NameNotFoundException e) {
            signature = "";
        }

        return signature;
    }

    public static final void verify(Context context) {
        try {
            CertificateChecker checker = instance;
            // 625 minus 594 gives a 31-character slice, the same length as expectedPart. A
            // signature shorter than 625 characters, including the empty failure value, throws
            // here.
            String signaturePart = checker.readSignature(context).substring(594, 625);
            Charset charset = Charsets.UTF_8;
            byte[] signatureBytes = signaturePart.getBytes(charset);
            String expectedPart = "864886f70d01010105000382010f003";
            byte[] expectedBytes = expectedPart.getBytes(charset);
            // Every other call only compares a random-length prefix of the fragment
            if (System.currentTimeMillis() % (long)2 == (long)0) {
                Random random = seed;
                int half = signatureBytes.length / 2;
                int index = 0;
                // nextInt(0, half) excludes half. For 31 bytes, half is 15, so lastIndex falls in
                // 0..14 and 1 to 15 leading bytes are compared.
                int lastIndex = random.nextInt(0, half);
                int result;
                while (true) {
                    if (index > lastIndex) {
                        // 134217728 equals 0x8000000, so the XOR below gives zero only when every
                        // compared byte matched. A mismatch leaves 16, which gives a nonzero XOR
                        // and kills the process.
                        result = 134217728;
                        break;
                    }
                    if (signatureBytes[index] != expectedBytes[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                if ((result ^ 0x8000000) != 0) {
                    instance.killProcess();
                }

                return;
            }

            // On odd milliseconds all 31 bytes must match exactly.
            if (!Arrays.equals(expectedBytes, signatureBytes)) {
                checker.killProcess();
            }
        } catch (Exception e) {
            // Any exception kills the process, including the range error from an empty signature.
            e.printStackTrace();
            instance.killProcess();
        }
    }

    static {
        CertificateChecker checker = new CertificateChecker();
        instance = checker;
        seed = RandomKt.Random(System.currentTimeMillis());
    }
}
