/*
 * Collects the R.id values that the height/weight dialog, the shopping list screen and the result
 * page look up, under the names their code uses. Each constant is just an id, so findViewById on
 * the matching layout turns it into a view, and an id absent from that layout finds nothing.
 * Several names differ from their resource names, so check the right-hand side when matching a
 * constant to a layout.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Views of HeightWeightDialog and of the result page. */
public class ViewIds {
    /**
     * These are the dialog's two buttons and its weight field, followed by the kg and lb choices,
     * each a layout with its label.
     */
    public static final int cancelButton = R.id.btn_cancel;
    public static final int nextButton = R.id.btn_next;
    public static final int weightInput = R.id.et_weight;
    public static final int kgLayout = R.id.ly_unit_kg;
    public static final int kgLabel = R.id.tv_unit_kg;
    public static final int lbLayout = R.id.ly_unit_lb;
    public static final int lbLabel = R.id.tv_unit_lb;
    /**
     * Height is typed either into one cm field or into the feet and inches pair, and each form has
     * its own container.
     */
    public static final int cmContainer = R.id.ly_height_cm;
    public static final int cmInput = R.id.et_height_cm;
    public static final int imperialContainer = R.id.ly_height_ft_in;
    public static final int feetInput = R.id.et_height_ft;
    public static final int inchesInput = R.id.et_height_in;
    /**
     * These are the cm and inches unit choices, laid out like the kg and lb ones.
     */
    public static final int cmLayout = R.id.ly_unit_cm;
    public static final int cmLabel = R.id.tv_unit_cm;
    public static final int inchesLayout = R.id.ly_unit_in;
    public static final int inchesLabel = R.id.tv_unit_in;
    /**
     * Each unit panel comes with its own divider view.
     */
    public static final int metricPanel = R.id.ly_metric_panel;
    public static final int metricDivider = R.id.metric_divider;
    public static final int imperialPanel = R.id.ly_imperial_panel;
    public static final int imperialDivider = R.id.imperial_divider;

    // the shopping list screen
    public static final int action_clear_all = R.id.action_clear_all;
    /**
     * These constants keep their resource names as they stand, unlike the groups around them.
     */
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

    // The result page's weight and BMI part (BmiInputFragment)
    public static final int SCROLL_VIEW = R.id.sv_result_bmi;
    public static final int TITLE_TEXT = R.id.tv_bmi_title;
    public static final int HELP_VIEW = R.id.ly_result_google_fit;
    public static final int INPUT_EDIT_TEXT = R.id.et_result_weight;
    public static final int KG_LAYOUT = R.id.ly_result_kg;
    public static final int KG_LABEL = R.id.tv_result_kg;
    public static final int LB_LAYOUT = R.id.ly_result_lb;
    public static final int LB_LABEL = R.id.tv_result_lb;
    public static final int BMI_CONTAINER = R.id.ly_bmi_container;
    /**
     * This is a view id, while UnitStrings.HEIGHT_HINT is the string of the same name.
     */
    public static final int HEIGHT_HINT = R.id.tv_bmi_height_hint;
    public static final int CONTENT_FRAME = R.id.ly_result_content;
    public static final int FEEDBACK_BUTTON = R.id.btn_result_feedback;
    /**
     * A radio group holds five feeling buttons, OPTION_BUTTON_1 to OPTION_BUTTON_5 in order.
     */
    public static final int OPTION_GROUP = R.id.rg_result_feeling;
    public static final int OPTION_BUTTON_1 = R.id.rb_result_feeling_1;
    public static final int OPTION_BUTTON_2 = R.id.rb_result_feeling_2;
    public static final int OPTION_BUTTON_3 = R.id.rb_result_feeling_3;
    public static final int OPTION_BUTTON_4 = R.id.rb_result_feeling_4;
    public static final int OPTION_BUTTON_5 = R.id.rb_result_feeling_5;
    public static final int NEXT_CARD_BUTTON = R.id.ly_result_next;
    public static final int SECTION_CONTAINER = R.id.ly_result_reminder;
    /**
     * It is named UNIT_SWITCH but bound to the Google Fit switch id, next to HELP_VIEW's Google
     * Fit layout.
     */
    public static final int UNIT_SWITCH = R.id.sw_result_google_fit;
    /**
     * PRIMARY_LABEL and SECONDARY_LABEL are the reminder section's title and summary texts.
     */
    public static final int PRIMARY_LABEL = R.id.tv_result_reminder_title;
    public static final int SECONDARY_LABEL = R.id.tv_result_reminder_summary;
    public static final int INFO_ICON = R.id.iv_bmi_info;
    public static final int UNIT_HINT = R.id.tv_result_unit_hint;
    public static final int BMI_ICON = R.id.iv_bmi_icon;
    public static final int BMI_RESULT_LABEL = R.id.tv_bmi_label;
    /**
     * BMI_VALUE_TEXT and BMI_RESULT_LABEL are separate text views for the number and its label.
     */
    public static final int BMI_VALUE_TEXT = R.id.tv_bmi_value;
    public static final int COLLAPSE_ICON = R.id.iv_bmi_collapse;
    public static final int BMI_TOGGLE_ICON = R.id.iv_bmi_toggle;
    public static final int EDIT_BUTTON = R.id.tv_bmi_edit;
    public static final int BUTTON_ROW = R.id.ly_result_buttons;
    public static final int ADD_REMINDER_BUTTON = R.id.btn_result_add_reminder;
    public static final int CARD_VIEW = R.id.ly_result_card;
    public static final int EDIT_ICON_VIEW = R.id.iv_bmi_edit;

    // The result page's header (ResultHeaderFragment)
    public static final int countText = R.id.tv_result_count;
    public static final int timeText = R.id.tv_result_time;
    /**
     * percentText holds the calories text view, and linkText holds the link beside it.
     */
    public static final int percentText = R.id.tv_result_calories;
    public static final int linkText = R.id.tv_result_calories_link;
    public static final int retryText = R.id.tv_result_retry;
    public static final int countLabel = R.id.tv_result_count_label;
    public static final int descriptionText = R.id.tv_result_description;
    public static final int headerImage = R.id.iv_result_header;
    /**
     * These are the header's do-it-again button and its share layout.
     */
    public static final int doItAgainButton = R.id.btn_do_it_again;
    public static final int shareView = R.id.ly_result_share;
    public static final int titleText = R.id.tv_result_title;
    public static final int badgeImage = R.id.iv_result_badge;
    public static final int subtitleText = R.id.tv_result_subtitle;
    public static final int arrowImage = R.id.iv_result_arrow;
    public static final int topGuideline = R.id.guideline_top;
    public static final int bottomGuideline = R.id.guideline_bottom;
}
