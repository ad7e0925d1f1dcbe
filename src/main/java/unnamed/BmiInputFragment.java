/*
 * Abstract fragment that shows a weight entry field with a pound/kilogram switch and a BMI card
 * computed from that weight and a stored height; subclasses fill in the card actions through
 * abstract hooks. onCreateView binds the views, sets up the weight input and then the listeners,
 * and calls onInitSubclassData last. onAttach also sets hostActivity. Weight is held in pounds
 * (savedWeight) and converted to the selected unit (weightUnit) only for display. Each text change
 * re-parses it, recomputes the BMI and schedules a refresh of the result header fragment.
 * HeightWeightDialog and ProfileDialog report back through listener callbacks, which update these
 * shared fields and redraw.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.zj.ui.resultpage.view.BMIView;

import java.math.BigDecimal;

public abstract class BmiInputFragment extends AppFragment implements HeightWeightDialog.HeightWeightListener, ProfileDialog.ProfileListener {
    protected Activity hostActivity;
    public NestedScrollView scrollView;
    protected ViewGroup sectionContainer;
    protected TextView titleText;
    protected View helpView;
    private EditText inputEditText;
    private TextView kgLabel;
    private TextView lbLabel;
    private RelativeLayout kgLayout;
    private RelativeLayout lbLayout;
    private ViewGroup bmiContainer;
    protected TextView heightHintText;
    protected FrameLayout contentFrame;
    protected Button feedbackButton;
    protected RadioGroup optionGroup;
    private RadioButton optionButton1;
    private RadioButton optionButton2;
    private RadioButton optionButton3;
    private RadioButton optionButton4;
    private RadioButton optionButton5;
    protected RelativeLayout nextCardButton;
    protected TextView primaryLabel;
    protected TextView secondaryLabel;
    protected SwitchCompat unitSwitch;
    private TextView unitHint;
    private EditText weightEditText;
    private ImageView bmiIcon;
    private TextView bmiResultLabel;
    private TextView bmiValueText;
    private ImageView collapseIcon;
    protected ImageView bmiToggleIcon;
    protected View editButton;
    private View addReminderButton;
    private View cardView;
    private View editIconView;
    private BMIView bmiView;
    /**
     * Last BMI computed by showBmi, or 0.0 when weight or height is missing; setupWeightInput
     * reads it to decide whether the card starts open.
     */
    private double bmiValue;
    /**
     * Mirrors the flag stored through BmiPrefs; when false, showBmi still updates the numbers but
     * does not reopen the card.
     */
    private boolean bmiVisible = true;
    /**
     * Id of the option button checked after the last click, or -1 for none; optionClickListener
     * compares against it so that a second click unchecks.
     */
    private int lastCheckedId = -1;
    protected long lastUpdateTime = 0L;
    protected int pendingCount = 0;
    protected int pendingFlag = 0;
    /**
     * 0 selects pounds and 1 selects kilograms, as unitLabel and updateUnitButtons read it.
     * parseWeight and displayWeight both interpret numbers in this unit, so it must change only
     * after the value in the old unit has been read.
     */
    protected int weightUnit = 0;
    /**
     * Weight in pounds, the unit showBmi divides by 2.2046226218488 to get kilograms; updateBmi
     * overwrites it from the input text on every change.
     */
    protected double savedWeight = 0.0D;
    /**
     * Height in centimetres; below 0.001 it counts as missing and the height hint replaces the BMI
     * graph.
     */
    protected double savedHeight = 0.0D;
    protected int heightUnitIndex = 0;
    protected LinearLayout buttonRow;
    protected long birthDateMillis = 0L;
    protected int profileGender;
    private ImageView infoIcon;
    /**
     * Weight in the current unit as written by the last kg/lb switch; paired with
     * lastDisplayedText so readWeightInput can skip reparsing the rounded text.
     */
    private double convertedWeight;
    /**
     * Exact text, unit label included, that the last kg/lb switch put in the field; empty until
     * the first switch.
     */
    private String lastDisplayedText = "";
    private com.google.android.gms.common.api.GoogleApiClient googleApiClient = null;
    private View rootView;

    /**
     * Whether profile data is missing (no birth date or gender set).
     */
    private boolean hasNoProfile() {
        // A birth date of zero or less, or a gender of -1, counts as no profile;
        // showWeightHeightDialog then opens the dialog without its title.
        return birthDateMillis <= 0 || profileGender == -1;
    }

    /**
     * Recalculates BMI from the weight input and height, then refreshes the display.
     */
    private void updateBmi() {
        // savedWeight takes whatever the field parses to, so clearing the field sets it to 0.0 and
        // blanks the BMI.
        savedWeight = getWeight();
        showBmi(savedWeight, getSavedHeight());
    }

    /**
     * Calculates and displays BMI. If either weight or height is zero, shows placeholder values.
     */
    private void showBmi(double weightLb, double heightCm) {
        // Placeholder branch: for example a height of 0 gives empty value text and a hidden result
        // label, and leaves the card's open or closed state as it was.
        if ((weightLb <= 0.0) || (heightCm <= 0.0)) {
            // One or both values missing — show placeholder
            bmiValue = 0.0;
            bmiView.setBMIValue(0.0);
            bmiValueText.setText("");
            bmiResultLabel.setVisibility(View.INVISIBLE);
        } else {
            // Both values present — calculate BMI (weight in kg / height in m^2)
            double weightKg = weightLb / 2.2046226218488D;
            double heightM = heightCm / 100.0D;
            if (heightM != 0.0D) {
                bmiValue = weightKg / (heightM * heightM);
                bmiView.setBMIValue(bmiValue);
                AnalyticsLogger2.logEvent(hostActivity, "physical_examination_form", "bmi刷新数");
            }
            // showBmiCard decides between graph and height hint from getSavedHeight, not from the
            // heightCm argument passed here.
            if (bmiVisible) {
                showBmiCard();
            }
            // Round to 2 decimal places
            BigDecimal rounded = new BigDecimal(bmiValue);
            // Mode 4 is BigDecimal.ROUND_HALF_UP, so a BMI of 22.8093 is shown as 22.81 followed
            // by the unit string.
            rounded = rounded.setScale(2, 4);
            bmiValueText.setText(rounded.toPlainString() + getResources().getString(UnitStrings.BMI_UNIT));
            bmiResultLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Updates the weight display in the EditText, converting the value to the current unit.
     */
    private void showWeight(double lbValue) {
        // The value is converted to the current unit before display; zero or a negative value
        // leaves the field empty.
        displayWeight(UnitConverter.fromPounds(lbValue, weightUnit));
    }

    private void showBmiCard() {
        // The up arrow marks the expanded state; hideBmiCard sets the down arrow.
        bmiToggleIcon.setImageResource(DrawableIds.BMI_ARROW_UP);
        // With no usable height the graph is replaced by the hint that asks for a height.
        if (isHeightMissing()) {
            heightHintText.setVisibility(View.VISIBLE);
            bmiContainer.setVisibility(View.GONE);
            bmiView.setVisibility(View.GONE);
        } else {
            heightHintText.setVisibility(View.GONE);
            bmiContainer.setVisibility(View.VISIBLE);
            bmiView.setVisibility(View.VISIBLE);
            // helpView is made visible only when PermissionChecker.check returns 0; otherwise its
            // visibility is left unchanged.
            if (PermissionChecker.check(hostActivity) == 0) {
                helpView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Switches the active unit button highlight and updates the hint label.
     */
    private void updateUnitButtons() {
        ((InputMethodManager) hostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        // If the field had focus, clearing it fires the focus listener from setupWeightInput,
        // which rewrites the field as a two-decimal number with the unit label.
        inputEditText.clearFocus();

        // Only the background colours differ between the selected and unselected label. A unit
        // other than 0 or 1 leaves the labels and the hint untouched.
        if (weightUnit == 0) {
            // LB mode
            lbLabel.setTextColor(hostActivity.getResources().getColor(ColorIds.BMI_LABEL_TEXT));
            lbLabel.setBackgroundColor(hostActivity.getResources().getColor(ColorIds.BMI_SELECTED_BG));
            kgLabel.setTextColor(hostActivity.getResources().getColor(ColorIds.BMI_LABEL_TEXT));
            kgLabel.setBackgroundColor(hostActivity.getResources().getColor(ColorIds.BMI_UNSELECTED_BG));
            weightEditText.setHint("0.00 " + getString(UnitStrings.LB));
        } else if (weightUnit == 1) {
            // KG mode
            kgLabel.setTextColor(hostActivity.getResources().getColor(ColorIds.BMI_LABEL_TEXT));
            kgLabel.setBackgroundColor(hostActivity.getResources().getColor(ColorIds.BMI_SELECTED_BG));
            lbLabel.setTextColor(hostActivity.getResources().getColor(ColorIds.BMI_LABEL_TEXT));
            lbLabel.setBackgroundColor(hostActivity.getResources().getColor(ColorIds.BMI_UNSELECTED_BG));
            weightEditText.setHint("0.00 " + getString(UnitStrings.KG));
        }
    }

    /**
     * Shows editButton and the toggle icon only when a height exists; otherwise collapseIcon takes
     * their place. It runs at the end of setupWeightInput and in onConfirm, the points where the
     * height can change.
     */
    private void updateCardVisibility() {
        if (isHeightMissing()) {
            editButton.setVisibility(View.GONE);
            collapseIcon.setVisibility(View.VISIBLE);
            bmiToggleIcon.setVisibility(View.GONE);
        } else {
            collapseIcon.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            bmiToggleIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes a weight value (in the current unit) into the EditText display.
     */
    private void displayWeight(double value) {
        // A positive value is written as formatDecimal(2, value), a space and the unit label, and
        // the unit hint is shown. Zero or a negative value empties the field and hides the hint.
        if (Double.compare(value, 0.0D) > 0) {
            String formatted = UnitConverter.formatDecimal(2, value);
            weightEditText.setText(formatted + " " + unitLabel(weightUnit));
            unitHint.setVisibility(View.VISIBLE);
        } else {
            weightEditText.setText("");
            unitHint.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the weight from the EditText.
     * If the text hasn't changed since the last unit switch, uses the cached converted value.
     */
    private double readWeightInput() {
        String text = inputEditText.getText().toString().trim();
        double result;
        // If text matches what we last displayed, use the cached converted value
        if (lastDisplayedText.compareTo(text) == 0) {
            result = UnitConverter.toPounds(convertedWeight, weightUnit);
        } else {
            result = parseWeight(text);
        }
        return result;
    }

    /**
     * Extracts the numeric portion from the input string (removing unit suffix)
     * and converts it from the current unit.
     */
    private double parseWeight(String input) {
        double lbValue;
        try {
            // Both unit labels are removed, so text such as "72.50 kg" parses under either unit
            // setting.
            input = input
                    .replace(hostActivity.getString(UnitStrings.KG), "")
                    .replace(hostActivity.getString(UnitStrings.LB), "");
            String trimmed = input.trim();
            // A blank field or a lone dot becomes 0, so empty input gives 0.0 without an
            // exception; other text that does not parse reaches the catch and also gives 0.0.
            if (trimmed.equals("") || trimmed.equals(".")) {
                trimmed = "0";
            }
            lbValue = UnitConverter.toPounds(Double.parseDouble(trimmed), weightUnit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            lbValue = 0.0D;
        }
        return lbValue;
    }

    private String unitLabel(int unit) {
        // Any unit other than 0 gets the kilogram label.
        return hostActivity.getString(unit == 0 ? UnitStrings.LB : UnitStrings.KG);
    }

    private void hideBmiCard() {
        // Hides the card parts whatever the height, including helpView and the height hint.
        bmiContainer.setVisibility(View.GONE);
        bmiToggleIcon.setImageResource(DrawableIds.BMI_ARROW_DOWN);
        bmiView.setVisibility(View.GONE);
        helpView.setVisibility(View.GONE);
        heightHintText.setVisibility(View.GONE);
    }

    /**
     * Called before the weight input is set up.
     */
    protected abstract void onInitSubclassViews();

    /**
     * Called after the unit buttons have been updated in setupListeners.
     */
    protected abstract void onInitialized();

    /**
     * Called when the ADD REMINDER button is clicked.
     */
    protected abstract void onAddReminder();

    /**
     * Called at the start of setupListeners.
     */
    protected abstract void onInitSubclassListeners();

    /**
     * Called when the feedback button is clicked.
     */
    protected abstract void onFeedback();

    /**
     * Called when the NEXT card button is clicked.
     */
    protected abstract void onNext();

    /**
     * Called when the help view is clicked.
     */
    protected abstract void onHelp();

    /**
     * Called when the KG unit button is selected.
     */
    protected abstract void onKgSelected();

    /**
     * Called when the LB unit button is selected.
     */
    protected abstract void onLbSelected();

    /**
     * Called at the end of onCreateView.
     */
    protected abstract void onInitSubclassData();

    /**
     * Returns the page name used for analytics event tracking.
     */
    protected String getPageName() {
        // Subclasses can override this to change the page name used in every click event below.
        return "exercise_result_input_interface";
    }

    /**
     * Body height in cm
     */
    protected double getSavedHeight() {
        // Overridable source of the height. isHeightMissing and updateBmi read this method, while
        // showWeightHeightDialog reads the savedHeight field directly.
        return savedHeight;
    }

    /**
     * Returns true if the stored height value is invalid (less than 0.001 cm).
     */
    private boolean isHeightMissing() {
        // The 0.001 threshold also treats tiny positive heights as missing.
        return (Double.compare(getSavedHeight(), 0.001D) < 0);
    }

    /**
     * Returns the layout inflated by onCreateView.
     */
    protected int getLayoutId() {
        return LayoutIds.BMI_INPUT;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here as well as in onAttach, because bindViews needs the activity to build the
        // BMIView.
        hostActivity = getActivity();
        // Inflated without a parent, so the root's layout attributes are not resolved against
        // container.
        rootView = inflater.inflate(getLayoutId(), null);
        // bindViews must run first, because setupUi and setupListeners use the fields it fills.
        bindViews(rootView);
        setupUi();
        setupListeners();
        // Runs after all listeners are attached, so any text the subclass sets here fires the
        // watcher.
        onInitSubclassData();
        return rootView;
    }

    private void setupUi() {
        // Subclass views are prepared before the weight input is set up.
        onInitSubclassViews();
        setupWeightInput();
    }

    private void initSubclassListeners() {
        onInitSubclassListeners();
    }

    /**
     * Returns the current weight value parsed from the input.
     */
    public double getWeight() {
        // weightEditText is bound to the same view id as inputEditText, so both name one field.
        // The result is in pounds, or 0.0 for empty or unparsable text.
        return parseWeight(weightEditText.getText().toString().trim());
    }

    /**
     * Sets up the unit buttons and the click listeners of the card buttons,
     * height hint, option radio buttons, next card button and the help view.
     */
    protected void setupListeners() {
        // Sets the soft input mode on the host window, so it affects the whole activity.
        getActivity().getWindow().setSoftInputMode(3);
        initSubclassListeners();
        // Labels are styled before onInitialized, so the subclass sees the current unit already
        // applied.
        updateUnitButtons();
        onInitialized();

        addReminderButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击ADD REMINDER");
                Tracker.getInstance().track(getPageName() + "-点击ADD REMINDER");
                onAddReminder();
            }
        });

        editIconView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击BMI EDIT ICON");
                Tracker.getInstance().track(getPageName() + "-点击BMI EDIT ICON");
                showWeightDialog();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击BMI EDIT");
                Tracker.getInstance().track(getPageName() + "-点击BMI EDIT");
                showWeightDialog();
            }
        });

        // The hint string resource is rendered as HTML.
        heightHintText.setText(Html.fromHtml(hostActivity.getString(UnitStrings.HEIGHT_HINT)));
        heightHintText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击输入身高");
                Tracker.getInstance().track(getPageName() + "-点击输入身高");
                // Passes 1 to setInitialFocus, where showWeightDialog passes 0.
                showWeightHeightDialog(1);
            }
        });

        // All five option buttons share one listener, which keeps the uncheck-on-second-click
        // state in lastCheckedId.
        optionButton1.setOnClickListener(optionClickListener);
        optionButton2.setOnClickListener(optionClickListener);
        optionButton3.setOnClickListener(optionClickListener);
        optionButton4.setOnClickListener(optionClickListener);
        optionButton5.setOnClickListener(optionClickListener);

        feedbackButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击反馈");
                Tracker.getInstance().track(getPageName() + "-点击反馈");
                onFeedback();
            }
        });

        nextCardButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击NEXT-卡片按钮");
                Tracker.getInstance().track(getPageName() + "-点击NEXT-卡片按钮");
                onNext();
            }
        });

        helpView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other buttons, the help view logs no analytics.
                onHelp();
            }
        });
    }

    /**
     * Sets up the weight input, the unit buttons and the BMI toggle.
     */
    public void setupWeightInput() {
        // The text is filled before the watcher is attached, so this first fill triggers neither
        // updateBmi nor refreshResultCard.
        showWeight(savedWeight);

        inputEditText.addTextChangedListener(new BmiTextWatcher());
        inputEditText.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                inputEditText.requestFocus();
                double weight = getWeight();
                // On touch the labelled text is replaced by a bare number, or by empty text for 0,
                // for editing; that setText fires the watcher and recomputes the BMI.
                if (weight == 0.0) {
                    inputEditText.setText("");
                } else {
                    double converted = UnitConverter.fromPounds(weight, weightUnit);
                    inputEditText.setText(UnitConverter.formatDecimal(2, converted));
                }
                InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.showSoftInput(inputEditText, 0);
                // Returning false lets the EditText handle the touch normally as well.
                return false;
            }
        });

        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the unit label is put back after the parsed number, formatted in
                // the current unit.
                if (!hasFocus) {
                    double weight = getWeight();
                    double converted = UnitConverter.fromPounds(weight, weightUnit);
                    inputEditText.setText(UnitConverter.formatDecimal(2, converted) + " " + unitLabel(weightUnit));
                }
            }
        });

        kgLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Clicking the unit that is already active only logs analytics.
                if (weightUnit != 1) {
                    // Read before weightUnit changes, because parsing interprets the number in the
                    // current unit.
                    double lb = readWeightInput();
                    weightUnit = 1;
                    convertedWeight = UnitConverter.fromPounds(lb, weightUnit);
                    String formatted = UnitConverter.formatDecimal(2, convertedWeight);
                    String display = formatted + " " + unitLabel(weightUnit);
                    inputEditText.setText(display);
                    // Keeping the exact text lets readWeightInput recognise it on the next switch.
                    lastDisplayedText = display;
                    updateUnitButtons();
                    onKgSelected();
                }
                EventLogger.log(hostActivity, getPageName(), "体重单位切换-KG");
                Tracker.getInstance().track(getPageName() + "-体重单位切换-KG");
            }
        });

        lbLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Mirror of the kilogram handler: read in the old unit, switch, convert, write and
                // cache.
                if (weightUnit != 0) {
                    double lb = readWeightInput();
                    weightUnit = 0;
                    convertedWeight = UnitConverter.fromPounds(lb, weightUnit);
                    String formatted = UnitConverter.formatDecimal(2, convertedWeight);
                    String display = formatted + " " + unitLabel(weightUnit);
                    inputEditText.setText(display);
                    lastDisplayedText = display;
                    updateUnitButtons();
                    onLbSelected();
                }
                EventLogger.log(hostActivity, getPageName(), "体重单位切换-LB");
                Tracker.getInstance().track(getPageName() + "-体重单位切换-LB");
            }
        });

        // Restore BMI visibility from preferences
        bmiVisible = BmiPrefs.getBmiVisible(hostActivity);
        if (bmiVisible) {
            // Before updateBmi at the end of this method runs, bmiValue still holds whatever the
            // last showBmi left, or 0.0 if none has run. A value outside 15 to 40 inclusive starts
            // the card collapsed even when the preference says visible, and the preference is not
            // changed.
            if (bmiValue == 0.0D || (bmiValue >= 15.0D && bmiValue <= 40.0D)) {
                showBmiCard();
            } else {
                hideBmiCard();
            }
        } else {
            hideBmiCard();
        }

        bmiToggleIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (bmiVisible) {
                    bmiVisible = false;
                    hideBmiCard();
                    AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击BMI标题-隐藏BMI");
                    Tracker.getInstance().track(getPageName() + "-点击BMI标题-隐藏BMI");
                } else {
                    bmiVisible = true;
                    showBmiCard();
                    AnalyticsLogger2.logEvent(hostActivity, getPageName(), "点击BMI标题-显示BMI");
                    Tracker.getInstance().track(getPageName() + "-点击BMI标题-显示BMI");
                }
                // Every toggle is persisted, so the next setupWeightInput restores it.
                BmiPrefs.setBmiVisible(hostActivity, bmiVisible);
            }
        });

        // "#00000000" is fully transparent ARGB, so the graph draws no background or unit text
        // over the layout.
        bmiView.setViewBackGroundColor("#00000000");
        bmiView.setUnitTextColor("#00000000");

        // Final recompute from the field and the saved height, followed by the icons that depend
        // on the height.
        updateBmi();
        updateCardVisibility();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Provides hostActivity before onCreateView runs.
        hostActivity = activity;
    }

    @Override
    public void onDismissRequested() {
    }

    /**
     * Asks the result header fragment, if it is shown, to refresh its calories.
     */
    protected void refreshResultCard() {
        // new Handler() binds to the calling thread's Looper. Each call posts its own runnable
        // after 200 ms and none are cancelled, so fast typing queues one refresh per keystroke.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                try {
                    Activity activity = hostActivity;
                    if (activity != null && activity instanceof androidx.appcompat.app.AppCompatActivity) {
                        // Only a fragment with this tag that is added and is a
                        // ResultHeaderFragment gets refreshCalories.
                        Fragment fragment = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportFragmentManager().findFragmentByTag("BaseResultHeaderFragment");
                        if (fragment != null && fragment.isAdded() && fragment instanceof ResultHeaderFragment) {
                            Log.e("-refreshCal-", "refreshCal");
                            ((ResultHeaderFragment) fragment).refreshCalories("From ProfileDialog");
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the lookup or refresh is printed and swallowed.
                    e.printStackTrace();
                }
            }
        }, 200);
    }

    public void showWeightDialog() {
        // 0 is the initial focus value for weight edits; the height hint passes 1.
        showWeightHeightDialog(0);
    }

    public void showWeightHeightDialog(int i) {
        try {
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden before the dialog opens.
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            HeightWeightDialog weightHeightDialog = new HeightWeightDialog();
            weightHeightDialog.setInitialFocus(i);
            // With a profile present, the titled variant is used; both variants pass the same
            // unit, weight, height unit and height, with this fragment as listener.
            if (!hasNoProfile()) {
                int index = weightUnit;
                double displayWeight = getWeight();
                int hi = heightUnitIndex;
                double height = savedHeight;
                String title = hostActivity.getString(UnitStrings.WEIGHT_HEIGHT_TITLE);
                weightHeightDialog.configureWithTitle(index, displayWeight, hi, height, this, title);
            } else {
                int index = weightUnit;
                double displayWeight = getWeight();
                int hi = heightUnitIndex;
                double height = savedHeight;
                weightHeightDialog.configure(index, displayWeight, hi, height, this);
            }
            // The host must be an AppCompatActivity; a failing cast is not caught, only
            // IllegalStateException is.
            weightHeightDialog.show(((androidx.appcompat.app.AppCompatActivity) hostActivity).getSupportFragmentManager(), "InputWeightHeightDialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void showProfileDialog() {
        try {
            InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
            ProfileDialog profileDialog = new ProfileDialog();
            // Passes the current gender and birth date, with this fragment receiving
            // onProfileChanged.
            profileDialog.configure(profileGender, birthDateMillis, this);
            profileDialog.show(((androidx.appcompat.app.AppCompatActivity) hostActivity).getSupportFragmentManager(), "ProfileDialog");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback with the updated gender and birth date.
     */
    @Override
    public void onProfileChanged(int gender, long birthMs) {
        profileGender = gender;
        birthDateMillis = birthMs;
        refreshResultCard();
    }

    /**
     * Callback with the newly entered weight and height.
     */
    @Override
    public void onConfirm(double newWeight, double newHeight) {
        // Only positive values replace the saved ones. The display below uses the new values
        // directly, so a height of 0 shows the placeholder BMI while savedHeight keeps its
        // previous value.
        if (Double.compare(newWeight, 0.0) > 0) {
            savedWeight = newWeight;
        }
        if (Double.compare(newHeight, 0.0) > 0) {
            savedHeight = newHeight;
        }

        // Clearing focus here can rewrite the field through the focus listener before showWeight
        // overwrites it.
        updateUnitButtons();
        showWeight(newWeight);
        // showWeight's setText has already fired the watcher with the saved values; this call then
        // draws the BMI from the dialog's values.
        showBmi(newWeight, newHeight);
        updateCardVisibility();
        refreshResultCard();
    }

    @Override
    public void onCancel() {
        // A cancelled dialog still refreshes the header.
        refreshResultCard();
    }

    @Override
    public void onEditWeightRequested() {
        showWeightDialog();
    }

    /**
     * Callback when the weight unit is changed.
     */
    @Override
    public void onWeightUnitChanged(int newUnit) {
        // The weight is read in the old unit before switching. Unlike the kg/lb clicks, this path
        // does not update lastDisplayedText or convertedWeight. A unit other than 0 or 1 is
        // ignored.
        if (weightUnit != newUnit) {
            if (newUnit == 0) {
                double current = getWeight();
                weightUnit = 0;
                double converted = UnitConverter.fromPounds(current, weightUnit);
                displayWeight(converted);
                updateUnitButtons();
            } else if (newUnit == 1) {
                double current = getWeight();
                weightUnit = 1;
                double converted = UnitConverter.fromPounds(current, weightUnit);
                displayWeight(converted);
                updateUnitButtons();
            }
        }
    }

    /**
     * Callback when the height unit is changed.
     */
    @Override
    public void onHeightUnitChanged(int newUnit) {
        // Only stored and passed back to the next dialog; savedHeight is not converted.
        heightUnitIndex = newUnit;
    }

    /**
     * Converts the view ID of the selected option radio button into an index (0-4).
     */
    protected int radioIdToIndex(int viewId) {
        // Any id outside the five option buttons maps to -1.
        if (viewId == ViewIds.OPTION_BUTTON_1) {
            return 0;
        } else if (viewId == ViewIds.OPTION_BUTTON_2) {
            return 1;
        } else if (viewId == ViewIds.OPTION_BUTTON_3) {
            return 2;
        } else if (viewId == ViewIds.OPTION_BUTTON_4) {
            return 3;
        } else {
            return viewId == ViewIds.OPTION_BUTTON_5 ? 4 : -1;
        }
    }

    /**
     * Clicking the already checked option button again clears the selection.
     */
    private View.OnClickListener optionClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // A RadioButton checks itself before its click listener runs, so the checked id is the
            // clicked button. Trace: click A (last -1) checks A and sets last to A; clicking A
            // again matches, clears the check and sets last to -1; a third click checks A again.
            if (lastCheckedId == optionGroup.getCheckedRadioButtonId()) {
                optionGroup.clearCheck();
            }
            lastCheckedId = optionGroup.getCheckedRadioButtonId();
        }
    };

    protected void bindViews(View rootView) {
        scrollView = rootView.findViewById(ViewIds.SCROLL_VIEW);
        titleText = rootView.findViewById(ViewIds.TITLE_TEXT);
        helpView = rootView.findViewById(ViewIds.HELP_VIEW);
        inputEditText = rootView.findViewById(ViewIds.INPUT_EDIT_TEXT);
        kgLayout = rootView.findViewById(ViewIds.KG_LAYOUT);
        kgLabel = rootView.findViewById(ViewIds.KG_LABEL);
        lbLayout = rootView.findViewById(ViewIds.LB_LAYOUT);
        lbLabel = rootView.findViewById(ViewIds.LB_LABEL);
        bmiContainer = rootView.findViewById(ViewIds.BMI_CONTAINER);
        // BMIView is built in code, so hostActivity must already be set, and it is inserted as the
        // container's first child.
        bmiView = new BMIView(hostActivity);
        bmiView.setRectHeightPx(28.0f);
        bmiContainer.addView(bmiView, 0);
        heightHintText = rootView.findViewById(ViewIds.HEIGHT_HINT);
        contentFrame = rootView.findViewById(ViewIds.CONTENT_FRAME);
        feedbackButton = rootView.findViewById(ViewIds.FEEDBACK_BUTTON);
        optionGroup = rootView.findViewById(ViewIds.OPTION_GROUP);
        optionButton1 = rootView.findViewById(ViewIds.OPTION_BUTTON_1);
        optionButton2 = rootView.findViewById(ViewIds.OPTION_BUTTON_2);
        optionButton3 = rootView.findViewById(ViewIds.OPTION_BUTTON_3);
        optionButton4 = rootView.findViewById(ViewIds.OPTION_BUTTON_4);
        optionButton5 = rootView.findViewById(ViewIds.OPTION_BUTTON_5);
        nextCardButton = rootView.findViewById(ViewIds.NEXT_CARD_BUTTON);
        sectionContainer = rootView.findViewById(ViewIds.SECTION_CONTAINER);
        unitSwitch = rootView.findViewById(ViewIds.UNIT_SWITCH);
        primaryLabel = rootView.findViewById(ViewIds.PRIMARY_LABEL);
        secondaryLabel = rootView.findViewById(ViewIds.SECONDARY_LABEL);
        infoIcon = rootView.findViewById(ViewIds.INFO_ICON);
        unitHint = rootView.findViewById(ViewIds.UNIT_HINT);
        weightEditText = rootView.findViewById(ViewIds.INPUT_EDIT_TEXT);
        bmiIcon = rootView.findViewById(ViewIds.BMI_ICON);
        bmiResultLabel = rootView.findViewById(ViewIds.BMI_RESULT_LABEL);
        bmiValueText = rootView.findViewById(ViewIds.BMI_VALUE_TEXT);
        collapseIcon = rootView.findViewById(ViewIds.COLLAPSE_ICON);
        bmiToggleIcon = rootView.findViewById(ViewIds.BMI_TOGGLE_ICON);
        editButton = rootView.findViewById(ViewIds.EDIT_BUTTON);
        buttonRow = rootView.findViewById(ViewIds.BUTTON_ROW);
        addReminderButton = rootView.findViewById(ViewIds.ADD_REMINDER_BUTTON);
        cardView = rootView.findViewById(ViewIds.CARD_VIEW);
        editIconView = rootView.findViewById(ViewIds.EDIT_ICON_VIEW);
    }

    /**
     * Attached to inputEditText; only onTextChanged does work.
     */
    class BmiTextWatcher implements TextWatcher {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each character change re-parses the weight, redraws the BMI and schedules one header
            // refresh.
            updateBmi();
            refreshResultCard();
        }
    }
}
