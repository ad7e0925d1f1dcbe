package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import unnamed.WeekDayUtils;
import unnamed.EventLogger;
import unnamed.SignatureGuard5;
import unnamed.DayPickerDialog;
import unnamed.IntegrityChecker3;
import unnamed.PrefsHelper;
import unnamed.StringDecoder;
import unnamed.TimeFormatter;

/**
 * Choose Startup Date Activity
 */

public class SetGoalActivity extends ToolbarActivity implements View.OnClickListener {

    public static int resultCode = 1;
    private int dayCount = 4;
    private int mode;
    private int requestCode = 11;

    private int startDay;
    private String startDayLabel = StringDecoder.decode("", "");;
    private int startDayPosition = 0;
    private Button saveButton;

    private TextView daysView, startDayView;

    public static final String EXTRA_MODE = StringDecoder.decode("", ""); // 1:save settings and navigate to set remind  0:just save settings

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_goal;
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        IntegrityChecker3.verify(this);
        SignatureGuard5.verify(this);
        TimeFormatter.applyWindowStyle(this, false);
        super.onCreate(savedInstanceState);

        bindViews();
        loadPreferences();
        setupViews();
    }

    private void bindViews() {
        daysView = (TextView) findViewById(R.id.tv_select_days);
        startDayView = (TextView) findViewById(R.id.tv_select_start_day_of_week);
        saveButton = (Button) findViewById(R.id.btn_save);
    }

    private String buildDaysText() {
        return dayCount + " " + getString(dayCount > 1 ? 2131755178 : 2131755176);
    }

    private void loadPreferences() {
        startDay = 1;
        int savedDayCount = PrefsHelper.getInt(this, StringDecoder.decode("", ""), -1);
        int savedStartDay = PrefsHelper.getWeekStartDay(this);

        if (savedDayCount != -1 && savedStartDay != -1) {
            dayCount = savedDayCount;
            startDay = savedStartDay;
            startDayPosition = WeekDayUtils.dayToPosition(startDay);
        }
    }

    private void setupViews() {
        daysView.setOnClickListener(this);
        startDayView.setOnClickListener(this);

        daysView.setText(buildDaysText());
        startDayView.setText(WeekDayUtils.getDayName(this, startDay));

        saveButton.setOnClickListener(this);

        mode = getIntent().getIntExtra(EXTRA_MODE, 0);
        if (mode == 1) {
            toolbar.setVisibility(View.GONE);
            saveButton.setText(2131755419);
        } else {
            toolbar.setVisibility(View.VISIBLE);
            saveButton.setText(2131755597);
        }
    }

    private void finishWithResult() {
        setResult(resultCode);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            finishWithResult();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_days:
                final String[] days = new String[] {
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""), StringDecoder.decode("", ""),
                        StringDecoder.decode("", "")
                };

                DayPickerDialog dialog = new DayPickerDialog(this, days, dayCount - 1,
                        new DayPickerDialog.OnDaySelectedListener() {
                            @Override
                            public void onDaySelected(int position) {
                                EventLogger.log(SetGoalActivity.this,
                                        StringDecoder.decode("", "") + (position + 1));
                                if (position < days.length) {
                                    String selectedDay = days[position] + " " +
                                            (position == 0 ? getString(2131755176) : getString(2131755178));
                                    daysView.setText(selectedDay);
                                    dayCount = position + 1;
                                }
                            }
                        });
                dialog.show(this);
                break;
            case R.id.tv_select_start_day_of_week:
                final String[] startDays = WeekDayUtils.getDayNames(this);
                DayPickerDialog sda = new DayPickerDialog(this, startDays,
                        startDayPosition, new DayPickerDialog.OnDaySelectedListener() {
                    @Override
                    public void onDaySelected(int position) {
                        EventLogger.log(SetGoalActivity.this,
                                StringDecoder.decode("", "") + position);
                        if (position < startDays.length) {
                            String selectedStartDay =  startDays[position];
                            startDay = WeekDayUtils.positionToDay(position);
                            startDayPosition = position;
                            startDayView.setText(selectedStartDay);
                        }
                    }
                });
                sda.show(this);
                break;
            case R.id.btn_save:
                EventLogger.log(SetGoalActivity.this,
                        StringDecoder.decode("", ""));
                PrefsHelper.putInt(this, StringDecoder.decode("", ""), dayCount);
                PrefsHelper.setWeekStartDay(this, startDay);

                if (mode == 1) {
                    startActivityForResult(new Intent(this, SetRemindActivity.class), requestCode);
                } else {
                    finishWithResult();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
