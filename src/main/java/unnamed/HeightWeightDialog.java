/*
 * Shows a dialog fragment where the user enters a weight and a height in metric or imperial units,
 * and reports the confirmed values to a HeightWeightListener. configure, configureWithTitle or
 * configureFull must run before the view is created, because onCreateView binds the views and
 * bindListeners fills them from the stored values and units. Each field strips its unit label when
 * touched and restores it when focus leaves, and the unit tabs convert the current value through
 * UnitConverter and redraw the fields. NEXT checks the weight and height ranges before calling
 * onConfirm and dismissing, while CANCEL and cancelling the dialog call onDismissRequested.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

public class HeightWeightDialog extends DialogFragment {

    /**
     * Callbacks from the dialog: the unit callbacks fire on each actual unit switch, and
     * onDismissRequested fires both on CANCEL and when the dialog is cancelled.
     */
    public interface HeightWeightListener {
        /**
         * Receives the weight from parseWeightInput and the height from currentHeight, after both
         * passed the range checks in the NEXT handler.
         */
        void onConfirm(double d, double d2);

        void onHeightUnitChanged(int i);

        void onWeightUnitChanged(int i);

        void onDismissRequested();
    }

    /**
     * Host activity saved in onAttach; it is the context for resources, toasts, event logging and
     * the input method service.
     */
    private Activity activity;

    private LinearLayout cmContainer;

    private LinearLayout imperialContainer;

    private Button cancelButton;

    private Button nextButton;

    private EditText weightInput;

    private TextView kgLabel;

    private RelativeLayout kgLayout;

    private TextView lbLabel;

    private RelativeLayout lbLayout;

    private EditText cmInput;

    private TextView cmLabel;

    private RelativeLayout cmLayout;

    private EditText feetInput;

    private EditText inchesInput;

    private TextView inchesLabel;

    private RelativeLayout inchesLayout;

    private View metricPanel;

    private View metricDivider;

    private View imperialPanel;

    private View imperialDivider;

    /**
     * Weight the dialog starts from or last converted to: configureFull stores it as given, while
     * switchToKg and switchToLb store it already converted to the newly chosen unit.
     */
    private double storedWeight;

    /**
     * Height kept in the current display unit, since configureFull and both height unit switches
     * pass it through UnitConverter.fromCentimeters for heightUnit.
     */
    private double storedHeight;

    /**
     * Text last written by a weight unit switch; while the field still holds exactly this text,
     * currentWeight uses storedWeight instead of reparsing. While it is still empty, an empty
     * field also counts as unchanged.
     */
    private String lastWeightText = "";

    /**
     * Height text last written by displayHeight; for feet and inches it is the two field texts
     * joined with no separator, matching how currentHeight joins them.
     */
    private String lastHeightText = "";

    /**
     * 3 selects the feet and inches fields and 0 the centimetre field; updateUnitTabs also maps 1
     * and 2 to tabs.
     */
    private int heightUnit = 3;

    /**
     * 0 shows the lb label and any other value the kg label; switchToKg sets 1.
     */
    private int weightUnit = 0;

    /**
     * 0 focuses the weight field in onCreateView and 1 the visible height field; other values
     * leave focus alone.
     */
    private int initialFocus;

    /**
     * Set only through configureFull and cleared in onDetach; every call on it is null-checked.
     */
    private HeightWeightListener listener;

    private String title = "";

    /**
     * 1 shows only the metric panel, 2 only the imperial one, anything else both.
     */
    private int layoutMode = 0;

    /**
     * Returns the height on the UnitConverter.toCentimeters scale. If the visible text still
     * equals lastHeightText, the stored value is converted instead, so an untouched field is not
     * reparsed from its formatted text; otherwise the fields are parsed again.
     */
    private double currentHeight() {
        String input;
        if (heightUnit == 3) {
            input = feetInput.getText().toString().trim() + inchesInput.getText().toString().trim();
        } else {
            input = cmInput.getText().toString().trim();
        }
        // For example, fields that still show exactly what displayHeight wrote yield
        // toCentimeters(storedHeight, heightUnit).
        return lastHeightText.compareTo(input) == 0 ? UnitConverter.toCentimeters(storedHeight, heightUnit) : parseHeightInput();
    }

    /**
     * Uses the same unchanged-text shortcut as currentHeight, but for the weight field and
     * toPounds.
     */
    private double currentWeight() {
        String input = weightInput.getText().toString().trim();
        return lastWeightText.compareTo(input) == 0 ? UnitConverter.toPounds(storedWeight, weightUnit) : parseWeight(input);
    }

    /**
     * Parses whichever height fields match heightUnit after stripping their unit labels. An empty
     * field or a lone '.' counts as 0, and any NumberFormatException makes the whole height 0
     * before conversion.
     */
    private double parseHeightInput() {
        double rawHeight;
        try {
            if (heightUnit == 3) {
                String feetText = feetInput.getText().toString().trim().replace(getString(UnitStrings.feetUnit), "").trim();
                if (feetText.equals("") || feetText.equals(".")) {
                    feetText = "0";
                }
                // Feet must be a whole number: a text such as 5.5 throws here and discards the
                // inches too, giving 0.
                int feet = Integer.parseInt(feetText);

                String inchText = inchesInput.getText().toString().trim().replace(getString(UnitStrings.inchUnit), "").trim();
                if (inchText.equals("") || inchText.equals(".")) {
                    inchText = "0";
                }
                double inches = Double.parseDouble(inchText);

                // Combines everything into inches: 5 feet and 7.5 inches give 5*12+7.5 = 67.5,
                // which toCentimeters then converts with heightUnit 3.
                rawHeight = (feet * 12) + inches;
            } else {
                String cmText = cmInput.getText().toString().trim().replace(getString(UnitStrings.cmUnit), "").trim();
                if (cmText.equals("") || cmText.equals(".")) {
                    cmText = "0";
                }
                rawHeight = Double.parseDouble(cmText);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            rawHeight = 0.0;
        }
        // Also applied to the 0.0 from the catch, so a parse failure returns toCentimeters(0.0,
        // heightUnit).
        return UnitConverter.toCentimeters(rawHeight, heightUnit);
    }

    private double parseWeightInput() {
        return parseWeight(weightInput.getText().toString().trim());
    }

    /**
     * Removes both the kg and the lb label whatever the current unit, treats empty or '.' as 0,
     * and converts the number with toPounds for weightUnit. Unparsable text returns 0.0 without
     * conversion.
     */
    private double parseWeight(String raw) {
        double result;
        try {
            raw = raw.replace(getString(UnitStrings.kgUnit), "")
                    .replace(getString(UnitStrings.lbUnit), "").trim();
            if (raw.equals("") || raw.equals(".")) {
                raw = "0";
            }
            double value = Double.parseDouble(raw);
            result = UnitConverter.toPounds(value, weightUnit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            result = 0.0;
        }
        return result;
    }

    private void initViews() {
    }

    /**
     * Must run after bindViews, since every view field is dereferenced here, and after configure,
     * whose units, values and title fill the fields.
     */
    private void bindListeners() {
        if (layoutMode == 2) {
            imperialPanel.setVisibility(View.VISIBLE);
            imperialDivider.setVisibility(View.VISIBLE);
            metricPanel.setVisibility(View.GONE);
            metricDivider.setVisibility(View.GONE);
        } else if (layoutMode == 1) {
            imperialPanel.setVisibility(View.GONE);
            imperialDivider.setVisibility(View.GONE);
            metricPanel.setVisibility(View.VISIBLE);
            metricDivider.setVisibility(View.VISIBLE);
        } else {
            imperialPanel.setVisibility(View.VISIBLE);
            imperialDivider.setVisibility(View.VISIBLE);
            metricPanel.setVisibility(View.VISIBLE);
            metricDivider.setVisibility(View.VISIBLE);
        }

        // An empty title keeps the button text from the layout.
        if (!TextUtils.isEmpty(title)) {
            nextButton.setText(title);
        }

        // Initial weight text: storedWeight converted with fromPounds, formatted to two decimals
        // and followed by the unit label.
        double displayWeight = UnitConverter.fromPounds(storedWeight, weightUnit);
        weightInput.setText(UnitConverter.formatDecimal(2, displayWeight) + " " + getWeightUnitLabel(weightUnit));

        // storedHeight is in the display unit, so it is turned back with toCentimeters before
        // displayHeight converts it again for display.
        displayHeight(UnitConverter.toCentimeters(storedHeight, heightUnit));

        // Selects the whole weight text and, through soft input mode 4 (SOFT_INPUT_STATE_VISIBLE),
        // asks for the keyboard when the window gains focus.
        weightInput.setSelection(0, weightInput.getText().length());
        if (requireDialog() != null && requireDialog().getWindow() != null) {
            requireDialog().getWindow().setSoftInputMode(4);
        }

        // On touch, replaces the labelled text with a bare two-decimal number, or with nothing
        // when it parses to 0, so the user edits only the number. It runs for each motion event,
        // and returning false lets the EditText handle the touch normally.
        weightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                weightInput.requestFocus();
                double raw = parseWeightInput();
                if (raw == 0.0) {
                    weightInput.setText("");
                } else {
                    double display = UnitConverter.fromPounds(raw, weightUnit);
                    weightInput.setText(UnitConverter.formatDecimal(2, display));
                }
                InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
                imm.showSoftInput(weightInput, 0);
                return false;
            }
        });

        // When focus leaves, the typed number is reparsed and shown again with two decimals and
        // the unit label, so a typed 70 becomes 70.00 plus the label.
        weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                if (!focused) {
                    double converted = UnitConverter.fromPounds(parseWeightInput(), weightUnit);
                    weightInput.setText(UnitConverter.formatDecimal(2, converted) + " " + getWeightUnitLabel(weightUnit));
                }
            }
        });

        // The kg tab also switches height to centimetres, keeping weight and height in one system;
        // the lb tab pairs with feet and inches in the same way.
        kgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToKg();
                switchToCm();
                weightInput.requestFocus();
                Selection.selectAll(weightInput.getText());
            }
        });

        lbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToLb();
                switchToInches();
                weightInput.requestFocus();
                Selection.selectAll(weightInput.getText());
            }
        });

        // Touch shows the value parsed from the field without formatting, such as 170.0, or
        // nothing for 0, and puts the caret at the end.
        cmInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cmInput.requestFocus();
                double raw = parseHeightInput();
                if (raw == 0.0) {
                    cmInput.setText("");
                } else {
                    cmInput.setText(String.valueOf(raw));
                }
                cmInput.setSelection(cmInput.getText().toString().length());
                return false;
            }
        });

        // Leaving the field converts the parsed value back with fromCentimeters and shows it with
        // one decimal plus the cm label.
        cmInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                if (!focused) {
                    double converted = UnitConverter.fromCentimeters(parseHeightInput(), heightUnit);
                    cmInput.setText(UnitConverter.formatDecimal(1, converted) + " " + getString(UnitStrings.cmUnit));
                }
            }
        });

        // Removes the feet label and shows the whole number for editing, or nothing for 0. Text
        // that is not a whole number stays as it is, and the caret moves to the end.
        feetInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                feetInput.requestFocus();

                if (feetInput.getText() != null) {
                    String feetVal = feetInput.getText().toString().trim();
                    String feetUnitLabel = getString(UnitStrings.feetUnit);

                    feetVal = feetVal.replace(feetUnitLabel, "").trim();
                    if (!feetVal.equals("") && !feetVal.equals(".")) {
                        try {
                            int feet = Integer.parseInt(feetVal);
                            if (feet == 0) {
                                feetInput.setText("");
                            } else {
                                feetInput.setText(String.valueOf(feet));
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    feetInput.setSelection(feetInput.getText().toString().length());
                }
                return false;
            }
        });

        // On focus loss an empty field becomes 0, and the feet label is appended unless the text
        // already ends with it; the number itself is not checked here.
        feetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                if (!focused) {
                    String feetVal = feetInput.getText().toString().trim();
                    if (TextUtils.isEmpty(feetVal)) {
                        feetVal = "0";
                    }
                    String unitLabel = getString(UnitStrings.feetUnit);
                    if (!feetVal.endsWith(unitLabel)) {
                        feetInput.setText(feetVal + " " + unitLabel);
                    }
                }
            }
        });

        // Follows the feet pattern but parses a decimal, so 7.5 survives and 0.0 becomes empty.
        inchesInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                inchesInput.requestFocus();

                if (inchesInput.getText() == null) {
                    return false;
                }
                String inchVal = inchesInput.getText().toString().trim();
                String unitLabel = getString(UnitStrings.inchUnit);

                inchVal = inchVal.replace(unitLabel, "").trim();
                if (!inchVal.equals("") && !inchVal.equals(".")) {
                    try {
                        double inchDouble = Double.parseDouble(inchVal);
                        if (inchDouble == 0.0) {
                            inchesInput.setText("");
                        } else {
                            inchesInput.setText(String.valueOf(inchDouble));
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                inchesInput.setSelection(inchesInput.getText().toString().length());
                return false;
            }
        });

        // Same relabelling as the feet field, using the inch label.
        inchesInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean focused) {
                if (!focused) {
                    String inchVal = inchesInput.getText().toString().trim();
                    if (TextUtils.isEmpty(inchVal)) {
                        inchVal = "0";
                    }
                    String unitLabel = getString(UnitStrings.inchUnit);
                    if (!inchVal.endsWith(unitLabel)) {
                        inchesInput.setText(inchVal + " " + unitLabel);
                    }
                }
            }
        });

        // Height tabs pair the same way, centimetres with kg and feet and inches with lb; the
        // imperial tab focuses the feet field.
        cmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToCm();
                switchToKg();
                cmInput.requestFocus();
                Selection.selectAll(cmInput.getText());
            }
        });

        inchesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToInches();
                switchToLb();
                feetInput.requestFocus();
                Selection.selectAll(feetInput.getText());
            }
        });

        // CANCEL notifies the listener, logs the click to both event sinks and dismisses; no
        // values are reported.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDismissRequested();
                }
                EventLogger.logEvent(activity, "height_weight_dialog", "\u70b9\u51fbCANCEL");
                ActionLog.getInstance().record("\u8eab\u9ad8\u4f53\u91cd\u8f93\u5165\u5bf9\u8bdd\u6846-\u70b9\u51fbCANCEL");
                dismissDialog();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Weight is always reparsed from the field, while height goes through
                // currentHeight and may come from storedHeight.
                double weight = parseWeightInput();
                // A non-negative weight below 44.09 or above 2200, on parseWeight's scale, shows a
                // toast and keeps the dialog open. The bounds themselves pass, so 44.0 fails and
                // 44.09 passes.
                if (Double.compare(weight, 0.0) >= 0 && (Double.compare(weight, 44.09) < 0 || Double.compare(weight, 2200.0) > 0)) {
                    Toast.makeText(activity.getApplicationContext(), UnitStrings.invalidWeight, Toast.LENGTH_SHORT).show();
                    EventLogger.logEvent(activity, "height_weight_dialog", "\u70b9\u51fbNEXT-\u5931\u8d25-\u4f53\u91cd\u8f93\u5165\u4e0d\u5408\u6cd5");
                    EventLogger.logEvent(activity, "physical_examination_form", "\u4f53\u91cd\u8f93\u5165-\u5931\u8d25-\u4e0d\u5408\u6cd5");
                    return;
                }

                double height = currentHeight();
                // Same rule for height with bounds 20 and 400, checked only once weight has
                // passed, so at most one toast appears.
                if (Double.compare(height, 0.0) >= 0 && (Double.compare(height, 20.0) < 0 || Double.compare(height, 400.0) > 0)) {
                    Toast.makeText(activity.getApplicationContext(), UnitStrings.invalidHeight, Toast.LENGTH_SHORT).show();
                    EventLogger.logEvent(activity, "height_weight_dialog", "\u70b9\u51fbNEXT-\u5931\u8d25-\u8eab\u9ad8\u8f93\u5165\u4e0d\u5408\u6cd5");
                    EventLogger.logEvent(activity, "physical_examination_form", "\u8eab\u9ad8\u8f93\u5165-\u5931\u8d25-\u4e0d\u5408\u6cd5");
                    return;
                }

                // Both checks passed, so the success events are logged before the listener
                // receives the values.
                EventLogger.logEvent(activity, "physical_examination_form", "\u4f53\u91cd\u8f93\u5165-\u6210\u529f");
                EventLogger.logEvent(activity, "physical_examination_form", "\u8eab\u9ad8\u8f93\u5165-\u6210\u529f");
                EventLogger.logEvent(activity, "height_weight_dialog", "\u70b9\u51fbNEXT-\u6210\u529f");
                ActionLog.getInstance().record("\u8eab\u9ad8\u4f53\u91cd\u8f93\u5165\u5bf9\u8bdd\u6846-\u70b9\u51fbNEXT");
                if (listener != null) {
                    listener.onConfirm(weight, height);
                }
                // Records the confirmation time in the shared TimeStamp.lastInputTime before
                // closing.
                TimeStamp.lastInputTime = System.currentTimeMillis();
                dismissDialog();
            }
        });

        // Paints the tabs for the configured units and clears focus from all fields.
        updateUnitTabs();
    }

    /**
     * Shows a height given on the toCentimeters scale: converts it to heightUnit, fills the
     * matching fields with their labels and records the text in lastHeightText for currentHeight.
     */
    private void displayHeight(double rawHeight) {
        // Resets to the centimetre container; only heightUnit 3 switches to the feet and inches
        // container below.
        metricContainerVisible();

        double converted = UnitConverter.fromCentimeters(rawHeight, heightUnit);

        if (heightUnit == 3) {
            cmContainer.setVisibility(View.GONE);
            imperialContainer.setVisibility(View.VISIBLE);

            // splitFeetInches yields an Integer feet and a Double inches, and the casts rely on
            // that.
            IntPair parsed = UnitConverter.splitFeetInches(converted);
            int feet = (Integer) parsed.first;
            double inches = (Double) parsed.second;

            // For example, 5 feet and 7.5 inches give "5" plus the feet label and "7.5" plus the
            // inch label.
            String feetText = String.valueOf(feet) + " " + getString(UnitStrings.feetUnit);
            String inchesText = String.valueOf(inches) + " " + getString(UnitStrings.inchUnit);
            lastHeightText = feetText + inchesText;
            feetInput.setText(feetText);
            inchesInput.setText(inchesText);
        } else {
            String cmText = UnitConverter.formatDecimal(1, converted) + " " + getString(UnitStrings.cmUnit);
            cmInput.setText(cmText);
            lastHeightText = cmText;
        }
    }

    private void metricContainerVisible() {
        cmContainer.setVisibility(View.VISIBLE);
        imperialContainer.setVisibility(View.GONE);
    }

    /**
     * Clearing focus first fires the focus-loss listener of whichever field was focused, so its
     * text gets its unit label back before the tabs change.
     */
    private void updateUnitTabs() {
        feetInput.clearFocus();
        inchesInput.clearFocus();
        cmInput.clearFocus();
        weightInput.clearFocus();

        // Weight units other than 0 and 1 leave the weight tabs unchanged.
        if (weightUnit == 0) {
            lbLabel.setTextColor(activity.getResources().getColor(ColorIds.selectedTabText));
            lbLabel.setBackgroundResource(DrawableIds.selectedTabBackground);
            kgLabel.setTextColor(Color.parseColor("#979797"));
            kgLabel.setBackgroundResource(DrawableIds.unselectedTabBackground);
        } else if (weightUnit == 1) {
            kgLabel.setTextColor(activity.getResources().getColor(ColorIds.selectedTabText));
            kgLabel.setBackgroundResource(DrawableIds.selectedTabBackground);
            lbLabel.setTextColor(Color.parseColor("#979797"));
            lbLabel.setBackgroundResource(DrawableIds.unselectedTabBackground);
        }

        // Height units 0 and 2 highlight the metric tab, 1 and 3 the imperial one.
        switch (heightUnit) {
            case 0:
            case 2:
                cmLabel.setTextColor(activity.getResources().getColor(ColorIds.selectedTabText));
                cmLabel.setBackgroundResource(DrawableIds.selectedTabBackground);
                inchesLabel.setTextColor(Color.parseColor("#979797"));
                inchesLabel.setBackgroundResource(DrawableIds.unselectedTabBackground);
                break;
            case 1:
            case 3:
                inchesLabel.setTextColor(activity.getResources().getColor(ColorIds.selectedTabText));
                inchesLabel.setBackgroundResource(DrawableIds.selectedTabBackground);
                cmLabel.setTextColor(Color.parseColor("#979797"));
                cmLabel.setBackgroundResource(DrawableIds.unselectedTabBackground);
                break;
        }
    }

    /**
     * The current height is read before heightUnit changes, because currentHeight parses with the
     * old unit. storedHeight is set in the new unit after displayHeight has written
     * lastHeightText, so an untouched field later returns it. The event is logged even when the
     * unit was already centimetres.
     */
    private void switchToCm() {
        Log.e("----unit---", "" + heightUnit);
        if (heightUnit != 0) {
            double rawHeight = currentHeight();
            heightUnit = 0;
            if (listener != null) {
                listener.onHeightUnitChanged(heightUnit);
            }
            updateUnitTabs();
            displayHeight(rawHeight);
            storedHeight = UnitConverter.fromCentimeters(rawHeight, heightUnit);
            cmInput.requestFocus();
        }
        EventLogger.logEvent(activity, "height_weight_dialog", "\u5207\u6362\u8eab\u9ad8\u5355\u4f4d-CM");
        ActionLog.getInstance().record("\u8eab\u9ad8\u4f53\u91cd\u8f93\u5165\u5bf9\u8bdd\u6846-\u5207\u6362\u8eab\u9ad8\u5355\u4f4d-CM");
    }

    /**
     * Mirrors switchToCm for heightUnit 3 and focuses the feet field.
     */
    private void switchToInches() {
        Log.e("----unit---", "" + heightUnit);
        if (heightUnit != 3) {
            double rawHeight = currentHeight();
            heightUnit = 3;
            if (listener != null) {
                listener.onHeightUnitChanged(heightUnit);
            }
            updateUnitTabs();
            displayHeight(rawHeight);
            storedHeight = UnitConverter.fromCentimeters(rawHeight, heightUnit);
            feetInput.requestFocus();
        }
        EventLogger.logEvent(activity, "height_weight_dialog", "\u5207\u6362\u8eab\u9ad8\u5355\u4f4d-IN");
        ActionLog.getInstance().record("\u8eab\u9ad8\u4f53\u91cd\u8f93\u5165\u5bf9\u8bdd\u6846-\u5207\u6362\u8eab\u9ad8\u5355\u4f4d-IN");
    }

    /**
     * Reads currentWeight under the old unit, stores the converted value and writes its
     * two-decimal text. That text is kept in lastWeightText so currentWeight reuses storedWeight
     * while the field is untouched. The event is logged even if the unit was already kg.
     */
    private void switchToKg() {
        if (weightUnit != 1) {
            double rawWeight = currentWeight();
            weightUnit = 1;
            if (listener != null) {
                listener.onWeightUnitChanged(weightUnit);
            }
            storedWeight = UnitConverter.fromPounds(rawWeight, weightUnit);
            String displayText = UnitConverter.formatDecimal(2, storedWeight) + " " + getWeightUnitLabel(weightUnit);
            weightInput.setText(displayText);
            lastWeightText = displayText;
            updateUnitTabs();
        }
        EventLogger.logEvent(activity, "height_weight_dialog", "\u5207\u6362\u4f53\u91cd\u5355\u4f4d-KG");
        ActionLog.getInstance().record("\u8eab\u9ad8\u4f53\u91cd\u8f93\u5165\u5bf9\u8bdd\u6846-\u5207\u6362\u4f53\u91cd\u5355\u4f4d-KG");
    }

    /**
     * Same steps as switchToKg, with weightUnit 0.
     */
    private void switchToLb() {
        if (weightUnit != 0) {
            double rawWeight = currentWeight();
            weightUnit = 0;
            if (listener != null) {
                listener.onWeightUnitChanged(weightUnit);
            }
            storedWeight = UnitConverter.fromPounds(rawWeight, weightUnit);
            String displayText = UnitConverter.formatDecimal(2, storedWeight) + " " + getWeightUnitLabel(weightUnit);
            weightInput.setText(displayText);
            lastWeightText = displayText;
            updateUnitTabs();
        }
        EventLogger.logEvent(activity, "height_weight_dialog", "\u5207\u6362\u4f53\u91cd\u5355\u4f4d-LB");
        ActionLog.getInstance().record("\u8eab\u9ad8\u4f53\u91cd\u8f93\u5165\u5bf9\u8bdd\u6846-\u5207\u6362\u4f53\u91cd\u5355\u4f4d-LB");
    }

    private String getWeightUnitLabel(int unit) {
        return unit == 0
                ? getString(UnitStrings.lbUnit)
                : getString(UnitStrings.kgUnit);
    }

    /**
     * Any exception from dismiss is printed and swallowed, so callers such as onResume and the
     * buttons never fail on it.
     */
    private void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view in the inflated layout; must run before bindListeners, which uses all of
     * them.
     */
    private void bindViews(View view) {
        cancelButton = (Button) view.findViewById(ViewIds.cancelButton);
        nextButton = (Button) view.findViewById(ViewIds.nextButton);
        weightInput = (EditText) view.findViewById(ViewIds.weightInput);
        kgLayout = (RelativeLayout) view.findViewById(ViewIds.kgLayout);
        kgLabel = (TextView) view.findViewById(ViewIds.kgLabel);
        lbLayout = (RelativeLayout) view.findViewById(ViewIds.lbLayout);
        lbLabel = (TextView) view.findViewById(ViewIds.lbLabel);
        cmContainer = (LinearLayout) view.findViewById(ViewIds.cmContainer);
        cmInput = (EditText) view.findViewById(ViewIds.cmInput);
        imperialContainer = (LinearLayout) view.findViewById(ViewIds.imperialContainer);
        feetInput = (EditText) view.findViewById(ViewIds.feetInput);
        inchesInput = (EditText) view.findViewById(ViewIds.inchesInput);
        cmLayout = (RelativeLayout) view.findViewById(ViewIds.cmLayout);
        cmLabel = (TextView) view.findViewById(ViewIds.cmLabel);
        inchesLayout = (RelativeLayout) view.findViewById(ViewIds.inchesLayout);
        inchesLabel = (TextView) view.findViewById(ViewIds.inchesLabel);
        metricPanel = view.findViewById(ViewIds.metricPanel);
        metricDivider = view.findViewById(ViewIds.metricDivider);
        imperialPanel = view.findViewById(ViewIds.imperialPanel);
        imperialDivider = view.findViewById(ViewIds.imperialDivider);
    }

    /**
     * Inflates without a parent, binds views and listeners and styles the dialog window. It then
     * selects and focuses the field chosen by initialFocus, where exceptions are only printed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        View view = inflater.inflate(LayoutIds.heightWeightDialog, null);
        bindViews(view);
        initViews();
        bindListeners();
        requireDialog().getWindow().setBackgroundDrawableResource(DrawableIds.dialogBackground);
        requireDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        try {
            if (initialFocus == 0 && weightInput != null) {
                weightInput.setSelection(0, weightInput.getText().length());
                weightInput.requestFocus();
            } else if (initialFocus == 1) {
                if (heightUnit == 3) {
                    if (feetInput != null) {
                        feetInput.setSelection(0, feetInput.getText().length());
                        feetInput.requestFocus();
                    }
                } else if (cmInput != null) {
                    cmInput.setSelection(0, cmInput.getText().length());
                    cmInput.requestFocus();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    /**
     * Drops the listener so the detached fragment holds no reference to it; onResume then
     * dismisses a dialog that has none.
     */
    @Override
    public void onDetach() {
        if (listener != null) {
            listener = null;
        }
        super.onDetach();
    }

    /**
     * Uses layout mode 0, so both panels show, and an empty title, so the button keeps its default
     * text.
     */
    public void configure(int weightUnit, double storedWeight, int heightUnit, double storedHeight, HeightWeightListener listener) {
        configureFull(0, weightUnit, storedWeight, heightUnit, storedHeight, listener, "");
    }

    public void configureWithTitle(int weightUnit, double storedWeight, int heightUnit, double storedHeight, HeightWeightListener listener, String title) {
        configureFull(0, weightUnit, storedWeight, heightUnit, storedHeight, listener, title);
    }

    /**
     * Height arrives on the toCentimeters scale and is stored converted to heightUnit, while
     * weight is stored as given. Must be called before the view is created.
     */
    public void configureFull(int layoutMode, int weightUnit, double storedWeight, int heightUnit, double storedHeight, HeightWeightListener listener, String title) {
        this.weightUnit = weightUnit;
        this.storedWeight = storedWeight;
        this.heightUnit = heightUnit;
        this.storedHeight = UnitConverter.fromCentimeters(storedHeight, heightUnit);
        this.listener = listener;
        this.layoutMode = layoutMode;
        this.title = title;
    }

    /**
     * Read only in onCreateView.
     */
    public void setInitialFocus(int focus) {
        initialFocus = focus;
    }

    /**
     * A fragment recreated by the system has no listener, because only configureFull sets one, so
     * it closes itself here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (listener == null) {
            dismissDialog();
        }
    }

    /**
     * Cancelling, such as a back press or a touch outside, reports dismissal like CANCEL but
     * without logging.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onDismissRequested();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied together with the dialog theme.
        setStyle(1, StyleIds.dialogStyle);
    }
}
