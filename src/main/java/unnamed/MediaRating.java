/*
 * Rebuilds a rating from a Bundle by reading its type code and handing the whole bundle to the
 * matching subclass creator.
 */
package unnamed;

import android.os.Bundle;

@Deprecated
public abstract class MediaRating implements BundleRestorable {
    public static final BundleRestorable.BundleCreator<MediaRating> CREATOR = bundle -> fromBundle(bundle);
    static final String FIELD_RATING_TYPE = DeviceInfo.intToKey(0);

    MediaRating() {
    }

    private static MediaRating fromBundle(Bundle bundle) {
        // A missing type key yields -1, which matches no branch and ends in
        // IllegalArgumentException, as does any code above 3.
        int type = bundle.getInt(FIELD_RATING_TYPE, -1);
        if (type == 0) {
            return HeartRatingValue.CREATOR.fromBundle(bundle);
        }
        if (type == 1) {
            return PercentageRatingValue.CREATOR.fromBundle(bundle);
        }
        if (type == 2) {
            return StarRatingValue.CREATOR.fromBundle(bundle);
        }
        if (type == 3) {
            return ThumbRatingValue.CREATOR.fromBundle(bundle);
        }
        throw new IllegalArgumentException("Unknown RatingType: " + type);
    }
}
