package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Unit labels and input errors of HeightWeightDialog. */
public class UnitStrings {
    public static final int cmUnit = R.string.unit_cm;
    public static final int feetUnit = R.string.unit_ft;
    public static final int inchUnit = R.string.unit_in;
    public static final int kgUnit = R.string.unit_kg;
    public static final int lbUnit = R.string.unit_lb;
    public static final int invalidHeight = R.string.invalid_height;
    public static final int invalidWeight = R.string.invalid_weight;
}
