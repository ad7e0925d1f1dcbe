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

    // the shopping list screen
    public static final int action_clear_all = R.id.action_clear_all;
    public static final int app_bar = R.id.app_bar;
    public static final int btn_back_to_top = R.id.btn_back_to_top;
    public static final int cb_check = R.id.cb_check;
    public static final int empty_view = R.id.empty_view;
    public static final int iv_arrow = R.id.iv_arrow;
    public static final int iv_back = R.id.iv_back;
    public static final int iv_logo = R.id.iv_logo;
    public static final int ll_container = R.id.ll_container;
    public static final int recycler_view = R.id.recycler_view;
    public static final int scroll_view = R.id.scroll_view;
    public static final int tv_add_seven_days = R.id.tv_add_seven_days;
    public static final int tv_add_today = R.id.tv_add_today;
    public static final int tv_text = R.id.tv_text;
    public static final int tv_title = R.id.tv_title;
}
