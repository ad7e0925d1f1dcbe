/*
 * Re-exports the generated styleable array and its attribute indexes as public constants, so code
 * reading TextViewDrawable's attributes can index the TypedArray from obtainStyledAttributes with
 * these names.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** The attributes of TextViewDrawable (sizes of its compound drawables). */
public class SelfSpreadStyleables {
    /**
     * The array passed to obtainStyledAttributes; each index constant below is a position in this
     * array, so both must come from the same generated R class or the indexes read the wrong
     * attributes.
     */
    public static final int[] textViewDrawable = R.styleable.textViewDrawable;
    public static final int textViewDrawable_leftWidth = R.styleable.textViewDrawable_leftWidth;
    public static final int textViewDrawable_topWidth = R.styleable.textViewDrawable_topWidth;
    public static final int textViewDrawable_rightWidth = R.styleable.textViewDrawable_rightWidth;
    public static final int textViewDrawable_bottomWidth = R.styleable.textViewDrawable_bottomWidth;
    public static final int textViewDrawable_leftHeight = R.styleable.textViewDrawable_leftHeight;
    public static final int textViewDrawable_topHeight = R.styleable.textViewDrawable_topHeight;
    public static final int textViewDrawable_rightHeight = R.styleable.textViewDrawable_rightHeight;
    public static final int textViewDrawable_bottomHeight = R.styleable.textViewDrawable_bottomHeight;
    public static final int textViewDrawable_alignTop = R.styleable.textViewDrawable_alignTop;
}
