package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PackageSignatures {
    @Deprecated
    public static byte[] getSignatureSha1(Context context, String str) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = PackageManagerWrappers.get(context).getPackageInfo(str, 64);
        Signature[] signatures = packageInfo.signatures;
        byte[] bArr = null;
        if (signatures != null && signatures.length == 1) {
            MessageDigest digest = getMessageDigest("SHA1");
            if (digest != null) {
                bArr = digest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return bArr;
    }

    public static MessageDigest getMessageDigest(String str) {
        // Up to two attempts to obtain the digest instance.
        for (int i = 0; i < 2; i++) {
            try {
                MessageDigest instance = MessageDigest.getInstance(str);
                if (instance != null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
        }
        return null;
    }
}
