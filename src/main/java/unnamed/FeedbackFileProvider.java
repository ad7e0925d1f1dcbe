package unnamed;

import android.content.Context;

import androidx.core.content.FileProvider;

/** Hands the feedback page's camera photos (files/fb_image_cache) to the camera and mail apps. */
public class FeedbackFileProvider extends FileProvider {
    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fbFileProvider";
    }
}
