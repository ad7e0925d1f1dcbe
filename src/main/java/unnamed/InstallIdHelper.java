/*
 * Produces install identifiers. getInstallId returns the value held by a Lazy built from
 * InstallIdProvider. createInstallId makes a fresh id: it takes a random UUID, replaces the
 * Regex("-") matches with an empty string, joins the result to the current time in milliseconds,
 * and MD5-hashes that string into lowercase hex. A null input, a missing MD5 provider or any
 * exception gives an empty string. cachedId is a plain settable string that is empty until set.
 */
package unnamed;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class InstallIdHelper {
    private static final Lazy lazyInstallId = LazyKt.lazy(InstallIdProvider.INSTANCE);
    private static String cachedId = "";

    public static final String getInstallId() {
        return (String) lazyInstallId.getValue();
    }

    public static final String createInstallId() {
        return generateUniqueId();
    }

    public static final String getCachedId() {
        return cachedId;
    }

    public static final void setCachedId(String str) {
        cachedId = str;
    }

    private static final String md5(String str) {
        if (str == null) {
            return "";
        }
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            Charset charset = AppCharsets.DEFAULT;
            byte[] bytes = str.getBytes(charset);
            byte[] bytes2 = str.getBytes(charset);
            instance.update(bytes, 0, bytes2.length);
            byte[] digest = instance.digest();
            return toHexString(digest);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static final void appendHex(StringBuffer stringBuffer, byte b) {
        // The mask after the shift drops sign extension: byte 0xA5 is -91, -91 >> 4 is -6, and -6
        // & 15 is 10, giving 'a'; the low nibble 5 gives '5'.
        stringBuffer.append("0123456789abcdef".charAt((b >> 4) & 15));
        stringBuffer.append("0123456789abcdef".charAt((byte) (b & 15)));
    }

    private static final String generateUniqueId() {
        String str = "";
        try {
            String uuid = UUID.randomUUID().toString();
            if (!TextUtils.isEmpty(uuid)) {
                uuid = new Regex("-").replace(uuid, "");
            }
            str = md5(uuid + '-' + System.currentTimeMillis());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    private static final String toHexString(byte[] bArr) {
        if (bArr == null) {
            return "";
        }
        // Two hex characters per byte, so a 16-byte MD5 digest becomes 32 characters.
        StringBuffer stringBuffer = new StringBuffer(bArr.length * 2);
        for (byte b : bArr) {
            appendHex(stringBuffer, b);
        }
        String result = stringBuffer.toString();
        return result;
    }
}
