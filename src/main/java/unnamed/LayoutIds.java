package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Layouts of HeightWeightDialog and of the result page. */
public class LayoutIds {
    public static final int heightWeightDialog = R.layout.dialog_height_weight;
    public static final int BMI_INPUT = R.layout.fragment_result_bmi;
    public static final int resultHeader = R.layout.fragment_result_header;
}
