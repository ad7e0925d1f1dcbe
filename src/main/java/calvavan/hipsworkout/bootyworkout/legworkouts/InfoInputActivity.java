package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import unnamed.BmiCalculator;
import unnamed.DateUtil;
import unnamed.IntPair;
import unnamed.PickerStyler;
import unnamed.PrefsHelper;
import unnamed.SignatureGuard3;
import unnamed.RuntimeConfig;
import unnamed.SignatureGuard4;
import unnamed.StringDecoder;
import unnamed.UnitConverter;

public class InfoInputActivity extends BaseAdActivity {
    private static final String screenTag = StringDecoder.decode("", "");

    private EditText heightCmInput;
    private RelativeLayout cmUnitLayout;
    private TextView cmUnitLabel;
    protected int gender;
    private TextView inUnitLabel;
    private RelativeLayout lbLayout;
    private TextView maleLabel;
    private RelativeLayout maleLayout;
    private TextView femaleLabel;
    private RelativeLayout femaleLayout;
    private long savedBirthDate;
    private DatePicker datePicker;
    ImageView weightLine;
    ImageView heightCmLine;
    ImageView heightFtLine;
    ImageView heightInLine;
    private ScrollView scrollView;
    private View genderLayout;
    private View datePickLayout;
    private View heightLayout;
    ImageButton closeButton;
    Button calculateButton;
    private EditText weightInput;
    private RelativeLayout kgLayout;
    private TextView kgLabel;
    private TextView lbLabel;
    private String lastWeightText = "";
    private String lastHeightText = "";
    private double savedWeight;
    private double savedHeight;
    private LinearLayout heightCmLayout;
    private int weightUnit = 0;
    private LinearLayout heightInLayout;
    protected long birthDate = 0;
    private EditText feetInput;
    private EditText inchesInput;
    private RelativeLayout inUnitLayout;
    private int heightUnit = 3;

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(StringDecoder.decode("", ""))).hideSoftInputFromWindow(this.weightInput.getWindowToken(), 0);
        this.feetInput.clearFocus();
        this.inchesInput.clearFocus();
        this.heightCmInput.clearFocus();
        this.weightInput.clearFocus();
    }

    private void init() {
        this.closeButton = (ImageButton) findViewById(R.id.button_close);
        this.calculateButton = (Button) findViewById(R.id.button_calculate);
        this.weightInput = (EditText) findViewById(R.id.weight);
        this.kgLayout = (RelativeLayout) findViewById(R.id.weight_unit_kg_layout);
        this.kgLabel = (TextView) findViewById(R.id.weight_unit_kg);
        this.lbLayout = (RelativeLayout) findViewById(R.id.weight_unit_lb_layout);
        this.lbLabel = (TextView) findViewById(R.id.weight_unit_lb);
        this.heightCmLayout = (LinearLayout) findViewById(R.id.height_cm_layout);
        this.heightCmInput = (EditText) findViewById(R.id.height);
        this.heightInLayout = (LinearLayout) findViewById(R.id.height_in_layout);
        this.feetInput = (EditText) findViewById(R.id.ft);
        this.inchesInput = (EditText) findViewById(R.id.in);
        this.cmUnitLayout = (RelativeLayout) findViewById(R.id.height_unit_cm_layout);
        this.cmUnitLabel = (TextView) findViewById(R.id.height_unit_cm);
        this.inUnitLayout = (RelativeLayout) findViewById(R.id.height_unit_in_layout);
        this.inUnitLabel = (TextView) findViewById(R.id.height_unit_in);
        this.datePicker = (DatePicker) findViewById(R.id.date_pick);
        this.maleLabel = (TextView) findViewById(R.id.gender_male);
        this.femaleLabel = (TextView) findViewById(R.id.gender_female);
        this.weightLine = (ImageView) findViewById(R.id.weight_input_line);
        this.heightCmLine = (ImageView) findViewById(R.id.cm_input_line);
        this.heightFtLine = (ImageView) findViewById(R.id.ft_input_line);
        this.heightInLine = (ImageView) findViewById(R.id.in_input_line);
        this.scrollView = (ScrollView) findViewById(R.id.scrollView);
        this.maleLayout = (RelativeLayout) findViewById(R.id.gender_male_layout);
        this.femaleLayout = (RelativeLayout) findViewById(R.id.gender_female_layout);
        this.genderLayout = findViewById(R.id.gender_layout);
        this.datePickLayout = findViewById(R.id.date_pick_layout);
        this.heightLayout = findViewById(R.id.height_layout);
    }

    // Uses the stored height while the fields still show the last displayed value.
    private double readHeightInput() {
        String obj = this.heightUnit == 3 ? this.feetInput.getText().toString().trim() + this.inchesInput.getText().toString().trim() : this.heightCmInput.getText().toString().trim();
        if (this.lastHeightText.compareTo(obj) == 0) {
            return UnitConverter.toCentimeters(this.savedHeight, this.heightUnit);
        }
        return parseHeightInput();
    }

    // Uses the stored weight while the field still shows the last displayed value.
    private double readWeightInput() {
        String obj = this.weightInput.getText().toString().trim();
        if (this.lastWeightText.compareTo(obj) == 0) {
            return UnitConverter.toPounds(this.savedWeight, this.weightUnit);
        }
        return parseWeight(obj);
    }

    private double parseHeightInput() {
        double d = 0.0d;
        try {
            if (this.heightUnit == 3) {
                String replace = this.feetInput.getText().toString().trim().replace(getString(2131755562), "").trim();
                if (replace.equals("") || replace.equals(StringDecoder.decode("", ""))) {
                    replace = StringDecoder.decode("", "");
                }
                int parseInt = Integer.parseInt(replace);
                String replace2 = this.inchesInput.getText().toString().trim().replace(getString(2131755567), "").trim();
                if (replace2.equals("") || replace2.equals(StringDecoder.decode("", ""))) {
                    replace2 = StringDecoder.decode("", "");
                }
                d = parseInt * 12 + Double.parseDouble(replace2);
            } else {
                String replace3 = this.heightCmInput.getText().toString().trim().replace(getString(2131755549), "").trim();
                if (replace3.equals("") || replace3.equals(StringDecoder.decode("", ""))) {
                    replace3 = StringDecoder.decode("", "");
                }
                d = Double.parseDouble(replace3);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return UnitConverter.toCentimeters(d, this.heightUnit);
    }

    private double parseWeightInput() {
        return parseWeight(this.weightInput.getText().toString().trim());
    }

    private double parseWeight(String text) {
        try {
            String obj = text.replace(getString(2131755571), "").replace(getString(2131755572), "").trim();
            if (obj.equals("") || obj.equals(StringDecoder.decode("", ""))) {
                obj = StringDecoder.decode("", "");
            }
            return UnitConverter.toPounds(Double.parseDouble(obj), this.weightUnit);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0.0d;
        }
    }

    private String weightUnitLabel(int i) {
        int i2;
        if (i == 0) {
            i2 = 2131755572;
        } else {
            i2 = 2131755571;
        }
        return getString(i2);
    }

    private long getBirthDateMillis() {
        Calendar instance = Calendar.getInstance();
        instance.set(1, this.datePicker.getYear());
        instance.set(2, this.datePicker.getMonth());
        instance.set(5, this.datePicker.getDayOfMonth());
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    private void loadSavedValues() {
        this.weightUnit = PrefsHelper.getWeightUnit(this);
        this.savedWeight = PrefsHelper.getSavedWeight(this);
        this.savedHeight = PrefsHelper.getSavedHeight(this);
        this.heightUnit = PrefsHelper.getHeightUnit(this);
        this.gender = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 1);
        this.savedBirthDate = PrefsHelper.getLong(this, StringDecoder.decode("", ""), 0L);
        this.birthDate = this.savedBirthDate;
    }

    private void setupDatePicker() {
        this.datePicker.setSaveFromParentEnabled(false);
        Calendar instance = Calendar.getInstance();
        instance.set(1, 1990);
        instance.set(2, 0);
        instance.set(5, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        long j = this.savedBirthDate;
        if (j == 0) {
            j = instance.getTimeInMillis();
        }
        instance.setTimeInMillis(j);
        this.datePicker.init(instance.get(1), instance.get(2), instance.get(5), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int i, int i2, int i3) {
            }
        });
        PickerStyler.setDivider(this, this.datePicker, R.drawable.time_picker_divider_white);
        PickerStyler.clearFocusState(this.datePicker);
        PickerStyler.applyStyle(this, this.datePicker);
    }

    private void setupGenderButtons() {
        this.maleLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InfoInputActivity.this.gender != 1) {
                    hideKeyboard();
                }
                InfoInputActivity.this.gender = 1;
                updateGenderViews();
            }
        });
        this.femaleLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InfoInputActivity.this.gender != 2) {
                    hideKeyboard();
                }
                InfoInputActivity.this.gender = 2;
                updateGenderViews();
            }
        });
        updateGenderViews();
    }

    private void setupInputs() {
        double convertedWeight = UnitConverter.fromPounds(this.savedWeight, this.weightUnit);
        this.weightInput.setText(UnitConverter.formatDecimal(2, convertedWeight) + " " + weightUnitLabel(this.weightUnit));
        showHeight(this.savedHeight);
        this.savedHeight = UnitConverter.fromCentimeters(this.savedHeight, this.heightUnit);
        EditText editText = this.weightInput;
        editText.setSelection(0, editText.getText().length());
        this.weightInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 5) {
                    return false;
                }
                if (InfoInputActivity.this.heightUnit == 0) {
                    InfoInputActivity.this.focusHeightCmInput();
                } else {
                    InfoInputActivity.this.focusFeetInput();
                }
                return true;
            }
        });
        this.feetInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 5) {
                    return false;
                }
                InfoInputActivity.this.focusInchesInput();
                return true;
            }
        });
        this.heightCmInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 6) {
                    return false;
                }
                InfoInputActivity.this.hideKeyboard();
                return true;
            }
        });
        this.inchesInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i != 6) {
                    return false;
                }
                InfoInputActivity.this.hideKeyboard();
                return true;
            }
        });
        getWindow().setSoftInputMode(4);
        this.weightInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InfoInputActivity.this.focusWeightInput();
                return false;
            }
        });
        this.weightInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    InfoInputActivity.this.weightLine.setImageResource(R.color.white_38);
                    InfoInputActivity.this.weightInput.setTextColor(InfoInputActivity.this.getResources().getColor(R.color.white_38));
                    InfoInputActivity.this.weightInput.setText(UnitConverter.formatDecimal(2, UnitConverter.fromPounds(InfoInputActivity.this.parseWeightInput(), InfoInputActivity.this.weightUnit)) + " " + InfoInputActivity.this.weightUnitLabel(InfoInputActivity.this.weightUnit));
                }
            }
        });
        this.kgLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InfoInputActivity.this.weightUnit != 1) {
                    double weight = InfoInputActivity.this.readWeightInput();
                    InfoInputActivity.this.weightUnit = 1;
                    PrefsHelper.setWeightUnit(InfoInputActivity.this, InfoInputActivity.this.weightUnit);
                    InfoInputActivity.this.savedWeight = UnitConverter.fromPounds(weight, InfoInputActivity.this.weightUnit);
                    String str = UnitConverter.formatDecimal(2, InfoInputActivity.this.savedWeight) + " " + InfoInputActivity.this.weightUnitLabel(InfoInputActivity.this.weightUnit);
                    InfoInputActivity.this.weightInput.setText(str);
                    InfoInputActivity.this.lastWeightText = str;
                    InfoInputActivity.this.updateUnitViews();
                }
            }
        });
        this.lbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InfoInputActivity.this.weightUnit != 0) {
                    double weight = InfoInputActivity.this.readWeightInput();
                    InfoInputActivity.this.weightUnit = 0;
                    PrefsHelper.setWeightUnit(InfoInputActivity.this, InfoInputActivity.this.weightUnit);
                    InfoInputActivity.this.savedWeight = UnitConverter.fromPounds(weight, InfoInputActivity.this.weightUnit);
                    String str = UnitConverter.formatDecimal(2, InfoInputActivity.this.savedWeight) + " " + InfoInputActivity.this.weightUnitLabel(InfoInputActivity.this.weightUnit);
                    InfoInputActivity.this.weightInput.setText(str);
                    InfoInputActivity.this.lastWeightText = str;
                    InfoInputActivity.this.updateUnitViews();
                }
            }
        });
        this.heightCmInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InfoInputActivity.this.focusHeightCmInput();
                return false;
            }
        });
        this.heightCmInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    InfoInputActivity.this.heightCmInput.setTextColor(InfoInputActivity.this.getResources().getColor(R.color.white_38));
                    InfoInputActivity.this.heightCmLine.setImageResource(R.color.white_38);
                    InfoInputActivity.this.heightCmInput.setText(UnitConverter.formatDecimal(1, UnitConverter.fromCentimeters(InfoInputActivity.this.parseHeightInput(), InfoInputActivity.this.heightUnit)) + " " + InfoInputActivity.this.getString(2131755549));
                }
            }
        });
        this.feetInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InfoInputActivity.this.focusFeetInput();
                return false;
            }
        });
        this.feetInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    InfoInputActivity.this.feetInput.setTextColor(InfoInputActivity.this.getResources().getColor(R.color.white_38));
                    InfoInputActivity.this.heightFtLine.setImageResource(R.color.white_38);
                    String trim = InfoInputActivity.this.feetInput.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        trim = StringDecoder.decode("", "");
                    }
                    String string = InfoInputActivity.this.getString(2131755562);
                    if (!trim.endsWith(string)) {
                        InfoInputActivity.this.feetInput.setText(trim + " " + string);
                    }
                }
            }
        });
        this.inchesInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InfoInputActivity.this.focusInchesInput();
                return false;
            }
        });
        this.inchesInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    InfoInputActivity.this.inchesInput.setTextColor(InfoInputActivity.this.getResources().getColor(R.color.white_38));
                    InfoInputActivity.this.heightInLine.setImageResource(R.color.white_38);
                    String trim = InfoInputActivity.this.inchesInput.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        trim = StringDecoder.decode("", "");
                    }
                    String string = InfoInputActivity.this.getString(2131755567);
                    if (!trim.endsWith(string)) {
                        InfoInputActivity.this.inchesInput.setText(trim + " " + string);
                    }
                }
            }
        });
        this.cmUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(StringDecoder.decode("", ""), "" + InfoInputActivity.this.heightUnit);
                if (InfoInputActivity.this.heightUnit != 0) {
                    double height = InfoInputActivity.this.readHeightInput();
                    InfoInputActivity.this.heightUnit = 0;
                    PrefsHelper.setHeightUnit(InfoInputActivity.this, InfoInputActivity.this.heightUnit);
                    InfoInputActivity.this.updateUnitViews();
                    InfoInputActivity.this.showHeight(height);
                    InfoInputActivity.this.savedHeight = UnitConverter.fromCentimeters(height, InfoInputActivity.this.heightUnit);
                }
            }
        });
        this.inUnitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(StringDecoder.decode("", ""), "" + InfoInputActivity.this.heightUnit);
                if (InfoInputActivity.this.heightUnit != 3) {
                    double height = InfoInputActivity.this.readHeightInput();
                    InfoInputActivity.this.heightUnit = 3;
                    PrefsHelper.setHeightUnit(InfoInputActivity.this, InfoInputActivity.this.heightUnit);
                    InfoInputActivity.this.updateUnitViews();
                    InfoInputActivity.this.showHeight(height);
                    InfoInputActivity.this.savedHeight = UnitConverter.fromCentimeters(height, InfoInputActivity.this.heightUnit);
                }
            }
        });
        updateUnitViews();
        setupDatePicker();
        setupGenderButtons();
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RuntimeConfig.getInstance().adsEnabled = false;
                InfoInputActivity.this.setResult(-1);
                InfoInputActivity.this.finish();
            }
        });
        this.calculateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double weight = InfoInputActivity.this.parseWeightInput();
                if (Double.compare(weight, 0.0d) >= 0 && (Double.compare(weight, 44.09d) < 0 || Double.compare(weight, 2200.0d) > 0)) {
                    Toast.makeText(InfoInputActivity.this.getApplicationContext(), 2131755588, Toast.LENGTH_SHORT).show();
                    return;
                }
                double height = InfoInputActivity.this.parseHeightInput();
                if (Double.compare(height, 0.0d) > 0 && (Double.compare(height, 20.0d) < 0 || Double.compare(height, 400.0d) > 0)) {
                    Toast.makeText(InfoInputActivity.this.getApplicationContext(), 2131755564, Toast.LENGTH_SHORT).show();
                    return;
                }
                PrefsHelper.saveWeight(InfoInputActivity.this, (float) weight);
                PrefsHelper.saveHeight(InfoInputActivity.this, (float) height);
                long today = DateUtil.getDayStart(System.currentTimeMillis());
                BmiCalculator.saveRecord(InfoInputActivity.this, today, weight, height);
                PrefsHelper.putInt(InfoInputActivity.this, StringDecoder.decode("", ""), InfoInputActivity.this.gender);
                InfoInputActivity.this.birthDate = InfoInputActivity.this.getBirthDateMillis();
                PrefsHelper.putLong(InfoInputActivity.this, StringDecoder.decode("", ""), InfoInputActivity.this.birthDate);
                InfoInputActivity.this.setResult(-1);
                if (Double.compare(weight, 0.0d) == 0 && Double.compare(height, 0.0d) == 0) {
                }

                InfoInputActivity.this.finish();

            }
        });
    }

    private void focusFeetInput() {
        this.feetInput.requestFocus();
        this.feetInput.setTextColor(getResources().getColor(R.color.white));
        this.heightFtLine.setImageResource(R.color.white);
        if (this.feetInput.getText() != null) {
            String replace = this.feetInput.getText().toString().trim().replace(getString(2131755562), "").trim();
            if (!replace.equals("") && !replace.equals(StringDecoder.decode("", ""))) {
                try {
                    Integer valueOf = Integer.valueOf(Integer.parseInt(replace));
                    if (valueOf.intValue() == 0) {
                        this.feetInput.setText("");
                    } else {
                        this.feetInput.setText(String.valueOf(valueOf));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            EditText editText = this.feetInput;
            editText.setSelection(editText.getText().toString().length());
        }
    }

    private void focusHeightCmInput() {
        this.heightCmInput.requestFocus();
        this.heightCmInput.setTextColor(getResources().getColor(R.color.white));
        this.heightCmLine.setImageResource(R.color.white);
        double height = parseHeightInput();
        if (height == 0.0d) {
            this.heightCmInput.setText("");
        } else {
            this.heightCmInput.setText(String.valueOf(height));
        }
        EditText editText = this.heightCmInput;
        editText.setSelection(editText.getText().toString().length());
    }

    private void focusInchesInput() {
        this.inchesInput.requestFocus();
        this.inchesInput.setTextColor(getResources().getColor(R.color.white));
        this.heightInLine.setImageResource(R.color.white);
        if (this.inchesInput.getText() != null) {
            String replace = this.inchesInput.getText().toString().trim().replace(getString(2131755567), "").trim();
            if (!replace.equals("") && !replace.equals(StringDecoder.decode("", ""))) {
                try {
                    Double valueOf = Double.valueOf(Double.parseDouble(replace));
                    if (valueOf.doubleValue() == 0.0d) {
                        this.inchesInput.setText("");
                    } else {
                        this.inchesInput.setText(String.valueOf(valueOf));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            EditText editText = this.inchesInput;
            editText.setSelection(editText.getText().toString().length());
        }
    }

    private void focusWeightInput() {
        this.weightInput.requestFocus();
        this.weightLine.setImageResource(R.color.white);
        this.weightInput.setTextColor(getResources().getColor(R.color.white));
        double weight = parseWeightInput();
        if (weight == 0.0d) {
            this.weightInput.setText("");
        } else {
            this.weightInput.setText(UnitConverter.formatDecimal(2, UnitConverter.fromPounds(weight, this.weightUnit)));
        }
        ((InputMethodManager) getSystemService(StringDecoder.decode("", ""))).showSoftInput(this.weightInput, 0);
    }

    private void showHeight(double d) {
        this.heightCmLayout.setVisibility(View.VISIBLE);
        this.heightInLayout.setVisibility(View.GONE);
        if (this.heightUnit == 3) {
            this.heightCmLayout.setVisibility(View.GONE);
            this.heightInLayout.setVisibility(View.VISIBLE);
            IntPair splitFeetInches = UnitConverter.splitFeetInches(UnitConverter.fromCentimeters(d, this.heightUnit));
            int i = (Integer) splitFeetInches.first;
            double d2 = (Double) splitFeetInches.second;
            String str = String.valueOf(i) + " " + getString(2131755562);
            String str2 = String.valueOf(d2) + " " + getString(2131755567);
            this.lastHeightText = str + str2;
            this.feetInput.setText(str);
            this.inchesInput.setText(str2);
            return;
        }
        String str3 = UnitConverter.formatDecimal(1, UnitConverter.fromCentimeters(d, this.heightUnit)) + " " + getString(2131755549);
        this.heightCmInput.setText(str3);
        this.lastHeightText = str3;
    }

    private void updateUnitViews() {
        hideKeyboard();
        int i = this.weightUnit;
        if (i != 0) {
            if (i == 1) {
                this.kgLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.kgLabel.setBackgroundColor(getResources().getColor(R.color.white));
                this.lbLabel.setTextColor(getResources().getColor(R.color.white_50));
                this.lbLabel.setBackgroundColor(getResources().getColor(R.color.white_30));
            }
        } else {
            this.lbLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            this.lbLabel.setBackgroundColor(getResources().getColor(R.color.white));
            this.kgLabel.setTextColor(getResources().getColor(R.color.white_50));
            this.kgLabel.setBackgroundColor(getResources().getColor(R.color.white_30));
        }
        int i2 = this.heightUnit;
        if (i2 == 0 || i2 == 1 || i2 == 2 || i2 == 3) {
            // Units 1 and 3 highlight the inch label, 0 and 2 the centimetre label.
            if (this.heightUnit == 1 || this.heightUnit == 3) {
                this.inUnitLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.inUnitLabel.setBackgroundColor(getResources().getColor(R.color.white));
                this.cmUnitLabel.setTextColor(getResources().getColor(R.color.white_50));
                this.cmUnitLabel.setBackgroundColor(getResources().getColor(R.color.white_30));
            } else {
                this.cmUnitLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
                this.cmUnitLabel.setBackgroundColor(getResources().getColor(R.color.white));
                this.inUnitLabel.setTextColor(getResources().getColor(R.color.white_50));
                this.inUnitLabel.setBackgroundColor(getResources().getColor(R.color.white_30));
            }
        }
    }

    private void updateGenderViews() {
        if (this.gender == 1) {
            maleLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            maleLabel.setBackgroundColor(getResources().getColor(R.color.white));
            femaleLabel.setTextColor(getResources().getColor(R.color.white_50));
            femaleLabel.setBackgroundColor(getResources().getColor(R.color.white_30));
        } else {
            femaleLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            femaleLabel.setBackgroundColor(getResources().getColor(R.color.white));
            maleLabel.setTextColor(getResources().getColor(R.color.white_50));
            maleLabel.setBackgroundColor(getResources().getColor(R.color.white_30));
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    protected String getScreenName() {
        return screenTag;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        SignatureGuard4.verifySignature(this);
        SignatureGuard3.verifyIntegrity(this);
        super.onCreate(bundle);
        setContentView(R.layout.activity_info_input);
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        init();
        loadSavedValues();
        setupInputs();
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == 4) {
            setResult(-1);
            finish();
            return true;
        }
        return super.onKeyDown(i, keyEvent);
    }
}
