/*
 * Decodes in two passes. The first reads only the bounds to pick a power-of-two sample size from
 * the target width and height. The second decodes the pixels at that sample.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;

/** Decodes pictures for the share screens, sampled down near the size they are shown at. */
public class BitmapUtils {
    public static Bitmap loadFromUri(Context context, int width, int height, Uri uri, Bitmap.Config config) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is opened a second time because the bounds pass has already read the
            // first one.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = config;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadFromResource(Resources resources, int id) {
        // Decodes at full size with no sampling.
        return BitmapFactory.decodeResource(resources, id);
    }

    public static Bitmap loadFromPath(Context context, int width, int height, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds pass: only outWidth and outHeight are filled, and no pixels are decoded.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Largest power of two that keeps both sides at least the wanted size. */
    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        // With a 4000x3000 picture and a 1000x700 target, 2000x1500 and then 1000x750 both still
        // fit, but 500 is less than 1000. The sample stays 4, so decoding gives 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }
}
