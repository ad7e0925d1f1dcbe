package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The feedback page's layout resources under the names its code uses. */
public class FeedbackLayouts {
    public static final int activity_feedback = R.layout.activity_feedback;
    public static final int activity_feedback_wide = R.layout.activity_feedback_wide;
    public static final int itemPhoto = R.layout.item_fb_photo;
    public static final int itemPhotoGrid = R.layout.item_fb_photo_grid;
}
