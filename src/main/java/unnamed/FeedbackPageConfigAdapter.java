package unnamed;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/** How the feedback page shows a picked photo. */
public interface FeedbackPageConfigAdapter {
    void loadImage(Context context, Uri uri, int placeholder, ImageView view);
}
