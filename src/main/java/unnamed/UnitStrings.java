/*
 * Gives string ids for unit labels, the height and weight input errors, and the result page's
 * labels. Each is only an id, read with a Context.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Unit labels and input errors of HeightWeightDialog; labels of the result page. */
public class UnitStrings {
    public static final int cmUnit = R.string.unit_cm;
    public static final int feetUnit = R.string.unit_ft;
    public static final int inchUnit = R.string.unit_in;
    public static final int kgUnit = R.string.unit_kg;
    public static final int lbUnit = R.string.unit_lb;
    public static final int invalidHeight = R.string.invalid_height;
    public static final int invalidWeight = R.string.invalid_weight;

    // The result page (BmiInputFragment, ResultHeaderFragment)
    public static final int KG = R.string.unit_kg;
    /**
     * KG and LB point to the same strings as kgUnit and lbUnit, so either pair gives the same
     * label.
     */
    public static final int LB = R.string.unit_lb;
    public static final int BMI_UNIT = R.string.bmi_unit;
    /**
     * This is a string, not ViewIds.HEIGHT_HINT, which is a view id.
     */
    public static final int HEIGHT_HINT = R.string.bmi_height_hint;
    public static final int WEIGHT_HEIGHT_TITLE = R.string.bmi_weight_height_title;
    public static final int countSingularLabel = R.string.result_exercise;
    public static final int countPluralLabel = R.string.result_exercises;
    public static final int linkLabel = R.string.result_calories_link;
}
