/*
 * Drawable resource ids for HeightWeightDialog's selected and unselected unit tabs and its
 * background, and for the up and down arrows shown with the BMI.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Backgrounds of HeightWeightDialog; the result page's BMI arrows. */
public class DrawableIds {
    public static final int selectedTabBackground = R.drawable.bg_unit_tab_selected;
    public static final int unselectedTabBackground = R.drawable.bg_unit_tab;
    public static final int dialogBackground = R.drawable.bg_dialog;
    public static final int BMI_ARROW_UP = R.drawable.ic_bmi_arrow_up;
    public static final int BMI_ARROW_DOWN = R.drawable.ic_bmi_arrow_down;
}
