package calvavan.hipsworkout.bootyworkout.legworkouts.dialog.weightsetdialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.BmiCalculator;
import unnamed.DateUtil;
import unnamed.EventLogger;
import unnamed.PrefsHelper;
import unnamed.StringDecoder;
import unnamed.TextFormatter;
import unnamed.TimeStamp;
import unnamed.UnitConverter;
import unnamed.WeightRecord;

public class WeightInputDialog extends BaseLayoutDialog {

    private Context context;

    private WeightSaveListener saveListener;

    private TextInputLayout inputLayout;
    private EditText weightInput;
    private TextView kgText;
    private TextView lbText;
    private RelativeLayout kgLayout;
    private RelativeLayout lbLayout;
    private TextView unitText;

    private ImageView preMonthButton;
    private ImageView nextMonthButton;
    private TextView monthText;
    private HorizontalDatePicker datePicker;

    private Button positiveButton;

    private double weightValue;
    private int unit;

    private Date selectedDate;
    private Date minDate;
    private Date maxDate;

    private boolean firstLoad = true;

    private WeightDialogCallback callback;

    private SimpleDateFormat monthFormat = new SimpleDateFormat(StringDecoder.decode("", ""), getContext().getResources().getConfiguration().locale);

    private String lastText = "";

    private WeightInputDialog(Context context) {
        super(context);
        this.context = context;
    }

    public WeightInputDialog(Context context, WeightDialogCallback callback) {
        this(context);

        unit = PrefsHelper.getWeightUnit(context);

        this.callback = callback;

        selectedDate = Calendar.getInstance().getTime();
    }

    public interface WeightDialogCallback {
        void onUnitChanged(int unit);

        void onWeightSaved(WeightRecord record);

        void cancel();

        void onDateChosen(Date dateChosen);
    }

    public interface WeightSaveListener {
        void onSave();
    }

    private double readInputWeight() {
        String str = weightInput.getText().toString().trim();
        if (lastText.compareTo(str) == 0) {
            return UnitConverter.toPounds(weightValue, unit);
        }
        return parseWeight(str);
    }

    private double parseWeight(String str) {
        double d1;
        try {
            str=str.replace(context.getString(R.string.weightlost_kg), "");
            str=str.replace(context.getString(R.string.weightlost_lbs), "");
            str=str.trim();
            if (str.equals("")) {
                str = StringDecoder.decode("", "");
            }
            if(str.equals(StringDecoder.decode("", ""))){
                str=StringDecoder.decode("", "");
            }
            d1 = UnitConverter.toPounds(Double.parseDouble(str), unit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            d1 = 0.0;
        }
        return d1;
    }

    private void hideKeyboard() {
        try {
            ((InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""))).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
        } catch (Exception e) {
        }
    }
    private void setupMonthNavigation() {
        LinearLayout monthLayout = findViewById(R.id.month_layout);

        datePicker = (HorizontalDatePicker) findViewById(R.id.weight_date_picker);

        monthLayout.setVisibility(View.VISIBLE);
        datePicker.setVisibility(View.VISIBLE);

        preMonthButton = (ImageView) findViewById(R.id.pre_month_btn);
        nextMonthButton = (ImageView) findViewById(R.id.next_month_btn);
        monthText = (TextView) findViewById(R.id.month_text);

        preMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);
                cal.add(Calendar.MONTH, -1);

                if (cal.getTime().before(minDate))
                    return;

                selectedDate = cal.getTime();

                datePicker.setSelectedDate(selectedDate);

                updateMonthLabel();
            }
        });

        nextMonthButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(selectedDate);
                cal.add(Calendar.MONTH, 1);

                if (cal.getTime().after(maxDate))
                    return;

                selectedDate = cal.getTime();

                datePicker.setSelectedDate(selectedDate);

                updateMonthLabel();
            }
        });


        datePicker.setSelectedDateChangeListener(new DateAdapter.OnDateChangedListener() {
            @Override
            public void onDateChanged(Date oldDate, Date newDate) {

                if (selectedDate != newDate) {
                    selectedDate = newDate;

                    updateMonthLabel();
                    reloadWeight();
                }
            }
        });

        // Show the selected month
        updateMonthLabel();

        // Set min and max date
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.YEAR,-2);
        minDate = minCalendar.getTime();

        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 4);
        maxDate = calendar.getTime();

        datePicker.setDateRange(minDate, maxDate);
        datePicker.setMaxDate(Calendar.getInstance().getTime());
        datePicker.setSelectedDate(selectedDate);
    }

    private void setupUnitSelection() {
        kgLayout = (RelativeLayout) findViewById(R.id.weight_unit_kg_layout);
        kgText = (TextView) findViewById(R.id.weight_unit_kg);
        lbLayout = (RelativeLayout) findViewById(R.id.weight_unit_lb_layout);
        lbText = (TextView) findViewById(R.id.weight_unit_lb);

        inputLayout = (TextInputLayout) findViewById(R.id.weight_input_layout);
        weightInput = inputLayout.getEditText();
        unitText = (TextView) findViewById(R.id.weightUnit);
        double age = Double.valueOf(PrefsHelper.getLastInputWeight(context));
        weightInput.setText(TextFormatter.format("" + age));
        weightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionevent) {
                try {
                    weightInput.requestFocus();
                    weightInput.setText("");
                    ((InputMethodManager) getContext().getSystemService(StringDecoder.decode("", ""))).showSoftInput(weightInput, 0);
                } catch (Exception e) {
                }
                return false;
            }
        });

        reloadWeight();
        updateUnitSelection();

        kgLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (unit != 1) {
                    double lb = readInputWeight();

                    unit = 1;

                    PrefsHelper.setWeightUnit(context, unit);

                    if (callback != null) {
                        callback.onUnitChanged(unit);
                    }

                    weightValue = UnitConverter.fromPounds(lb, unit);
                    String unitString = TextFormatter.format("" + weightValue);
                    weightInput.setText(unitString);
                    weightInput.selectAll();

                    lastText = unitString;

                    updateUnitSelection();
                }


                EventLogger.log(context, StringDecoder.decode("", ""));
            }
        });

        lbLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (unit != 0) {
                    double lb = readInputWeight();

                    unit = 0;

                    PrefsHelper.setWeightUnit(context, unit);

                    if (callback != null) {
                        callback.onUnitChanged(unit);
                    }

                    weightValue = UnitConverter.fromPounds(lb, unit);
                    String s2 = TextFormatter.format("" + weightValue);
                    weightInput.setText(s2);
                    weightInput.selectAll();

                    lastText = s2;
                    updateUnitSelection();
                }

                EventLogger.log(context, StringDecoder.decode("", ""));
            }
        });

        unitText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                applyInput();

                dismiss();

                if (callback != null) {
                    callback.onDateChosen(selectedDate);
                }
            }
        });

        // Listen text change
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                inputLayout.setError("");

                if (s.toString().trim().equals("") || s.toString().trim().equals(StringDecoder.decode("", ""))) {
                    inputLayout.setError(getContext().getString(R.string.add_data_nan_tip));
                    if (positiveButton != null) {
                        positiveButton.setEnabled(false);
                    }
                    return;
                } else {
                    if (positiveButton != null) {
                        positiveButton.setEnabled(true);
                    }
                }

                String inputStr = s.toString().trim();

                if (!inputStr.equals("")) {
                    if (inputStr.indexOf(StringDecoder.decode("", "")) != -1) {
                        if (inputStr.endsWith(StringDecoder.decode("", "")) || inputStr.startsWith(StringDecoder.decode("", ""))) {
                            inputStr = inputStr.replace(StringDecoder.decode("", ""), "");
                            if (inputStr == "") {
                                return;
                            }
                        }
                    }

                    double weight = 0;
                    try {
                        weight = Double.valueOf(inputStr);
                    } catch (Exception e) {
                        validate(0);
                        return;
                    }

                    if (isPounds()) {
                        UnitConverter.toPounds(weight, unit);
                    }

                    validate(weight);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        weightInput.addTextChangedListener(textWatcher);
    }

    // Range check depends on the selected unit
    private boolean isOutOfRange(double checkWeight) {
        boolean result = false;

        if (isPounds()) {
            if (checkWeight > 2200 || checkWeight < 44.09) {
                result = true;
            }
        } else {
            if (checkWeight > 997.9 || checkWeight < 20) {
                result = true;
            }
        }

        return result;
    }

    private void applyInput() {
        String weightStr = weightInput.getText().toString().trim();

        if (!weightStr.equals("")) {
            if (weightStr.indexOf(StringDecoder.decode("", "")) != -1) {
                if (weightStr.endsWith(StringDecoder.decode("", "")) || weightStr.startsWith(StringDecoder.decode("", ""))) {
                    weightStr = weightStr.replace(StringDecoder.decode("", ""), "");
                    if (weightStr == "") {
                        return;
                    }
                }
            }

            double weightValue = 0;
            try {
                weightValue = Double.valueOf(weightStr);
            } catch (Exception e) {
                return;
            }

            if (isPounds()) {
                UnitConverter.toPounds(weightValue, unit);
            }

            isOutOfRange(weightValue);
        }
    }

    private void save() {
        String weightStr = weightInput.getText().toString().trim();

        if (!weightStr.equals("")) {
            if (weightStr.indexOf(StringDecoder.decode("", "")) != -1) {
                if (weightStr.endsWith(StringDecoder.decode("", "")) || weightStr.startsWith(StringDecoder.decode("", ""))) {
                    weightStr = weightStr.replace(StringDecoder.decode("", ""), "");
                    if (weightStr == "") {
                        inputLayout.setError(getContext().getString(R.string.add_data_nan_tip));
                        weightInput.requestFocus();
                        return;
                    }
                }
            }

            double weight = 0;
            try {
                weight = Double.valueOf(weightStr);
            } catch (Exception e) {
                inputLayout.setError(getContext().getString(R.string.add_data_nan_tip));
                weightInput.requestFocus();
                return;
            }

            if (!validate(weight)) {
                return;
            }

            // The entry is handed on in kg: an lb entry is turned into kg.
            if (isPounds()) {
                weight = UnitConverter.fromPounds(weight, 1);
            }

            dismiss();

            if (callback != null) {
                long d = DateUtil.getDayStart(selectedDate.getTime());
                WeightRecord record = new WeightRecord(0.0, weight, d);
                callback.onWeightSaved(record);
            }

            TimeStamp.lastSaveTime = System.currentTimeMillis();
        } else {
            Toast.makeText(getContext().getApplicationContext(), getContext().getString(R.string.add_data_empty_name_toast), Toast.LENGTH_SHORT).show();
        }
    }

    private void updateUnitSelection() {
        switch (unit) {
            case 1:
                kgText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                kgText.setBackgroundResource(R.drawable.rp_bg_unit_selected);
                lbText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                lbText.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
                break;
            case 0:
                lbText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                lbText.setBackgroundResource(R.drawable.rp_bg_unit_selected);
                kgText.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
                kgText.setBackgroundResource(R.drawable.rp_bg_unit_un_selected);
                break;
        }
    }

    private void updateMonthLabel() {
        String monthString = monthFormat.format(selectedDate);
        monthText.setText(monthString);

        if (selectedDate.after(Calendar.getInstance().getTime())) {
            nextMonthButton.setEnabled(false);
        } else {
            nextMonthButton.setEnabled(true);
        }
    }

    public void setSelectedDate(Date date) {
        selectedDate = date;
    }

    public void setSaveListener(WeightSaveListener listener) {
        saveListener = listener;
    }

    public void reloadWeight() {
        loadWeightForDate();
    }

    private void loadWeightForDate() {
        double weight = BmiCalculator.getWeightForDay(context, DateUtil.getDayStart(selectedDate.getTime()));

        weight = UnitConverter.fromPounds(weight, unit);

        weightInput.setText(TextFormatter.format("" + weight));
        weightInput.selectAll();
    }

    private boolean validate(double weight) {
        if (isOutOfRange(weight)) {
            inputLayout.setError(getContext().getString(R.string.add_data_nan_tip));
            weightInput.requestFocus();
            positiveButton.setEnabled(false);
            return false;
        }

        inputLayout.setError("");
        positiveButton.setEnabled(true);
        return true;
    }

    private boolean isPounds() {
        return unit == 0;
    }

    @Override
    int getLayoutRes() {
        return R.layout.weight_dialog;
    }

    @Override
    void initViews() {
        setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string.saved), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                applyInput();

                hideKeyboard();

                save();

                if (saveListener != null) {
                    saveListener.onSave();
                }
            }
        });

        setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string.calibration_cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                hideKeyboard();

                if (callback != null) {
                    callback.cancel();
                }
            }
        });

        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                positiveButton = getButton(DialogInterface.BUTTON_POSITIVE);
            }
        });

        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                hideKeyboard();

                Handler handler = new Handler();

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.cancel();
                        }
                    }
                });
            }
        });
    }

    @Override
    void initData() {
        setupUnitSelection();

        setupMonthNavigation();

        weightInput.setFocusable(true);
        weightInput.setFocusableInTouchMode(true);
        weightInput.requestFocus();

        if (getWindow() != null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }
}
