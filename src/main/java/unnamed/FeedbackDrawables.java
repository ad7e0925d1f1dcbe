package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The feedback page's drawable resources under the names its code uses. */
public class FeedbackDrawables {
    public static final int addPhoto = R.drawable.fb_add_photo;
    public static final int addPhotoAlt = R.drawable.fb_add_photo_alt;
    public static final int photoPlaceholder = R.drawable.fb_photo_placeholder;
}
