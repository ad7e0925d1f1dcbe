package unnamed;

import android.util.Base64;

public final class Base64Utils {

    public static String toBase64(byte[] bytes) {
        if (bytes == null) return null;
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static String toBase64UrlSafe(byte[] bytes) {
        if (bytes == null) return null;
        return Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static String toBase64UrlSafeNoPadding(byte[] bytes) {
        if (bytes == null) return null;
        return Base64.encodeToString(bytes, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
