package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Backgrounds of HeightWeightDialog. */
public class DrawableIds {
    public static final int selectedTabBackground = R.drawable.bg_unit_tab_selected;
    public static final int unselectedTabBackground = R.drawable.bg_unit_tab;
    public static final int dialogBackground = R.drawable.bg_dialog;
}
