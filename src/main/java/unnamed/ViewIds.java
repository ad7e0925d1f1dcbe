package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Views of HeightWeightDialog. */
public class ViewIds {
    public static final int cancelButton = R.id.btn_cancel;
    public static final int nextButton = R.id.btn_next;
    public static final int weightInput = R.id.et_weight;
    public static final int kgLayout = R.id.ly_unit_kg;
    public static final int kgLabel = R.id.tv_unit_kg;
    public static final int lbLayout = R.id.ly_unit_lb;
    public static final int lbLabel = R.id.tv_unit_lb;
    public static final int cmContainer = R.id.ly_height_cm;
    public static final int cmInput = R.id.et_height_cm;
    public static final int imperialContainer = R.id.ly_height_ft_in;
    public static final int feetInput = R.id.et_height_ft;
    public static final int inchesInput = R.id.et_height_in;
    public static final int cmLayout = R.id.ly_unit_cm;
    public static final int cmLabel = R.id.tv_unit_cm;
    public static final int inchesLayout = R.id.ly_unit_in;
    public static final int inchesLabel = R.id.tv_unit_in;
    public static final int metricPanel = R.id.ly_metric_panel;
    public static final int metricDivider = R.id.metric_divider;
    public static final int imperialPanel = R.id.ly_imperial_panel;
    public static final int imperialDivider = R.id.imperial_divider;
}
