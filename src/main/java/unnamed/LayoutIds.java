package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Layout of HeightWeightDialog. */
public class LayoutIds {
    public static final int heightWeightDialog = R.layout.dialog_height_weight;
}
