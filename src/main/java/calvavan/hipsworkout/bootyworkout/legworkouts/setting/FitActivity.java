package calvavan.hipsworkout.bootyworkout.legworkouts.setting;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.ToolbarActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AdHelper;
import unnamed.BmiCalculator;
import unnamed.DateUtil;
import unnamed.DatePickerDialogFragment;
import unnamed.EventLogger;
import unnamed.HeightWeightDialog;
import unnamed.IntPair;
import unnamed.PrefsHelper;
import unnamed.StringDecoder;
import unnamed.UnitConverter;

public class FitActivity extends ToolbarActivity implements View.OnClickListener, HeightWeightDialog.HeightWeightListener, CompoundButton.OnCheckedChangeListener {

    private String valueText = "";
    private String heightLabel = "";
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
    private long birthdayMillis;
    private int heightUnit = 3;
    private int weightUnit = 0;
    private int genderIndex = 0;
    protected long savedBirthday = 0;

    RadioButton radioKgCm;

    RadioButton radioLbsFt;

    RadioButton radioFemale;

    RadioButton radioMale;

    TextView weightText;

    TextView heightText;

    TextView birthdayText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_google_fit;
    }

    @Override
    public void onHeightUnitChanged(int unit) {
        radioKgCm.setOnCheckedChangeListener(null);
        if (unit == 0) {
            genderIndex = 0;
            radioKgCm.setChecked(true);
        } else if (unit == 3) {
            genderIndex = 1;
            radioLbsFt.setChecked(true);
        }

        radioKgCm.setOnCheckedChangeListener(this);

        PrefsHelper.setWeightHeightUnitValue(this, genderIndex);
        PrefsHelper.setHeightUnit(this, unit);
        heightUnit = unit;
        markSettingsChanged();
    }

    @Override
    public void onWeightUnitChanged(int unit) {
        radioKgCm.setOnCheckedChangeListener(null);
        if (unit == 1) {
            genderIndex = 0;
            radioKgCm.setChecked(true);
        } else if (unit == 0) {
            genderIndex = 1;
            radioLbsFt.setChecked(true);
        }

        radioKgCm.setOnCheckedChangeListener(this);

        PrefsHelper.setWeightHeightUnitValue(this, genderIndex);
        PrefsHelper.setWeightUnitValue(this, unit);
        weightUnit = unit;
        markSettingsChanged();
    }

    @Override
    public void onDismissRequested() {

    }

    @Override
    public void onConfirm(double weightValue, double heightValue) {

        boolean isValidWeight = Double.compare(weightValue, 0) > 0;
        boolean isValidHeight = Double.compare(heightValue, 0) > 0;

        if (isValidWeight) {
            PrefsHelper.setLastInputWeight(this, (float) weightValue);
        }
        if (isValidHeight) {
            PrefsHelper.setLastInputHeight(this, (float) heightValue);
        }

        if (Double.compare(weightValue, 0) > 0) {
            PrefsHelper.setLastInputWeight(this, (float) weightValue);
        }

        if (Double.compare(heightValue, 0) > 0) {
            PrefsHelper.setLastInputHeight(this, (float) heightValue);
        }

        BmiCalculator.saveRecord(this, DateUtil.getDayStart(System.currentTimeMillis()), weightValue, heightValue);

        if (isValidWeight && isValidHeight) {
            updateWeightView();
            updateHeightView();
        }
    }

    @Override
    protected String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.radio_female:
                if (isChecked) {
                    PrefsHelper.setIntPref(this, StringDecoder.decode("", ""), 2);
                } else {
                    PrefsHelper.setIntPref(this, StringDecoder.decode("", ""), 1);
                }
                break;
            case R.id.radio_kg_cm:
                if (isChecked) {
                    PrefsHelper.setWeightHeightUnitValue(this, 0);
                    PrefsHelper.setHeightUnit(this, 0);
                    PrefsHelper.setWeightUnitValue(this, 1);

                    genderIndex = 0;
                    heightUnit = 0;
                    weightUnit = 1;
                } else {
                    PrefsHelper.setWeightHeightUnitValue(this, 1);
                    PrefsHelper.setHeightUnit(this, 3);
                    PrefsHelper.setWeightUnitValue(this, 0);

                    genderIndex = 1;
                    heightUnit = 3;
                    weightUnit = 0;
                }
                updateWeightView();
                updateHeightView();
                break;
        }
        markSettingsChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_weight:
                EventLogger.logEvent(this, getScreenName(), StringDecoder.decode("", ""));

                showMeasureDialog(0);
                break;
            case R.id.layout_height:
                EventLogger.logEvent(this, getScreenName(), StringDecoder.decode("", ""));
                showMeasureDialog(1);
                break;
            case R.id.layout_birthday:
                EventLogger.logEvent(this, getScreenName(), StringDecoder.decode("", ""));
                showBirthdayPicker();
                break;
        }
    }

    private String formatHeight(double pureValue) {
        // unit 3: feet and inches
        if (heightUnit == 3) {
            IntPair heightPair = UnitConverter.splitFeetInches(UnitConverter.fromCentimeters(pureValue, heightUnit));

            int feet = heightPair.first;
            double inch = heightPair.second;

            String feetDisplay = String.valueOf(feet) + " " + getString(2131755562);
            String inchDisplay = String.valueOf(inch) + " " + getString(2131755567);
            heightLabel = feetDisplay + " " + inchDisplay;
        } else {
            double height = UnitConverter.fromCentimeters(pureValue, heightUnit);
            String display = UnitConverter.formatDecimal(1, height);
            return heightLabel = display + " " + getString(2131755549);
        }

        return heightLabel;
    }

    private void showMeasureDialog(int tab) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getRootView().getWindowToken(), 0);
            HeightWeightDialog f = new HeightWeightDialog();
            f.configureWithTitle(PrefsHelper.getWeightUnit(this), PrefsHelper.getLastInputWeight(this), PrefsHelper.getHeightUnit(this), PrefsHelper.getLastInputHeight(this), this, getString(2131755582));
            f.setInitialFocus(tab);
            f.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void showBirthdayPicker() {
        try {
            DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
            datePicker.setSelectedDate(birthdayMillis == 0 ? System.currentTimeMillis() : birthdayMillis);
            datePicker.setOnDateSetListener(new DatePickerDialogFragment.OnDateSetListener() {
                @Override
                public void onDateSet(long timeInMilis) {
                    PrefsHelper.setLongPref(FitActivity.this, StringDecoder.decode("", ""), timeInMilis);
                    birthdayText.setText(dateFormat.format(timeInMilis));
                    FitActivity.this.birthdayMillis = timeInMilis;
                    markSettingsChanged();
                }
            });
            datePicker.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(2131755625));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }


    private void closeScreen() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                closeScreen();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeScreen();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadSettings();
    }

    private void initViews() {
        radioKgCm = (RadioButton) findViewById(R.id.radio_kg_cm);
        radioLbsFt = (RadioButton) findViewById(R.id.radio_lbs_ft);
        radioFemale = (RadioButton) findViewById(R.id.radio_female);
        radioMale = (RadioButton) findViewById(R.id.radio_male);
        weightText = (TextView) findViewById(R.id.text_weight);
        heightText = (TextView) findViewById(R.id.text_height);
        birthdayText = (TextView) findViewById(R.id.text_birthday);
        findViewById(R.id.layout_weight).setOnClickListener(this);
        findViewById(R.id.layout_height).setOnClickListener(this);
        findViewById(R.id.layout_birthday).setOnClickListener(this);
    }

    private void updateHeightView() {
        double maleHeight = PrefsHelper.getLastInputHeight(this);
        heightText.setText(formatHeight(maleHeight));
    }

    private void updateWeightView() {
        double weight = BmiCalculator.getLatestWeight(this);
        double displayWeight = UnitConverter.fromPounds(weight, weightUnit);
        weightText.setText(UnitConverter.formatDecimal(2, displayWeight) + " " + genderLabel(weightUnit));
    }

    private String genderLabel(int userGender) {
        return getString(userGender == 0 ? 2131755572 : 2131755571);
    }

    private void loadSettings() {
        radioKgCm.setOnCheckedChangeListener(this);
        radioFemale.setOnCheckedChangeListener(this);

        genderIndex = PrefsHelper.getWeightHeightUnit(this);
        weightUnit = PrefsHelper.getWeightUnit(this);
        heightUnit = PrefsHelper.getHeightUnit(this);

        if (genderIndex == 0) {
            radioKgCm.setChecked(true);
        } else if (genderIndex == 1) {
            radioLbsFt.setChecked(true);
        }

        updateWeightView();
        updateHeightView();

        // default birthday: 1990-01-01 00:00:00.000
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, 1990);
        calendar.set(Calendar.MONTH, 0);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        savedBirthday = PrefsHelper.getLongPref(this, StringDecoder.decode("", ""), calendar.getTimeInMillis());
        birthdayMillis = savedBirthday;
        birthdayText.setText(dateFormat.format(savedBirthday));

        if (savedBirthday == calendar.getTimeInMillis()) {
            PrefsHelper.setLongPref(this, StringDecoder.decode("", ""), calendar.getTimeInMillis());
        }

        PrefsHelper.setIntPref(this, StringDecoder.decode("", ""), 2);
    }

    private void markSettingsChanged() {
        AdHelper.get(FitActivity.this).settingsChanged = true;
    }
}
