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

public abstract class WorkoutFragment2 extends BaseFragment2 implements LevelViewHolder.Callback {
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
        items = WorkoutHelper.getCachedSessions(getActivity(),getWorkoutType());
    }

    @Override
    public void onLevelClick(int position) {
        if (!isAdded()) {
            return;
        }
        EventLogger.log(getActivity(), StringDecoder.decode("", "") + getWorkoutType() + StringDecoder.decode("", "") + position + StringDecoder.decode("", ""));
        startInstruction(position);
    }

    private void startInstruction(int position) {
        if (!isAdded()) {
            return;
        }
        PrefsHelper.setLevelPos(getActivity(), getWorkoutType());

        if (items != null && items.size() > 0 && position >= 0 && position < items.size()) {
            WorkoutSession item = items.get(position);
            if (item == null)
                return;

            PrefsHelper.setDayPos(getActivity(), item.day);
            if (WorkoutHelper.isTimedCategory(getWorkoutType()) && !PrefsHelper.isTestIabEnabled(getActivity())) {
                if (getWorkoutType() == 3 || getWorkoutType() == 2) {
                    ProPlanInstructionActivity.launch(getActivity());
                    return;
                }
            }

            InstructionActivity.launch(getActivity(), WorkoutPlan.load(getActivity(), getWorkoutType(), item.day));
        }
    }

    private void updateList() {
        if (!isAdded()) {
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
                lm.scrollToPositionWithOffset(scrollPosition, 0);
                lastPosition = currentPosition;
            }
        }

        updateProgress();
    }

    private void updateHeaderSize() {
        if (!isAdded()) {
            return;
        }
        int screenWidth = DpUtils.getScreenWidth(getActivity());
        int screenHeight = DpUtils.getScreenHeight(getActivity());
        int headerWidth = screenWidth - DpUtils.dpToPx(getActivity(), 36.0f);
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
        if (!isAdded()) {
            return;
        }
        int total = getTotalDays();
        try {
            LevelProgress progressInfo = DataResetter.getLevelProgress(getActivity(), getWorkoutType());
            String doneStr = progressInfo.progress + "";
            int left = total - progressInfo.doneDays;
            String day_left = "";
            if (left > 1)
                day_left = left + " " + getString(R.string.days_left);
            else
                day_left = left + " " + getString(R.string.day_left);
            TimeFormatter.setText(progressText, doneStr + StringDecoder.decode("", ""));
            TimeFormatter.setText(dayLeftText, day_left);
            progressBar.setProgress((int) progressInfo.progress);
            progressBar.setProgressDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.lw_progressbar));

            try {
                int res = WorkoutHelper.getCoverImage(getActivity(), getWorkoutType());
                workoutImage.setImageResource(res);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    private void refreshContent() {
        if (!isAdded()) {
            return;
        }
        if (items == null) {
            return;
        }
        updateList();
    }

    public abstract int getWorkoutType();

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        loadItems();
        refreshContent();
        super.onResume();
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void findViews() {
        recyclerView = (RecyclerViewFixCantClick) findViewById(R.id.recyclerView);
        workoutImage = (ImageView) findViewById(R.id.image_workout);
        dayLeftText = (TextView) findViewById(R.id.tv_day_left);
        progressText = (TextView) findViewById(R.id.tv_progress);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        progressLayout = (LinearLayout) findViewById(R.id.ly_progress);
        headerLayout = findViewById(R.id.ly_header);
        levelText = (TextView) findViewById(R.id.level_text);
        proImage = (ImageView) findViewById(R.id.iv_pro);
        header = (RecyclerViewHeader) findViewById(R.id.header);


    }

    @Override
    public void initViews() {
        if (!isAdded()) {
            return;
        }
        try {
            loadItems();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        adapter = new LevelListAdapter(getActivity(), getWorkoutType(), this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }

                if (PrefsHelper.isTestIabEnabled(getActivity())) {
                    Intent intent = new Intent(getActivity(), LevelSelectActivity.class);
                    getActivity().startActivityForResult(intent, 101);
                } else {
                    EventBusProvider.getDefault().post(new PageSelectEvent(4));
                }
            }
        }, items, completedDays);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        if (header != null) {
            header.attachTo(recyclerView);
        }

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                if (adapter != null)
                    startInstruction(adapter.getCurrentLevel());
            }
        });

        if (levelText != null) {
            String workoutName = WorkoutHelper.getCategoryName(getActivity(),getWorkoutType());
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
