package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The feedback page's dimen resources under the names its code uses. */
public class FeedbackDimens {
    public static final int image_spacing = R.dimen.fb_image_spacing;
}
