package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import calvavan.hipsworkout.bootyworkout.legworkouts.LWHistoryActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import com.zj.ui.resultpage.view.BMIView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class ReportFragment extends BaseAdFragment implements HeightWeightDialog.HeightWeightListener, WeightChartFragment.RefreshListener {

    public static final String FRAGMENT_TAG = StringDecoder.decode("", "");

    // UI组件
    private TextView totalWorkoutsText, totalCaloriesText, totalTimesText, workoutText;
    private LinearLayout calendarLayout;
    private View bmiEditView;
    private TextView bmiText, heightText;
    private LinearLayout bmiViewLayout;
    private BMIView bmiView;
    private Button heightEditButton;

    // 子Fragment
    private WeightChartFragment weightChartFragment;

    // Handler和工具类
    private Handler uiHandler = new Handler();
    private boolean permissionGranted;
    private RelativeLayout historyLayout;
    private TextView historyButton;
    private View heightLayout;

    // 日历相关
    private HashMap<String, View> dayViews = new HashMap<>();
    private long todayStart;
    private long weekStart;
    private long weekEnd;
    private View topDividerView;
    private Toolbar toolbar;

    private double bmiValue;
    private androidx.fragment.app.FragmentManager childFragmentManager;

    // 收到消息0时显示总卡路里
    private Handler caloriesHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                try {
                    if (!isAdded() || getActivity() == null) {
                        return;
                    }
                    int calories = (Integer) message.obj;
                    if (NetworkUtils.isAnyNetworkConnected(getActivity())) {
                        totalCaloriesText.setText(String.valueOf(Math.round(calories)));
                    } else {
                        totalCaloriesText.setText(StringDecoder.decode("", ""));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    // 紧凑版计算streak（连续天数）
    private int countStreakDays(HashMap<String, String> activeDaysMap) {
        long todayStart = DateUtil.getDayStart(System.currentTimeMillis());
        int tempRange = 7;
        int tempStreak = 0;
        boolean lastDayHasData = false;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(weekStart);
        for (int i = 0; i < tempRange; i++) {
            // 用Map的key判断是否有数据
            if (activeDaysMap.containsKey(DateKeys.formatDay(calendar.getTimeInMillis()))) {
                if (!lastDayHasData) {
                    // 若之前没有数据，重新开始计数
                    tempStreak = 0;
                }
                tempStreak++;
                lastDayHasData = true;
            } else {
                lastDayHasData = false;
            }
            calendar.add(Calendar.DATE, 1);

        }
        return tempStreak;
    }

    // 根据单位格式化身高
    private String formatHeight(double heightCm) {
        if (!isAdded() || getActivity() == null) {
            return "";
        } else {
            int unit = PrefsHelper.getHeightUnit(getActivity());
            String heightString;
            if (unit == 3) {
                double totalInch = UnitConverter.fromCentimeters(heightCm, unit);
                IntPair ftIn = UnitConverter.splitFeetInches(totalInch);
                int feet = (Integer) ftIn.first;
                double inches = (Double) ftIn.second;
                String ftString = String.valueOf(feet) + " " + getString(R.string.feet);
                String inString = String.valueOf(inches) + " " + getString(R.string.in);
                heightString = ftString + " " + inString;
            } else {
                double heightValue = UnitConverter.fromCentimeters(heightCm, unit);
                // 保留1位小数
                double rounded = UnitConverter.round(heightValue, 1);
                heightString = rounded + " " + getString(R.string.kg);
            }
            return heightString;
        }
    }

    // 拉取同步数据
    private void syncData() {
        if (isAdded() && getActivity() != null) {
            if (!(FitPrefs.isOptionEnabled(getActivity()))) {
                return;
            } else {
                PrefsHelper.requestSync(getActivity());
            }
        }
    }

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    // --- 身高是否为空判断 ---
    private boolean isWeightEmpty() {
        // 如果身高接近0，认为是空
        if (!(isAdded() && getActivity() != null)) {
            return false;
        } else {
            double height = PrefsHelper.getHeight(getActivity());
            return Double.compare(height, 0.001) < 0;
        }
    }

    // --- BMI记录保存 ---
    private boolean saveBmiRecord() {
        boolean flag = false;
        if (isAdded() && getActivity() != null) {
            double weight = PrefsHelper.getWeight(getActivity());
            double height = PrefsHelper.getHeight(getActivity());
            long logDate = DateUtil.getDayStart(System.currentTimeMillis());
            flag = BmiCalculator.saveRecord(getActivity(), logDate, weight, height);
        }
        return flag;
    }

    // --- BMI刷新 ---
    private void refreshBmi() {
        if (isAdded() && getActivity() != null) {
            double weight = BmiCalculator.getLatestWeight(getActivity());
            double height = PrefsHelper.getHeight(getActivity());
            updateBmi(weight, height);
        }
    }

    // --- BMI更新和UI显示 ---
    private void updateBmi(double weightLb, double heightCm) {
        if (weightLb <= 0 || heightCm <= 0) {
            bmiValue = 0;
            bmiView.setBMIValue(0);
            BigDecimal bd = new BigDecimal(bmiValue);
            bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
            bmiText.setText(bd.toPlainString());
        } else {
            double weightKg = weightLb / 2.2046226218488;
            double heightM = heightCm / 100.0;
            if (heightM == 0) {
                // 除以0防护
            } else {
                bmiValue = weightKg / (heightM * heightM);
                bmiView.setBMIValue(bmiValue);
                BigDecimal bd = new BigDecimal(bmiValue);
                bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                bmiText.setText(bd.toPlainString());
            }
            updateBmiVisibility();
        }
    }

    private void pauseUpdates() {
    }

    // --- BMI UI显示、隐藏 ---
    private void updateBmiVisibility() {
        if (isWeightEmpty()) {
            // 没有身高，隐藏BMI数值、BMI布局和BMIView
            bmiText.setVisibility(View.GONE);
            bmiViewLayout.setVisibility(View.INVISIBLE);
            bmiView.setVisibility(View.GONE);
        } else {
            bmiText.setVisibility(View.VISIBLE);
            bmiViewLayout.setVisibility(View.VISIBLE);
            bmiView.setVisibility(View.VISIBLE);
        }
    }

    // 显示身高/体重选择器
    private void showHeightPicker(int currentPage) {
        if (!(isAdded() && getActivity() != null)) {
        } else {
            try {
                Context context = getActivity();
                String serviceName = StringDecoder.decode("", "");
                Object o = context.getSystemService(serviceName);
                InputMethodManager inputMethodManager = (InputMethodManager) o;
                Window window = getActivity().getWindow();
                View decorView = window.getDecorView();
                View rootView = decorView.getRootView();
                IBinder rootViewWindowToken = rootView.getWindowToken();
                inputMethodManager.hideSoftInputFromWindow(rootViewWindowToken, 0);
                // 创建身高选择器
                HeightWeightDialog dialog = new HeightWeightDialog();
                double weight = BmiCalculator.getLatestWeight(getActivity());
                int heightUnit = PrefsHelper.getHeightUnit(getActivity());
                double height = PrefsHelper.getHeight(getActivity());
                String title = getString(R.string.set_height);
                dialog.configureWithTitle(PrefsHelper.getWeightUnit(getActivity()), weight, heightUnit, height, this, title);
                dialog.setInitialFocus(currentPage);
                // 显示对话框
                String fragmentManager_tag = StringDecoder.decode("", "");
                dialog.show(((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportFragmentManager(), fragmentManager_tag);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    // 打开历史记录页面
    private void openHistory() {
        if (!(isAdded() && getActivity() != null)) {
        } else {
            Intent intent = new Intent(getActivity(), LWHistoryActivity.class);
            startActivity(intent);
        }
    }

    // 只在有身高时显示BMI数值，无身高时隐藏（不隐藏整个bmicard）
    private void updateBmiTextVisibility() {
        if (!isWeightEmpty()) {
            bmiText.setVisibility(View.VISIBLE);
        } else {
            bmiText.setVisibility(View.GONE);
        }
    }

    // UI设置和事件处理
    public void bindViews(View v) {
        totalWorkoutsText = v.findViewById(R.id.text_total_workouts);
        totalCaloriesText = v.findViewById(R.id.text_total_calories);
        totalTimesText = v.findViewById(R.id.text_total_times);
        workoutText = v.findViewById(R.id.tv_workout_text);
        calendarLayout = v.findViewById(R.id.calendar_view);
        bmiEditView = v.findViewById(R.id.bmi_edit);
        bmiText = v.findViewById(R.id.text_bmi);
        heightText = v.findViewById(R.id.text_height);
        bmiViewLayout = v.findViewById(R.id.bmi_view_layout);
        historyLayout = v.findViewById(R.id.history_layout);
        historyButton = v.findViewById(R.id.button_history);
        heightLayout = v.findViewById(R.id.layout_height);
        heightEditButton = v.findViewById(R.id.height_edit);
        topDividerView = v.findViewById(R.id.view_top_divider);
        toolbar = v.findViewById(R.id.toolbar);
    }

    // BMI视图样式设置
    public void styleBmiView() {
        bmiView.setViewBackGroundColor(StringDecoder.decode("", ""));
        bmiView.setUnitTextColor(StringDecoder.decode("", ""));
        // 刷新BMI数据
        refreshBmi();
        // 根据身高是否为空决定是否显示BMI
        updateBmiTextVisibility();
    }

    // 初始化UI组件和子Fragment
    public void setupViews() {
        if (!(isAdded() && getActivity() != null)) {
        } else {
            childFragmentManager = getChildFragmentManager();
            // 初始化体重图表
            weightChartFragment = WeightChartFragment.newInstance();
            weightChartFragment.setRefreshListener(this);
            weightChartFragment.setScrollOffset(0);
            childFragmentManager.beginTransaction().replace(R.id.ly_weight_chart, weightChartFragment, StringDecoder.decode("", "")).commit();
            // 历史记录按钮（包括整个历史记录布局和按钮）
            historyLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (isAdUnavailable()) {
                    } else {
                        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                        openHistory();
                    }
                }
            });
            historyButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (isAdUnavailable()) {
                    } else {
                        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                        openHistory();
                    }
                }
            });
            // 身高布局点击事件
            heightLayout.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (isAdUnavailable()) {
                    } else {
                        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                        showHeightPicker(1);
                    }
                }
            });
            loadStats();
            toolbar.setTitle(getString(R.string.report));
        }
    }

    // 确认按钮点击事件处理
    @Override
    public void onConfirm(double weightLb, double heightCm) {
        if (!(isAdded() && getActivity() != null)) {
        } else {
            boolean isWeightValid = Double.compare(weightLb, 0.0) > 0;
            boolean isHeightValid = Double.compare(heightCm, 0.0) > 0;
            if (isWeightValid) {
                PrefsHelper.setWeight(getActivity(), (float) weightLb);
            }
            if (isHeightValid) {
                PrefsHelper.setHeight(getActivity(), (float) heightCm);
            }
            if (!(isWeightValid && isHeightValid)) {
            } else {
                updateBmi(weightLb, heightCm);
                updateBmiTextVisibility();
            }
            saveBmiRecord();
            WeightChartFragment chartFragment = weightChartFragment;
            if (chartFragment != null) {
                chartFragment.refreshChart();
            }
            heightText.setText(formatHeight(PrefsHelper.getHeight(getActivity())));
            ReviewPrompter.maybeShow(getActivity(), null);
        }
    }

    // 身高更新
    public void refreshHeight() {
        double heightCm = PrefsHelper.getHeight(getActivity());
        String heightText = formatHeight(heightCm);
        this.heightText.setText(heightText);
    }

    // 加载和显示统计数据
    public void loadStats() {
        if (!isAdded()) {
        } else {
            // 获取统计数据汇总
            Summary stats = RecordStore.getSummary(getActivity());
            if (stats != null) {
                int totalWorkouts = stats.workoutCount;
                long totalTime = stats.totalTime;
                double totalCalories = stats.totalCalories;
                if (totalWorkouts <= 1) {
                    workoutText.setText(getResources().getString(R.string.workout));
                } else {
                    workoutText.setText(getResources().getString(R.string.workouts));
                }
                // 设置统计数据到对应文本框
                totalWorkoutsText.setText(String.valueOf(totalWorkouts));
                double totalCaloriesRounded = UnitConverter.round(totalCalories, 0);
                totalCaloriesText.setText(String.valueOf(totalCaloriesRounded));
                long totalSeconds = totalTime / 1000;
                int seconds = (int) totalSeconds;
                String timeString = TimeFormatter.format(seconds);
                totalTimesText.setText("" + timeString);
            }
            String[] daysArray = getResources().getStringArray(R.array.week_day_abbr);
            todayStart = DateUtil.getDayStart(System.currentTimeMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(todayStart);
            int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            int weekIndex = calendar.get(Calendar.DAY_OF_WEEK);
            calendar.add(Calendar.DAY_OF_MONTH, 1 - weekIndex);
            weekStart = calendar.getTimeInMillis();
            dayViews.clear();
            calendarLayout.removeAllViews();
            // 为每天创建一个视图容器
            for (int i = 0; i < daysArray.length; i++) {
                View dayView = LayoutInflater.from(getActivity()).inflate(R.layout.item_weekly_calendar_item, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.weight = 1.0f;
                dayView.setLayoutParams(params);
                // 获取视图组件
                TextView dayAbbr = dayView.findViewById(R.id.text_week_abbr);
                TextView dateView = dayView.findViewById(R.id.text_week_date);
                ImageView dayImage = dayView.findViewById(R.id.image_week_day);
                // 设置日期文本
                dayAbbr.setText(daysArray[i]);
                dateView.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
                if (i <= todayDayOfWeek) {
                    // 过去的天数或今天
                    dayImage.setImageResource(R.drawable.bg_gray_circle);
                    dayViews.put(DateKeys.formatDay(calendar.getTimeInMillis()), dayView);
                    if (i == todayDayOfWeek) {
                        // 今天的日期变颜色
                        int colorRes = R.color.main_red;
                        int color = getResources().getColor(colorRes);
                        dateView.setTextColor(color);
                        dateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    }
                } else {
                    // 未来的天数
                    dayImage.setImageResource(R.drawable.bg_gray_circle);
                }
                calendarLayout.addView(dayView);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            // 点击日历打开历史记录
            calendarLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openHistory();
                }
            });
            weekEnd = calendar.getTimeInMillis();
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshWeekCalendar();
                }
            }, 300);
            // BMI编辑视图（体重，身高）
            bmiEditView.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (!(isAdded() && getActivity() != null)) {
                    } else {
                        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                        showHeightPicker(1);
                    }
                }
            });
            // 身高编辑按钮点击事件
            heightEditButton.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (!(isAdded() && getActivity() != null)) {
                    } else {
                        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
                        showHeightPicker(1);
                    }
                }
            });
            if (bmiView == null) {
                bmiView = new BMIView(getActivity());
                bmiView.setRectHeightPx(28);
                bmiViewLayout.addView(bmiView);
            }
            // 设置BMI视图样式
            styleBmiView();
            // 初始化身高显示
            String heightString = formatHeight(PrefsHelper.getHeight(getActivity()));
            heightText.setText(heightString);
            // 非调试状态下拉取同步数据
            if (!DebugFlags.enabled) {
                syncData();
            }
            weightChartFragment.refreshChart();
        }
    }

    // 身高变化回调（切换单位）
    @Override
    public void onHeightUnitChanged(int unitType) {
        if (!(isAdded() && getActivity() != null)) {
        } else {
            // 保存新单位
            PrefsHelper.setHeightUnit(getActivity(), unitType);
            // 刷新身高显示
            String heightText = formatHeight(PrefsHelper.getHeight(getActivity()));
            this.heightText.setText(heightText);
            // 刷新图表以反映单位变化
            weightChartFragment.refreshChart();
        }
    }

    // 刷新所有相关数据
    @Override
    public void onRefresh() {
        // 刷新bmi视图
        refreshBmi();
        updateBmiTextVisibility();
        if (!isAdded()) {
        } else {
            getActivity();
        }
    }

    // 权重变化回调（切换单位）
    @Override
    public void onWeightUnitChanged(int unitType) {
        if (!(isAdded() && getActivity() != null)) {
        } else {
            // 保存新单位
            PrefsHelper.setWeightUnit(getActivity(), unitType);
            // 刷新图表以反映单位变化
            weightChartFragment.refreshChart();
        }
    }

    @Override
    public void onDismissRequested() {
    }

    // 每周日历刷新方法
    private void refreshWeekCalendar() {
        if (!(isAdded() && getActivity() != null) || dayViews.size() <= 0) {
        } else {
            HashMap<String, String> activeMap = new HashMap<String, String>();
            // 获取本周运动数据
            Map<String, ArrayList<CalendarEvent>> weekEvents = RecordStore.getDailyRecords(getActivity(), weekStart, weekEnd);
            for (String dateKey : weekEvents.keySet()) {
                if (dayViews.containsKey(dateKey)) {
                    View dayView = dayViews.get(dateKey);
                    ImageView dayImage = dayView.findViewById(R.id.image_week_day);
                    dayImage.setImageResource(R.drawable.ic_challenge_complete_day);
                    TextView dateText = dayView.findViewById(R.id.text_week_date);
                    dateText.setVisibility(View.GONE);
                    View leftView = dayView.findViewById(R.id.view_complete_left);
                    View rightView = dayView.findViewById(R.id.view_complete_right);
                    // 获取后一天和前一天的key
                    String nextDay = DateKeys.shiftDay(dateKey, 1);
                    String prevDay = DateKeys.shiftDay(dateKey, -1);
                    // 检查后一天和前一天是否有运动
                    if (weekEvents.containsKey(nextDay)) {
                        rightView.setVisibility(View.VISIBLE);
                    }
                    if (weekEvents.containsKey(prevDay)) {
                        leftView.setVisibility(View.VISIBLE);
                    }
                    activeMap.put(dateKey, dateKey);
                }
            }
            // 根据本周有记录的日期计算连续天数
            int streak = countStreakDays(activeMap);
            if (dayViews.size() > 1) {
                historyButton.setVisibility(View.VISIBLE);
            } else {
                historyButton.setVisibility(View.GONE);
            }
            // 格式化连续天数文本
            String streakString = streak > 1
                    ? getString(R.string.streak_format_plural, "" + streak)
                    : getString(R.string.streak_format_singular, "" + streak);
            String formatted = streakString.replace(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "")
            );
            Spanned streakHtml = Html.fromHtml(formatted);
            historyButton.setText(streakHtml);
        }
    }

    public ReportFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 1. 加载布局文件
        Context context = getActivity();
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_report, null);
        // 2. 绑定UI组件
        bindViews(v);
        // 3. 检查广告权限
        permissionGranted = AdConfig.isEnabled(getContext());
        if (permissionGranted) {
            // 如果有广告权限，加载广告
            loadAd(getActivity(), v);
        }
        // 4. 设置UI和事件处理
        setupViews();
        return v;
    }

    @Override
    public void onDestroy() {
        // 1. 调用父类方法
        super.onDestroy();
        // 2. 记录日志
        String name = StringDecoder.decode("", "");
        AppLog.log(name);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!isAdded()) {
        } else {
            getActivity();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            pauseUpdates();
        }
    }

    @Override
    public void onResume() {
        if (!(isAdded())) {
        } else {
            if (!(isHidden())) {
                pauseUpdates();
            }
        }
        super.onResume();
    }

    @Override
    protected String getScreenName() {
        return StringDecoder.decode("", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();
        ThemeInitializer.init(context);
        LanguageInitializer.init(context);
        // 调用父类方法
        super.onCreate(savedInstanceState);
        // 记录日志
        String name = StringDecoder.decode("", "");
        AppLog.log(name);
    }
}
