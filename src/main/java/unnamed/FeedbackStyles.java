package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The feedback page's style resources under the names its code uses. */
public class FeedbackStyles {
    public static final int default_theme = R.style.FeedbackTheme;
    public static final int dark_theme = R.style.FeedbackTheme_Dark;
}
