package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.IndexActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.dialog.weightsetdialog.WeightInputDialog;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.listener.OnChartScrollListener;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WeightChartFragment extends Fragment implements View.OnClickListener, WeightInputDialog.WeightDialogCallback, HeightWeightDialog.HeightWeightListener {
    public static final String TAG = StringDecoder.decode("", "");

    public interface RefreshListener {
        void onRefresh();
    }

    private interface LoadCallback {
        void onLoaded();
    }

    private Activity activity;

    private View rootView;

    private CombinedChart chart;
    private TextView currentWeightText;
    private TextView heaviestWeightText;
    private TextView lightestWeightText;

    private TextView rtlCurrentWeightText;
    private TextView rtlHeaviestWeightText;
    private TextView rtlLightestWeightText;
    private LinearLayout normalLayout;
    private LinearLayout rtlLayout;
    private LinearLayout chartLayout;
    private TextView heightText;
    private Button heightEditButton;
    private TextView currentWeightView;
    private TextView currentUnitView;
    private TextView changeWeightView;
    private TextView changeWeightUnitView;
    private TextView currentLabelView;
    private LinearLayout weightChangeLayout;

    private View addWeightButton;
    private TextView weightUnitText;
    private long selectedMillis;

    RefreshListener refreshListener;
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private final double primaryMin = 30.0;
    private final double secondaryDefaultMax = 230.0;
    private final double initialAverage = 0.0;

    private final double primaryDefaultMin = 66.0;
    private final double primaryDefaultMax = 507.0;
    private final double initialMin = 0.0;

    private final double secondaryMin = 15.0;
    private final double secondaryMax = 997.9;

    private final double altBound = 130.0;
    private final double primaryClampMin = 30.0;
    private final double primaryClampMax = 2200.0;
    private final double altDefault = 287.0;

    private int firstValueIndex = -1;
    private int lastValueIndex = -1;

    double maxWeight = 0;
    double minWeight = Double.MAX_VALUE;
    double goalWeight = 0;

    private int savedUnit;
    public boolean paused = false;

    private int pendingScrollIndex = 0;
    private int scrollOffset = 0;

    private void setupViews() {
        if (!isAdded()) {
            return;
        }
        if (RtlUtil.isRtl(getActivity())) {
            normalLayout.setVisibility(View.GONE);
            rtlLayout.setVisibility(View.VISIBLE);
        } else {
            normalLayout.setVisibility(View.VISIBLE);
            rtlLayout.setVisibility(View.GONE);
        }
        refreshChart();
        addWeightButton.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (!isAdded()) {
                    return;
                }
                WeightInputDialog dialog = new WeightInputDialog(getActivity(), WeightChartFragment.this);
                dialog.setSaveListener(new WeightInputDialog.WeightSaveListener() {
                    @Override
                    public void onSave() {
                        if (!isAdded()) {
                            return;
                        }
                    }
                });
                dialog.show();
            }
        });
        heightText.setText(formatHeight(PrefsHelper.getLastInputHeight(activity)));
        heightEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWeightInputDialog();
            }
        });
    }

    private void saveLastUpdateTime() {
        PrefsHelper.setLongPref(getActivity(), StringDecoder.decode("", ""), System.currentTimeMillis());

        ReviewPrompter.prompt(getActivity());
    }

    public static WeightChartFragment newInstance() {
        WeightChartFragment fragment = new WeightChartFragment();
        return fragment;
    }

    private void updateScrollButtons(int currentIndex) {
        if (chart.getScrollToValue() < currentIndex) {
            if (chart.getOnChartScrollListener() != null) {
                chart.getOnChartScrollListener().onScrolledAfterMark();
            }
        } else {
            if (chart.getOnChartScrollListener() != null) {
                chart.getOnChartScrollListener().onScrolledBeforeMark();
            }
        }
    }

    private boolean refreshWeightStatus() {
        if (!isAdded()) {
            return false;
        }
        double lastInputWeight = PrefsHelper.getLastInputWeight(activity);
        double lastInputHeight = PrefsHelper.getLastInputHeight(activity);
        long today = DateUtil.getDayStart(System.currentTimeMillis());
        boolean saved = BmiCalculator.saveRecord(activity, today, lastInputWeight, lastInputHeight);

        ReviewPrompter.prompt(getActivity());

        return saved;
    }

    private void loadChartAndNotify(long thisMillis, LoadCallback callback) {
        loadChartData(thisMillis, callback);
    }

    private void loadChartData(final long thisMillis, final LoadCallback callback) {
        if (PrefsHelper.getWeightUnit(activity) == 0) {
            weightUnitText.setText(activity.getString(2131755353));
        } else {
            weightUnitText.setText(activity.getString(2131755343));
        }

        setSummaryTexts(0, 0, 0);

        XAxis xAxis = chart.getXAxis();
        xAxis.removeAllMonthLines();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getOneYearBefore(thisMillis));
        Calendar endDate = Calendar.getInstance();
        endDate.setTimeInMillis(getOneYearAfter(thisMillis));

        DateFormat monthFormat = new SimpleDateFormat(StringDecoder.decode("", ""), this.getResources().getConfiguration().locale);
        DateFormat dayFormat = new SimpleDateFormat(StringDecoder.decode("", ""), this.getResources().getConfiguration().locale);

        final List<String> dates = new ArrayList<>();
        final List<String> xVals = new ArrayList<>();

        int start = 0;
        while (!calendar.after(endDate)) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);

            // Marks the first day of each month on the x axis
            if (day == 1) {
                LimitLine monthLine = new LimitLine(start + 1);
                monthLine.setLabel(monthFormat.format(calendar.getTime()));
                monthLine.setLineColor(getResources().getColor(R.color.gray));
                monthLine.setTextColor(getResources().getColor(R.color.gray));
                chart.getXAxis().addMonthLine(monthLine);
            }

            dates.add(dayFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            start++;
        }

        dates.add(0, "");
        dates.add("");

        xVals.add(0, "");
        xVals.add("");
        chart.getXAxis().setValues(xVals);

        getTwoYearsBefore(thisMillis);
        long oneYearBefore = getOneYearBefore(thisMillis);
        long oneYearAfter = getOneYearAfter(thisMillis);
        xAxis.removeAllLimitLines();

        long monthStart = getMonthStart(thisMillis);

        int value = monthStart >= oneYearBefore ? getIndexForTime(monthStart) : getIndexForTime(getMonthStart(oneYearAfter));

        chart.setScrollToValue(value);

        chart.clear();
        if (executor != null) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                final CombinedData chartData = buildChartData(dates);
                                chart.setData(chartData);
                                chart.setVisibleXRange(30f);

                                Log.v(StringDecoder.decode("", ""), StringDecoder.decode("", "") + firstValueIndex + StringDecoder.decode("", "") + lastValueIndex);

                                chart.postInvalidate();
                                setSummaryTexts(goalWeight, maxWeight, minWeight);

                                if (callback != null) {
                                    callback.onLoaded();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private void setSummaryTexts(double current, double heaviest, double lightest) {
        String currentStr = formatWeight(current);
        String heaviestStr = formatWeight(heaviest);
        String lightestStr = formatWeight(lightest);

        currentWeightText.setText(currentStr);
        heaviestWeightText.setText(heaviestStr);
        lightestWeightText.setText(lightestStr);

        rtlCurrentWeightText.setText(currentStr);
        rtlHeaviestWeightText.setText(heaviestStr);
        rtlLightestWeightText.setText(lightestStr);
    }

    private void showWeightInputDialog() {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(StringDecoder.decode("", ""));
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

            HeightWeightDialog heightWeightDialog = new HeightWeightDialog();
            heightWeightDialog.configureWithTitle(PrefsHelper.getWeightUnit(activity), BmiCalculator.getLatestWeight(getActivity()),
                    PrefsHelper.getHeightUnit(activity), PrefsHelper.getLastInputHeight(activity), this,
                    activity.getString(2131755582));
            heightWeightDialog.setInitialFocus(1);

            heightWeightDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(),
                    StringDecoder.decode("", ""));
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    private int getIndexForTime(long thisMillis) {
        long normalizeDate = DateUtil.getDayStart(thisMillis);

        Log.e(StringDecoder.decode("", ""), new SimpleDateFormat(StringDecoder.decode("", "")).format(new Date(normalizeDate)));

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getMonthStart(normalizeDate));
        calendar.add(Calendar.MONTH, 1);
        return getDaysBetween(getOneYearBefore(selectedMillis), normalizeDate) + 1;
    }

    private void bindViews(View view) {
        heightEditButton = view.findViewById(R.id.btn_height_edit);
        heightText = view.findViewById(R.id.tv_height);
        chartLayout = view.findViewById(R.id.weight_chart_layout);
        addWeightButton = view.findViewById(R.id.add_weight);
        weightUnitText = view.findViewById(R.id.weight_unit_text);
        currentWeightText = view.findViewById(R.id.current_weight_text);
        heaviestWeightText = view.findViewById(R.id.heaviest_weight_text);
        lightestWeightText = view.findViewById(R.id.lightest_weight_text);

        rtlCurrentWeightText = view.findViewById(R.id.rtl_current_weight_text);
        rtlHeaviestWeightText = view.findViewById(R.id.rtl_heaviest_weight_text);
        rtlLightestWeightText = view.findViewById(R.id.rtl_lightest_weight_text);

        normalLayout = view.findViewById(R.id.ly_normal);
        rtlLayout = view.findViewById(R.id.ly_rtl);

        currentWeightView = view.findViewById(R.id.tv_current_weight);
        currentUnitView = view.findViewById(R.id.tv_current_unit);
        changeWeightView = view.findViewById(R.id.tv_change_weight);
        changeWeightUnitView = view.findViewById(R.id.tv_change_weight_unit);
        currentLabelView = view.findViewById(R.id.tv_current);
        weightChangeLayout = view.findViewById(R.id.ly_weight_change);
    }

    private CombinedData buildChartData(List<String> xValList) {
        CombinedData data = new CombinedData(xValList);
        LineData collection = new LineData();
        List<Entry> weightData = new ArrayList<>();

        firstValueIndex = -1;
        lastValueIndex = -1;
        double avgWeight = 0.0;
        double currentHighest = Double.MIN_VALUE;
        double currentLowest = Double.MAX_VALUE;
        maxWeight = 0.0;
        minWeight = Double.MAX_VALUE;
        goalWeight = BmiCalculator.getLatestWeight(activity);

        double axisMax;
        double axisMin;

        List<WeightRecord> weightRecords = BmiCalculator.getWeightRecords(activity, getOneYearBefore(selectedMillis), getOneYearAfter(selectedMillis));
        if (weightRecords != null && weightRecords.size() > 0) {
            double totalWeight = 0.0f;
            for (int i = 0; i < weightRecords.size(); i++) {
                WeightRecord weightRecord = weightRecords.get(i);
                int value = getIndexForTime(weightRecord.time);
                double weightValue = (double) weightRecord.weight;
                double normalizedWeight = UnitConverter.fromPounds(weightValue, PrefsHelper.getWeightUnit(activity));
                totalWeight += normalizedWeight;

                if (normalizedWeight > 0.0) {
                    if (firstValueIndex == -1) {
                        firstValueIndex = value;
                    }

                    weightData.add(new Entry((float) roundToTwoDecimals(normalizedWeight), value));

                    if (normalizedWeight > currentHighest) {
                        currentHighest = normalizedWeight;
                    }
                    if (normalizedWeight < currentLowest) {
                        currentLowest = normalizedWeight;
                    }

                    lastValueIndex = value;

                    if (Double.compare(maxWeight, weightValue) < 0) {
                        maxWeight = weightValue;
                    }
                    if (Double.compare(weightValue, minWeight) < 0) {
                        minWeight = weightValue;
                    }
                }
            }

            avgWeight = weightData.isEmpty() ? 0.0 : totalWeight / weightData.size();

            double roundedLow = Math.floor(roundToTwoDecimals(currentLowest));
            double roundedHigh = Math.ceil(roundToTwoDecimals(currentHighest));

            if (roundedLow == roundedHigh) {
                roundedLow -= 0.5;
                roundedHigh += 0.5;
            } else if (roundedHigh - roundedLow <= 0.5) {
                if (!(currentLowest - roundedLow > roundedHigh - currentHighest)) {
                    roundedLow -= 0.5;
                } else {
                    roundedHigh += 0.5;
                }
            }

            double rangePadding = (currentHighest - currentLowest) * 0.1;
            double paddedHigh = roundedHigh + rangePadding;
            double paddedLow = roundedLow - rangePadding;

            if (Double.compare(Math.abs(paddedLow - currentLowest), 0.1) < 0) {
                paddedLow -= 0.5;
            }

            if (Double.compare(Math.abs(paddedHigh - currentHighest), 0.1) < 0) {
                paddedHigh += 0.5;
            }

            // Axis bounds are clamped to the range allowed for the selected weight unit
            if (PrefsHelper.getWeightUnit(activity) == 0) {
                if (paddedLow <= primaryClampMin) {
                    paddedLow = primaryClampMin;
                }

                if (paddedHigh >= primaryClampMax) {
                    paddedHigh = primaryClampMax;
                }

                if (paddedHigh < paddedLow) {
                    axisMax = primaryClampMax;
                    axisMin = primaryClampMin;
                } else {
                    axisMax = paddedHigh;
                    axisMin = paddedLow;
                }
            } else {
                if (paddedLow <= secondaryMin) {
                    paddedLow = secondaryMin;
                }

                if (paddedHigh >= secondaryMax) {
                    paddedHigh = secondaryMax;
                }

                if (paddedHigh < paddedLow) {
                    axisMax = secondaryMax;
                    axisMin = secondaryMin;
                } else {
                    axisMax = paddedHigh;
                    axisMin = paddedLow;
                }
            }
        } else {
            PrefsHelper.getWeightUnit(activity);
            if (PrefsHelper.getWeightUnit(activity) == 0) {
                axisMax = primaryDefaultMax;
                axisMin = primaryDefaultMin;
            } else {
                axisMax = secondaryDefaultMax;
                axisMin = primaryMin;
            }
        }

        if (Double.compare(minWeight, Double.MAX_VALUE) == 0) {
            minWeight = 0;
        }
        addLimitLine((float) avgWeight);

        TickCalculator.withoutNaN(TickCalculator.generateTicks(axisMin, axisMax, 10)).size();

        chart.getAxisLeft().setAxisMaxValue((float) axisMax);
        chart.getAxisLeft().setAxisMinValue((float) axisMin);

        LineDataSet dataSet = new LineDataSet(weightData, StringDecoder.decode("", ""));
        dataSet.setLocale(Locale.getDefault());
        dataSet.setDataLabel(this.getDataLabel());
        dataSet.setColor(getResources().getColor(R.color.orange));
        dataSet.setLineWidth(2.0f);
        dataSet.setCircleColor(getResources().getColor(R.color.orange));
        dataSet.setCircleSize(4.0f);
        dataSet.setDrawCircleHole(false);
        dataSet.setDrawValues(false);
        dataSet.setValueTextSize(10.0f);
        dataSet.setDrawCubic(false);
        dataSet.setCircleColorHole(Color.WHITE);
        dataSet.setDrawFilled(true);
        dataSet.setFillColor(getResources().getColor(R.color.orange));
        dataSet.setHighLightColor(Color.rgb(240, 238, 70));
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet.setDrawHighlightIndicators(false);
        dataSet.setHighLightColor(Color.BLACK);
        dataSet.setDrawValues(false);
        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return String.format(Locale.ENGLISH, StringDecoder.decode("", ""), value);
            }
        });
        collection.addDataSet(dataSet);
        data.setData(collection);
        return data;
    }

    private long getOneYearBefore(long currentMillis) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentMillis);
        currentCalendar.add(Calendar.YEAR, -1);
        return currentCalendar.getTimeInMillis();
    }

    private String formatHeight(double height) {
        if (!isAdded()) {
            return "";
        }
        int heightUnit = PrefsHelper.getHeightUnit(activity);
        if (heightUnit == 3) {
            IntPair dimensions = UnitConverter.splitFeetInches(UnitConverter.fromCentimeters(height, heightUnit));
            int feet = (Integer) dimensions.first;
            double inches = (Double) dimensions.second;

            String feetStr = String.valueOf(feet) + " " + getString(2131755562);
            String inchStr = String.valueOf(inches) + " " + getString(2131755567);

            return feetStr + " " + inchStr;
        } else {
            return UnitConverter.formatDecimal(1, UnitConverter.fromCentimeters(height, heightUnit)) + " " + getString(2131755549);
        }
    }

    private long getOneYearAfter(long currentMillis) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentMillis);
        currentCalendar.add(Calendar.YEAR, 1);
        return currentCalendar.getTimeInMillis();
    }

    private long getZoneOffset(long massageDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(massageDate - 300000);
        return calendar.get(Calendar.DST_OFFSET);
    }

    private String getDataLabel() {
        return "";
    }

    private double roundToTwoDecimals(double value) {
        BigDecimal b = new BigDecimal(value);
        b = b.setScale(2, 4);
        return b.doubleValue();
    }

    private String formatWeight(double weight) {
        if (!isAdded()) {
            return "";
        }
        int weightUnit = PrefsHelper.getWeightUnit(activity);
        String weightStr = UnitConverter.formatDecimal(2, UnitConverter.fromPounds(weight, weightUnit)) + " ";
        if (weightUnit == 0) {
            return weightStr + getString(2131755353);
        }
        return weightStr + getString(2131755343);
    }

    private void addLimitLine(float avgWeight) {
        chart.getAxisLeft().removeAllLimitLines();
        chart.getAxisLeft().setDrawLimitLinesBehindData(true);

        LimitLine limitLine = new LimitLine(avgWeight);
        limitLine.enableDashedLine();
        limitLine.setLineColor(Color.parseColor(StringDecoder.decode("", "")));
        limitLine.setLineWidth(2.0f);
        chart.getAxisLeft().addLimitLine(limitLine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = getActivity();

        rootView = inflater.inflate(R.layout.fragment_weight_chart, null);
        savedUnit = PrefsHelper.getWeightUnit(activity);
        try {
            bindViews(rootView);
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.log(e.getMessage());
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        paused = true;
        pendingScrollIndex = 0;
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
        super.onDestroy();
    }

    public void scrollChartTo(int scrollToValue) {
        if (this.chart != null) {
            float[] anim = new float[]{(float) (scrollToValue - 15), 0.0f};

            this.chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(anim);
            this.chart.getViewPortHandler().centerViewPort(anim, this.chart);
        }
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setScrollOffset(int i) {
        this.scrollOffset = i;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.setupViews();
    }

    public long getMonthStart(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Override
    public void cancel() {
        refreshChart();
        if (savedUnit != PrefsHelper.getWeightUnit(activity)) {
            savedUnit = PrefsHelper.getWeightUnit(activity);
            loadChartAndNotify(selectedMillis, new LoadCallback() {
                @Override
                public void onLoaded() {
                    int value;
                    if (firstValueIndex != -1) {
                        scrollChartTo(firstValueIndex);
                        value = firstValueIndex;
                    } else {
                        scrollChartTo(0);
                        value = 0;
                    }

                    updateScrollButtons(value);
                }
            });
        }
    }

    @Override
    public void onConfirm(double weight, double height) {
        if (Double.compare(weight, 0.0f) > 0) {
            PrefsHelper.setLastInputWeight(activity, (float) weight);
        }
        if (Double.compare(height, 0.0f) > 0) {
            PrefsHelper.setLastInputHeight(activity, (float) height);
        }
        refreshWeightStatus();

        heightText.setText(formatHeight(PrefsHelper.getLastInputHeight(activity)));

        if (getRefreshListener() != null) {
            getRefreshListener().onRefresh();
        }

        refreshChart();

        ReviewPrompter.promptThen(getActivity(), null);
    }

    @Override
    public void onDateChosen(final Date date) {
        String[] weightUnits = {activity.getString(2131755353), activity.getString(2131755343)};
        int currentUnit = PrefsHelper.getWeightUnit(activity) != 0 ? 1 : 0;

        new ChoiceDialogBuilder(activity)
                .setTitle(getActivity().getString(2131755134))
                .setSingleChoiceItems(weightUnits, currentUnit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0 || which == 1) {
                            PrefsHelper.setWeightUnitValue(activity, which);
                            WeightInputDialog weightDialog = new WeightInputDialog(activity, WeightChartFragment.this);
                            weightDialog.setSelectedDate(date);
                            weightDialog.show();

                            if (getRefreshListener() != null) {
                                getRefreshListener().onRefresh();
                            }

                            PrefsHelper.setLongPref(getActivity(), StringDecoder.decode("", ""), System.currentTimeMillis());
                        }
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void onHeightUnitChanged(int newUnit) {
        PrefsHelper.setHeightUnit(activity, newUnit);
    }

    public int getDaysBetween(long fromDate, long toDate) {
        long fromDay = parseDate(formatDate(fromDate));
        long toDay = parseDate(formatDate(toDate));
        long zoneOffset1 = getZoneOffset(toDay);
        long offsetDelta = zoneOffset1 - getZoneOffset(fromDay);
        BigInteger difference = new BigInteger("" + ((toDay + offsetDelta) - fromDay));
        return difference.divide(new BigInteger(StringDecoder.decode("", ""))).intValue();
    }

    @Override
    public void onUnitChanged(int newUnit) {
        PrefsHelper.setWeightUnitValue(activity, newUnit);
        if (((IndexActivity) this.getActivity()).unitRefresher != null) {
            ((IndexActivity) this.getActivity()).unitRefresher.refreshUnit();
        }
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    public long getTwoYearsAfter(long currentMillis) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentMillis);
        currentCalendar.add(Calendar.YEAR, 2);
        return currentCalendar.getTimeInMillis();
    }

    @Override
    public void onWeightSaved(WeightRecord weightRecord) {
        if (!isAdded()) {
            return;
        }

        long date = weightRecord.time;
        pendingScrollIndex = getIndexForTime(date);

        // The dialog hands the weight on in kg; the log keeps lb.
        double newWeight = UnitConverter.round(UnitConverter.toPounds(weightRecord.weight, 1), 2);

        BmiCalculator.updateWeight(activity, date, newWeight);

        if (Double.compare(newWeight, 0.0f) > 0) {
            PrefsHelper.setLastInputWeight(activity, (float) newWeight);

            if (DateUtil.isSameDay(weightRecord.time, System.currentTimeMillis())) {
                PrefsHelper.setLastUpdateWeightTime(activity, System.currentTimeMillis());
            } else {
                PrefsHelper.setLastUpdateWeightTime(activity, date);
            }
        }

        selectedMillis = date;

        loadChartAndNotify(date, new LoadCallback() {
            @Override
            public void onLoaded() {
                int position;
                if (firstValueIndex != -1) {
                    scrollChartTo(firstValueIndex);
                    position = firstValueIndex;
                } else {
                    scrollChartTo(0);
                    position = 0;
                }

                updateScrollButtons(position);
            }
        });

        if (getRefreshListener() != null) {
            getRefreshListener().onRefresh();
        }

        refreshChart();

        if (!isAdded()) {
            return;
        }

        ReviewPrompter.promptThen(getActivity(),
                () -> WeightChartFragment.this.saveLastUpdateTime());
    }

    public RefreshListener getRefreshListener() {
        return refreshListener;
    }

    public long getTwoYearsBefore(long currentMillis) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTimeInMillis(currentMillis);
        currentCalendar.add(Calendar.YEAR, -2);
        return currentCalendar.getTimeInMillis();
    }

    @Override
    public void onWeightUnitChanged(int newUnit) {
        PrefsHelper.setWeightUnitValue(activity, newUnit);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    public String formatDate(long date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date d = new Date();
        d.setTime(date);
        return dateFormat.format(d);
    }

    @Override
    public void onDismissRequested() {
    }

    public long parseDate(String dateStr) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.ENGLISH);
        Date date = new Date();

        try {
            date = dateFormat.parse(dateStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    @Override
    public void onCreate(Bundle bundle) {
        Context context = this.requireContext();
        LanguageInitializer.initialize(context);
        ThemeInitializer.initialize(context);

        super.onCreate(bundle);
    }

    public void refreshChart() {
        if (!isAdded()) {
            return;
        }
        if (activity == null) {
            activity = getActivity();
        }
        goalWeight = BmiCalculator.getLatestWeight(activity);
        heightText.setText(formatHeight(PrefsHelper.getLastInputHeight(activity)));
        chart = new CombinedChart(activity);
        chartLayout.removeAllViews();
        chartLayout.addView(chart);
        chart.getLegend().setEnabled(false);
        chart.setNoDataText(getString(2131755375));
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawGridBackground(true);
        chart.setHighlightIndicatorEnabled(true);
        chart.setDoubleTapToZoomEnabled(false);
        chart.setGridBackgroundColor(Color.WHITE);
        chart.setScaleEnabled(false);
        chart.setHighlightIndicatorEnabled(true);
        chart.getLegend().setEnabled(false);
        chart.setDescription("");
        chart.getXAxis().setAxisLabel(getContext().getString(2131755378));
        chart.setClearHighlightWhenDrag(false);
        chart.setTextSize(getResources().getDimension(R.dimen.temp_chart_bottom_label_text_size));
        chart.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        chart.setDrawScrollXHighlightLine(false);

        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float number) {
                return number == Math.round(number) ? "" + Math.round(number) : "" + number;
            }
        };

        chart.getAxisLeft().setValueFormatter(formatter);
        chart.setDrawOrder(new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
        });


        chart.setOnChartScrollListener(new OnChartScrollListener() {
            @Override
            public void onScrolledBeforeMark() {
            }

            // Scrolled past the start: load the earlier period
            @Override
            public void onScrolledPastStart() {
                selectedMillis = getTwoYearsBefore(selectedMillis);
                loadChartAndNotify(selectedMillis, new LoadCallback() {
                    @Override
                    public void onLoaded() {
                        int position;
                        if (lastValueIndex != -1) {
                            scrollChartTo(lastValueIndex);
                            position = lastValueIndex;
                        } else {
                            scrollChartTo(400);
                            position = 400;
                        }

                        updateScrollButtons(position);
                    }
                });
            }

            // Scrolled past the end: load the later period
            @Override
            public void onScrolledPastEnd() {
                selectedMillis = getTwoYearsAfter(selectedMillis);
                loadChartAndNotify(selectedMillis, new LoadCallback() {
                    @Override
                    public void onLoaded() {
                        int position;
                        if (firstValueIndex != -1) {
                            scrollChartTo(firstValueIndex);
                            position = firstValueIndex;
                        } else {
                            scrollChartTo(0);
                            position = 0;
                        }

                        updateScrollButtons(position);
                    }
                });
            }

            @Override
            public void onScrolledAfterMark() {
            }
        });

        chart.getAxisRight().setEnabled(false);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawAxisLine(true);
        leftAxis.setAxisLineColor(Color.parseColor(StringDecoder.decode("", "")));
        leftAxis.setAxisLineWidth(1.0f);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setGridColor(getResources().getColor(R.color.md_black_26));
        leftAxis.setAxisMaxValue(50.0f);
        leftAxis.setAxisMinValue(20.0f);
        leftAxis.setStartAtZero(false);
        leftAxis.setLabelCount(10);
        leftAxis.setXOffset(8.0f);
        leftAxis.setDrawTopYLabelEntry(true);
        leftAxis.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        leftAxis.setTextColor(getResources().getColor(R.color.gray));
        leftAxis.setTextSize(12.0f);
        leftAxis.setGridLineWidth(0.5f);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
        xAxis.setDrawAxisLine(true);
        xAxis.setAxisLineColor(Color.parseColor(StringDecoder.decode("", "")));
        xAxis.setAxisLineWidth(1.0f);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(getResources().getColor(R.color.md_black_26));
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setTextSize(getResources().getDimensionPixelSize(R.dimen.temp_chart_bottom_label_text_size));
        xAxis.setTypeface(Typeface.create(StringDecoder.decode("", ""), Typeface.NORMAL));
        xAxis.setTextColor(getResources().getColor(R.color.gray));
        xAxis.setMonthLineColor(getResources().getColor(R.color.md_black_26));

        selectedMillis = DateUtil.getDayStart(System.currentTimeMillis());

        loadChartAndNotify(selectedMillis, new LoadCallback() {
            @Override
            public void onLoaded() {
                try {
                    if (pendingScrollIndex != 0) {
                        chart.moveViewToX(pendingScrollIndex - 15);
                    } else if (firstValueIndex != -1) {
                        chart.moveViewToX(lastValueIndex - 15);
                    } else {
                        int todayIndex = getIndexForTime(System.currentTimeMillis());
                        chart.moveViewToX(todayIndex - 15);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
