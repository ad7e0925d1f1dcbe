package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import unnamed.ResultAdLoader;
import unnamed.WorkoutSession;
import unnamed.ActivityResultHandler;
import unnamed.GoogleFitManager;
import unnamed.FeedbackDialog;
import unnamed.ResultCalendarFragment;
import unnamed.ResultHeaderFragment;
import unnamed.AdLoadCallback;
import unnamed.DpUtils;
import unnamed.ReminderScheduler;
import unnamed.EventLogger;
import unnamed.PrefsHelper;
import unnamed.ReviewPrompter;
import unnamed.ThemeInitializer;
import unnamed.FontHelper;
import unnamed.StringDecoder;
import unnamed.ResultPopupManager;
import unnamed.ResultFragmentBase;

public class ExerciseResultActivity extends ToolbarActivity implements ResultFragmentBase.Callback {

    public WorkoutSession result;

    protected ResultHeaderFragment headerFragment;
    protected ResultCalendarFragment calFragment;
    private ImageView scrollDownButton;
    private AppBarLayout appBarLayout;
    private final int requestCode = 100;

    private boolean konfettiShown = false;

    private boolean adLoaded = false;

    private boolean isNewUser = false;
    private boolean showConfetti = true;
    private boolean proInstructionShown = false;
    private boolean restoredFromState = false;

    private static Handler handler = new Handler();

    private PowerManager.WakeLock wakeLock;

    private void restoreState(Bundle state) {
        if (state != null) {
            proInstructionShown = state.getBoolean(StringDecoder.decode("", ""), false);
            showConfetti = state.getBoolean(StringDecoder.decode("", ""), true);
            restoredFromState = true;
        }
    }

    private void initScrollDown() {
        boolean hasClickedDown = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
        if (!hasClickedDown) {
            scrollDownButton.setVisibility(View.VISIBLE);

            // 向上收起超过20dp时隐藏按钮
            if (appBarLayout != null) {
                appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                        if (i < -DpUtils.dpToPx(ExerciseResultActivity.this, 20f)) {
                            PrefsHelper.putBoolean(ExerciseResultActivity.this, StringDecoder.decode("", ""), true);
                            scrollDownButton.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        scrollDownButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (appBarLayout != null) {
                    appBarLayout.setExpanded(false);
                }

                if (calFragment != null) {
                    NestedScrollView nestedScrollView = calFragment.scrollView;
                    if (nestedScrollView != null) {
                        nestedScrollView.fullScroll(NestedScrollView.FOCUS_DOWN);
                    }
                }

                PrefsHelper.putBoolean(ExerciseResultActivity.this, StringDecoder.decode("", ""), true);
                scrollDownButton.setVisibility(View.GONE);
            }
        });
    }

    private void playConfetti() {
        if (konfettiShown) {
            return;
        }
        konfettiShown = true;
        try {
            RelativeLayout root = findViewById(R.id.ly_root);
            final KonfettiView konfettiView = new KonfettiView(this);
            konfettiView.build()
                    .addColors(getResources().getColor(R.color.lt_yellow),
                            getResources().getColor(R.color.lt_orange),
                            getResources().getColor(R.color.lt_purple),
                            getResources().getColor(R.color.lt_pink)
                    )
                    .setDirection(0.0, 359.0)
                    .setSpeed(4f, 9f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(1800L)
                    .addShapes(Shape.RECT, Shape.CIRCLE)
                    .addSizes(new Size(12, 6f))
                    .setPosition(-50f, getResources().getDisplayMetrics().widthPixels + 50f, -50f, -50f)
                    .streamFor(getResources().getDisplayMetrics().widthPixels > 720 ? 200 : 100, 2000L);

            root.addView(konfettiView);
            konfettiView.getLayoutParams().width = -1;
            konfettiView.getLayoutParams().height = -1;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ResultPopupManager.getInstance(ExerciseResultActivity.this).show(ExerciseResultActivity.this, 7);
                }
            }, 100);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initPage() {

        // 训练次数为2的倍数时才弹出
        int time = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        if (!restoredFromState) {
            time = time + 1;
            PrefsHelper.putInt(this, StringDecoder.decode("", ""), time);
        }

        Log.e(StringDecoder.decode("", ""), time + StringDecoder.decode("", ""));
        if (time % 2 == 0) {
            if (!PrefsHelper.isProUser(ExerciseResultActivity.this) && !proInstructionShown) {
                showConfetti = false;
                proInstructionShown = true;

                Intent intent = new Intent(ExerciseResultActivity.this, ProInstructionActivityNew.class);
                intent.putExtra(StringDecoder.decode("", ""), 3);
                startActivityForResult(intent, requestCode);
            }
        }

        result = (WorkoutSession) getIntent().getSerializableExtra(StringDecoder.decode("", ""));
        headerFragment = ResultHeaderFragment.newInstance();
        calFragment = ResultCalendarFragment.newInstance();

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.ly_header, this.headerFragment, StringDecoder.decode("", ""));
        tx.replace(R.id.ly_cal, this.calFragment, StringDecoder.decode("", ""));
        tx.commit();

        // keep screen on
        PowerManager pm = (PowerManager) getSystemService(StringDecoder.decode("", ""));
        wakeLock = pm.newWakeLock(10, StringDecoder.decode("", ""));
        ReminderScheduler.getInstance().resetAndSchedule(this, true);

        EventLogger.log(this, PrefsHelper.getInstallDay(this) + StringDecoder.decode("", "") + PrefsHelper.getLanguage(this) + StringDecoder.decode("", "") + PrefsHelper.getUserGroup(this));
        ResultAdLoader.load(this, StringDecoder.decode("", ""), null, new AdLoadCallback() {
            @Override
            public void onResult(boolean adReady) {
                if (adReady) {
                    adLoaded = true;
                }
            }
        });

        if (FeedbackDialog.showIfNeeded(this)) {
            isNewUser = true;
        }

        initScrollDown();

        ReviewPrompter.maybeShow(this);
    }


    /**
     * 当运动的总卡路里为0或没有运动记录时，通知日历视图模块
     */
    @Override
    public void onDataReady() {

        float cal = PrefsHelper.getTotalCalories(this);
        long hasWorkedOut = PrefsHelper.getLong(this, StringDecoder.decode("", ""), 0L);

        if (hasWorkedOut <= 0 || cal <= 0) {
            calFragment.onNoWorkoutData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == this.requestCode) {
            showConfetti = true;
        }

        try {
            new GoogleFitManager(this).onActivityResult(requestCode, resultCode);
            ActivityResultHandler.INSTANCE.onActivityResult(this, requestCode, resultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeInitializer.apply(this);
        FontHelper.apply(this);
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        bindViews();
        initPage();
    }

    @Override
    protected void onDestroy() {
        ResultAdLoader.release();
        ResultPopupManager.getInstance(this).dismiss();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            openHistory();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            openHistory();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise_result;
    }

    @Override
    protected void onPause() {
        try {
            wakeLock.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            wakeLock.acquire();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!adLoaded && !isNewUser && showConfetti) {
            playConfetti();
            showConfetti = false;
        }

        adLoaded = false;
        invalidateOptionsMenu();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            outState.putBoolean(StringDecoder.decode("", ""), proInstructionShown);
            outState.putBoolean(StringDecoder.decode("", ""), showConfetti);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setupToolbar() {
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void openHistory() {
        startActivity(new Intent(this, LWHistoryActivity.class));
        finish();
    }

    public void bindViews() {
        scrollDownButton = findViewById(R.id.btn_scroll_down);
        appBarLayout = findViewById(R.id.appBarLayout);
    }
}
