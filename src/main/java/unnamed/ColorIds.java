package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Colours of HeightWeightDialog's unit tabs. */
public class ColorIds {
    public static final int selectedTabText = R.color.white;
}
