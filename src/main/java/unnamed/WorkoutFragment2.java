package unnamed;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import calvavan.hipsworkout.bootyworkout.legworkouts.InstructionActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.LevelSelectActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.ProPlanInstructionActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.view.RecyclerViewFixCantClick;
import calvavan.hipsworkout.bootyworkout.legworkouts.view.RecyclerViewHeader;

import java.util.ArrayList;

public abstract class WorkoutFragment2 extends BaseFragment2 implements LevelViewHolder.OnLevelClickListener {
    private RecyclerViewFixCantClick recyclerView;
    private LevelListAdapter adapter;

    private ImageView workoutImage;
    private TextView dayLeftText;
    private TextView progressText;
    private ProgressBar progressBar;
    private LinearLayout progressLayout;
    private View headerLayout;
    private TextView levelText;
    private ImageView proImage;
    private RecyclerViewHeader header;
    private ArrayList<WorkoutSession> items = new ArrayList<>();
    private ArrayList<Long> completedDays = new ArrayList<Long>();
    private int lastPosition = -1;

    private int getTotalDays() {
        return 30;
    }

    private void loadItems() {
        if (shouldSkipLoading())
            return;
        if (items == null) {
            return;
        }
        items.clear();
        items = WorkoutHelper.getCachedSessions(B(),getWorkoutType());
    }

    @Override
    public void onLevelClick(int position) {
        if (!i0()) {
            return;
        }
        EventLogger.log(B(), StringDecoder.decode("", "") + getWorkoutType() + StringDecoder.decode("", "") + position + StringDecoder.decode("", ""));
        startInstruction(position);
    }

    private void startInstruction(int position) {
        if (!i0()) {
            return;
        }
        PrefsHelper.setLevelPos(B(), getWorkoutType());

        if (items != null && items.size() > 0 && position >= 0 && position < items.size()) {
            WorkoutSession item = items.get(position);
            if (item == null)
                return;

            PrefsHelper.setDayPos(B(), item.day);
            if (WorkoutHelper.isTimedCategory(getWorkoutType()) && !PrefsHelper.isTestIabEnabled(B())) {
                if (getWorkoutType() == 3 || getWorkoutType() == 2) {
                    ProPlanInstructionActivity.launch(B());
                    return;
                }
            }

            InstructionActivity.launch(B(), WorkoutDayBuilder.build(B(), getWorkoutType(), item.day));
        }
    }

    private void updateList() {
        if (!i0()) {
            return;
        }
        if (items != null && items.size() > 0 && adapter != null) {
            adapter.setLevels(items, completedDays);
            int currentPosition = adapter.getCurrentLevel();
            if (lastPosition != currentPosition && recyclerView != null) {
                LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                int scrollPosition = currentPosition - 1;
                if (scrollPosition < 0)
                    scrollPosition = 0;
                lm.Q2(scrollPosition, 0);
                lastPosition = currentPosition;
            }
        }

        updateProgress();
    }

    private void updateHeaderSize() {
        if (!i0()) {
            return;
        }
        int screenWidth = DpUtils.getScreenWidth(B());
        int screenHeight = DpUtils.getScreenHeight(B());
        int headerWidth = screenWidth - DpUtils.dpToPx(B(), 36.0f);
        int headerHeight = 0;
        if (screenHeight > screenWidth * 2) {
            headerHeight = (int) (headerWidth / 1.5f);
        } else {
            headerHeight = (int) (headerWidth / 2f);
        }
        headerLayout.getLayoutParams().width = headerWidth;
        headerLayout.getLayoutParams().height = headerHeight;
    }

    private void updateProgress() {
        if (!i0()) {
            return;
        }
        int total = getTotalDays();
        try {
            LevelProgress progressInfo = DataResetter.getLevelProgress(B(), getWorkoutType());
            String doneStr = progressInfo.progress + "";
            int left = total - progressInfo.doneDays;
            String day_left = "";
            if (left > 1)
                day_left = left + " " + b0(R.string.days_left);
            else
                day_left = left + " " + b0(R.string.day_left);
            TimeFormatter.setText(progressText, doneStr + StringDecoder.decode("", ""));
            TimeFormatter.setText(dayLeftText, day_left);
            progressBar.setProgress((int) progressInfo.progress);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(B(), R.drawable.lw_progressbar));

            try {
                int res = WorkoutHelper.getCoverImage(B(), getWorkoutType());
                workoutImage.setImageResource(res);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    private void refreshContent() {
        if (!i0()) {
            return;
        }
        if (items == null) {
            return;
        }
        updateList();
    }

    public abstract int getWorkoutType();

    @Override
    public void N0() {
        super.N0();
    }

    @Override
    public void S0() {
        loadItems();
        refreshContent();
        super.S0();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void bindViews() {
        recyclerView = (RecyclerViewFixCantClick) findView(R.id.recyclerView);
        workoutImage = (ImageView) findView(R.id.image_workout);
        dayLeftText = (TextView) findView(R.id.tv_day_left);
        progressText = (TextView) findView(R.id.tv_progress);
        progressBar = (ProgressBar) findView(R.id.progress);
        progressLayout = (LinearLayout) findView(R.id.ly_progress);
        headerLayout = findView(R.id.ly_header);
        levelText = (TextView) findView(R.id.level_text);
        proImage = (ImageView) findView(R.id.iv_pro);
        header = (RecyclerViewHeader) findView(R.id.header);


    }

    @Override
    public void setupViews() {
        if (!i0()) {
            return;
        }
        try {
            loadItems();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        adapter = new LevelListAdapter(B(), getWorkoutType(), this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!i0()) {
                    return;
                }

                if (PrefsHelper.isTestIabEnabled(B())) {
                    Intent intent = new Intent(B(), LevelSelectActivity.class);
                    B().startActivityForResult(intent, 101);
                } else {
                    EventBus.c().k(new PageSelectEvent(4));
                }
            }
        }, items, completedDays);

        recyclerView.setLayoutManager(new LinearLayoutManager(B()));
        recyclerView.setAdapter(adapter);

        if (header != null) {
            header.attachTo(recyclerView);
        }

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!i0()) {
                    return;
                }
                if (adapter != null)
                    startInstruction(adapter.getCurrentLevel());
            }
        });

        if (levelText != null) {
            String workoutName = WorkoutHelper.getCategoryName(B(),getWorkoutType());
            levelText.setText(workoutName);
        }

        if (proImage != null) {
            if (WorkoutHelper.isTimedCategory(getWorkoutType()))
                proImage.setVisibility(View.VISIBLE);
            else
                proImage.setVisibility(View.GONE);
        }

        updateHeaderSize();
    }
}
