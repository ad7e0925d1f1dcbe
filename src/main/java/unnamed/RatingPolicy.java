package unnamed;

import android.content.Context;

/** The rating prompt is due once a workout has been finished and saved to the history. */
public class RatingPolicy {
    public static boolean shouldShowRating(Context context) {
        return RecordStore.loadLatest(context) != null;
    }
}
