package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The share screens' layout resources under the names their code uses. */
public class LayoutIds2 {
    public static final int activityShare = R.layout.activity_share;
    public static final int activitySend = R.layout.activity_send;
    public static final int dialog = R.layout.dialog_share_app;
}
