package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The feedback page's string resources under the names its code uses. */
public class FeedbackStrings {
    public static final int image_size_limit = R.string.fb_image_size_limit;
}
