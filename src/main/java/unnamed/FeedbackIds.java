/*
 * Maps the view ids used by the feedback page's code to this app's R.id values, so the page finds
 * its views by these names.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The feedback page's id resources under the names its code uses. */
public class FeedbackIds {
    public static final int et_input = R.id.et_input;
    public static final int tv_submit = R.id.tv_submit;
    public static final int tv_tip = R.id.tv_tip;
    public static final int rv_reasons = R.id.rv_reasons;
    public static final int rv_images = R.id.rv_images;
    public static final int tv_title = R.id.tv_title;
    public static final int iv_close = R.id.iv_close;
    /**
     * These three point to ids whose resource names differ from the constant names.
     */
    public static final int photoIv = R.id.iv_photo;
    public static final int removeIv = R.id.iv_remove;
    public static final int cardView = R.id.card_view;
}
