package unnamed;

import android.graphics.Bitmap;

/** A bitmap can be shown when it is there and not recycled. */
public final class BitmapValidator {
    private BitmapValidator() {
    }

    public static boolean isValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }
}
