package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The feedback page's attr resources under the names its code uses. */
public class FeedbackAttrs {
    public static final int fb_statusBarColor = R.attr.fb_statusBarColor;
    public static final int fb_lightStatusBar = R.attr.fb_lightStatusBar;
    public static final int fb_navigationBarColor = R.attr.fb_navigationBarColor;
}
