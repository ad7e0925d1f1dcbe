package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The share screens' string resources under the names their code uses. */
public class StringIds {
    public static final int title = R.string.share_title;
    public static final int titleFormat = R.string.share_dialog_title;
    public static final int bodyFormat = R.string.share_dialog_body;
    public static final int buttonFormat = R.string.share_dialog_button;
}
