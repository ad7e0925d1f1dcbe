package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Colours of the unit tabs (HeightWeightDialog, the result page's BMI part). */
public class ColorIds {
    public static final int selectedTabText = R.color.white;
    public static final int BMI_LABEL_TEXT = R.color.bmi_unit_text;
    public static final int BMI_SELECTED_BG = R.color.bmi_unit_selected;
    public static final int BMI_UNSELECTED_BG = R.color.bmi_unit_unselected;
}
