package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import calvavan.hipsworkout.bootyworkout.legworkouts.view.RecyclerViewHeader;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.DateUtil;
import unnamed.Preloader;
import unnamed.TimeFormatter;
import unnamed.AdHelper;
import unnamed.ExerciseInfoDialogFragment;
import unnamed.DragCallback;
import unnamed.AntiTamperGuard;
import unnamed.DpUtils;
import unnamed.ReminderScheduler;
import unnamed.LocaleHelper;
import unnamed.EventLogger;
import unnamed.PrefsHelper;
import unnamed.DebugFlags;
import unnamed.WorkoutHelper;
import unnamed.ChoiceDialogBuilder;
import unnamed.WorkoutCacheReader;
import unnamed.ThemeHelper;
import unnamed.RecyclerItemClickListener;
import unnamed.DataResetter;
import unnamed.WorkoutPlan;
import unnamed.StringDecoder;
import unnamed.FragmentFlowManager;
import unnamed.Tracker;
import unnamed.InstructionAdapter;
import unnamed.RecordStore;
import unnamed.ExerciseEntry;
import unnamed.CalendarEvent;
import unnamed.FontManager;

public class InstructionActivity extends PermissionActivity implements DragCallback.Listener,
        AppBarLayout.OnOffsetChangedListener {
    public static final String EXTRA_START_TYPE = StringDecoder.decode("", "");
    public static final String EXTRA_PLAN = StringDecoder.decode("", "");
    private static final String RESERVED_KEY = StringDecoder.decode("", "");
    public static final String EXTRA_HIDE_START = StringDecoder.decode("", "");
    public static final String EXTRA_POSITION = StringDecoder.decode("", "");
    public static final String EXTRA_ALT_TRACKING = StringDecoder.decode("", "");
    public static final String STATE_VIEW_MODE = StringDecoder.decode("", "");
    public static final String STATE_SELECTED_INDEX = StringDecoder.decode("", "");
    public static final String STATE_EXERCISES = StringDecoder.decode("", "");
    public static final String STATE_ADAPTER_ITEMS = StringDecoder.decode("", "");
    public static final String STATE_SCROLL_Y = StringDecoder.decode("", "");
    public static final String STATE_SELECTED_POSITION = StringDecoder.decode("", "");
    public static final String STATE_EXPANDED = StringDecoder.decode("", "");
    public static final String STATE_INTRO_SHOWN = StringDecoder.decode("", "");
    public static final String EXTRA_REPLACED_EXERCISE = StringDecoder.decode("", "");
    private LinearLayout replaceResultLayout;

    private boolean planReset;
    private int headerHeight;
    private RecyclerViewHeader header;
    private ViewGroup restDayLayout;
    private Toolbar restDayToolbar;
    private CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBar;
    private String titleValue;
    private TextView workoutCountText;
    private TextView kcalText;
    private TextView minutesText;
    private ImageView levelImage;
    private LinearLayout levelLayout;
    private TextView workoutText;
    private LinearLayout reportLayout;
    private ImageView workoutImage;
    private View workoutShadow;
    private TextView titleText;
    private TextView instructionInfoText;
    private TextView levelText;
    private RecyclerView recyclerView;
    private boolean hideStartCard = false;
    private View startCard;
    private Button finishButton;
    private int initialPosition = -1;
    private boolean altTracking = false;
    private int savedScrollY = -1;
    private int savedPosition = -1;
    private boolean savedEditing = false;
    private TextView instructionTitle;
    private TextView instructionText;
    private TextView equipmentTitle;
    private TextView equipmentText;
    private WorkoutPlan plan;
    private InstructionAdapter adapter;
    private ExerciseInfoDialogFragment replaceFragment;
    private boolean introShown = false;
    private int selectedIndex = -1;
    private boolean isViewMode = true;
    private ArrayList<ExerciseEntry> exercises = new ArrayList<>();
    private boolean scrolling = false;
    private ImageButton backButton;
    private boolean menuEnabled = true;
    private boolean emptyState;
    private boolean isCompleted = false;
    private boolean resumed = false;

    private void handleBackPress() {
        if (adapter != null && adapter.isEditMode()) {
            resetHeaderLayout();
        } else {
            finish();
        }
    }

    private void resetHeaderLayout() {
        isViewMode = true;
        adapter.setEditMode(false);
        invalidateOptionsMenu();
        finishButton.setText(R.string.start);
        try {
            ViewGroup.LayoutParams layoutParams = appBar.getLayoutParams();
            try {
                layoutParams.height = DpUtils.dpToPx(this, 177.0f);
                workoutImage.setVisibility(View.VISIBLE);
                workoutShadow.setVisibility(View.VISIBLE);
                updateHeaderVisibility();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            appBar.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void markCompletedExercises() {
        if (isCompleted) {
            WorkoutPlan plan = this.plan;
            if (plan != null) {
                Iterator<ExerciseEntry> it = plan.getExercises().iterator();
                while (it.hasNext()) {
                    it.next().setType(StringDecoder.decode("", ""));
                }
            }
        }
    }

    private void confirmExit() {
        if (isViewMode || !hasUnsavedChanges()) {
            handleBackPress();
            return;
        }
        AlertDialog.Builder builder = new ChoiceDialogBuilder(this);
        builder.setMessage(getString(R.string.dialog_message_edit_content));
        builder.setPositiveButton(R.string.discard, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                saveExerciseList();
                handleBackPress();
            }
        });
        builder.setNegativeButton(R.string.keep, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                if (adapter != null) {
                    adapter.setItems(exercises);
                    updateSummary();
                }
                handleBackPress();
            }
        });
        try {
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveAndOpenExercise() {
        PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), false);
        openExerciseActivity();
    }

    private void bindViews() {
        instructionTitle = (TextView) findViewById(R.id.tv_instruction_title);
        instructionText = (TextView) findViewById(R.id.tv_instruction);
        equipmentTitle = (TextView) findViewById(R.id.tv_equipment_title);
        equipmentText = (TextView) findViewById(R.id.tv_equipment);
        header = (RecyclerViewHeader) findViewById(R.id.ly_header);
        restDayToolbar = (Toolbar) findViewById(R.id.toolbar_rest_day);
        restDayLayout = (ViewGroup) findViewById(R.id.layout_rest_day);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.content);
        recyclerView = (RecyclerView) findViewById(R.id.listview);
        startCard = findViewById(R.id.card_start);
        finishButton = (Button) findViewById(R.id.btn_finish);
        replaceResultLayout = (LinearLayout) findViewById(R.id.ly_replace_result);
        workoutCountText = (TextView) findViewById(R.id.tv_workouts);
        kcalText = (TextView) findViewById(R.id.tv_kcal);
        minutesText = (TextView) findViewById(R.id.tv_minutes);
        levelImage = (ImageView) findViewById(R.id.iv_level);
        levelLayout = (LinearLayout) findViewById(R.id.ly_level);
        workoutText = (TextView) findViewById(R.id.tv_workout_text);
        appBar = (AppBarLayout) findViewById(R.id.appBarLayout);
        reportLayout = (LinearLayout) findViewById(R.id.ly_report);
        workoutImage = (ImageView) findViewById(R.id.image_workout);
        workoutShadow = findViewById(R.id.image_workout_shadow);
        titleText = (TextView) findViewById(R.id.tv_title);
        instructionInfoText = (TextView) findViewById(R.id.tv_instruction_info);
        levelText = (TextView) findViewById(R.id.tv_level);
        backButton = (ImageButton) findViewById(R.id.btn_back);
        workoutCountText.setTypeface(FontManager.getInstance().getTypeface(this));
        kcalText.setTypeface(FontManager.getInstance().getTypeface(this));
        minutesText.setTypeface(FontManager.getInstance().getTypeface(this));
        try {
            View view = findViewById(R.id.ll_text);
            int statusBarHeight = DpUtils.getStatusBarHeight(getBaseContext());
            view.setPadding(DpUtils.dpToPx(this, 24.0f), statusBarHeight, 0, DpUtils.dpToPx(this, 10.0f));
            ViewGroup.LayoutParams layoutParams = replaceResultLayout.getLayoutParams();
            layoutParams.height = headerHeight = DpUtils.dpToPx(this, 60.0f) + statusBarHeight;
            replaceResultLayout.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getTotalMinutes() {
        return WorkoutHelper.calculateTotalSeconds(this, exercises, themeIndex) / 60;
    }

    private void readSavedFlag(Bundle bundle) {
        if (bundle != null) {
            introShown = bundle.getBoolean(STATE_INTRO_SHOWN, false);
        }
    }

    private boolean hasUnsavedChanges() {
        try {
            InstructionAdapter adapter = this.adapter;
            if (adapter != null && adapter.getItems() != null) {
                for (int i = 0; i < exercises.size(); i++) {
                    ExerciseEntry exercise = exercises.get(i);
                    ExerciseEntry exercise2 = adapter.getItem(i);
                    if (exercise != null && exercise2 != null && (exercise.getId() != exercise2.getId() || exercise.getCount() != exercise2.getCount())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void readIntentExtras() {
        this.isCompleted = WorkoutHelper.isSpecialLevel(this.themeIndex);
        if (!WorkoutHelper.isFixedLevel(this.themeIndex)) {
            Preloader.load(this, StringDecoder.decode("", ""), null, null);
        }
        Intent intent = getIntent();
        if (intent != null) {
            plan = (WorkoutPlan) intent.getSerializableExtra(EXTRA_PLAN);
            markCompletedExercises();
            hideStartCard = intent.getBooleanExtra(EXTRA_HIDE_START, false);
            initialPosition = intent.getIntExtra(EXTRA_POSITION, -1);
            altTracking = intent.getBooleanExtra(EXTRA_ALT_TRACKING, false);
        }
    }

    private void updateTitle() {
        if (isViewMode) {
            if (TextUtils.isEmpty(titleValue)) {
                WorkoutPlan plan = this.plan;
                if (plan != null && !TextUtils.isEmpty(plan.getName())) {
                    if (WorkoutHelper.isSpecialLevel(themeIndex)) {
                        titleValue = WorkoutHelper.getCategoryTitle(this, themeIndex);
                    } else {
                        titleValue = TimeFormatter.formatDay(this, fontIndex + 1);
                    }
                }
            }
            titleText.setText(titleValue);
        } else {
            titleText.setText(getString(R.string.edit_title).toUpperCase());
        }
    }

    private void setupViews() {
        if (getSupportActionBar() != null && plan != null) {
            updateTitle();
            instructionInfoText.setText(plan.getDescription());
        }
        if (!hideStartCard) {
            initAdapter();
            startCard.setVisibility(View.VISIBLE);
        } else {
            startCard.setVisibility(View.GONE);
        }
        if (adapter == null) {
            return;
        }
        appBar.addOnOffsetChangedListener(this);
        try {
            Glide.with(this).load(WorkoutHelper.getCoverImage(this, themeIndex)).centerCrop().into(workoutImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setAdapter(adapter);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (emptyState) {
                    handleBackPress();
                } else {
                    int totalCompleted = PrefsHelper.getInt(InstructionActivity.this, StringDecoder.decode("", ""), 0);
                    EventLogger.logStart(InstructionActivity.this, themeIndex + StringDecoder.decode("", "") + fontIndex + StringDecoder.decode("", "") + totalCompleted);
                    Tracker.getInstance().track(getScreenName() + StringDecoder.decode("", ""));
                    if (!isViewMode) {
                        saveExerciseList();
                        resetHeaderLayout();
                    } else {
                        saveAndOpenExercise();
                    }
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logClick(InstructionActivity.this, StringDecoder.decode("", ""));
                confirmExit();
            }
        });
        int i = initialPosition;
        if (i != -1) {
            adapter.setExpanded(false);
            adapter.setSelectedPosition(i);
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(initialPosition);
        }
        int i2 = savedScrollY;
        if (i2 != -1) {
            adapter.setExpanded(savedEditing);
            adapter.setSelectedPosition(savedPosition);
            adapter.notifyDataSetChanged();
            recyclerView.setScrollY(savedScrollY);
        }
        updateSummary();
        if (DebugFlags.DEBUG && minutesText != null) {
            minutesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(InstructionActivity.this, ExerciseResultActivity.class));
                }
            });
        }
        updateEmptyState();
        updateHeaderVisibility();
    }

    private void replaceExercise(ExerciseEntry exerciseEntry) {
        InstructionAdapter adapter = this.adapter;
        if (adapter != null) {
            if (adapter.getItem(selectedIndex) == null) {
                return;
            }
            exerciseEntry.setReplaced(true);
            adapter.getItems().remove(selectedIndex);
            adapter.getItems().add(selectedIndex, exerciseEntry);
            this.adapter.setSelectedPosition(selectedIndex);
            this.adapter.notifyDataSetChanged();
            animateResultBar();
            updateSummary();
        }
    }

    private void reportWorkoutComplete() {
        ReminderScheduler.getInstance().resetAndSchedule(this, true);
        DataResetter.save(this, themeIndex, fontIndex, 100);
        DateUtil.update(System.currentTimeMillis());
        long today = DateUtil.getToday();
        RecordStore.insert(this, new CalendarEvent(today, 0L, 0L, themeIndex, themeIndex, fontIndex, 0, 0, 0));
        AdHelper.getInstance(this).refreshNeeded = true;
    }

    private void saveExerciseList() {
        InstructionAdapter adapter = this.adapter;
        if (adapter != null && adapter.getItems() != null) {
            PrefsHelper.putString(this, WorkoutCacheReader.getPlanKey(themeIndex, fontIndex), WorkoutHelper.toJsonString(adapter.getItems()));
            adapter.notifyDataSetChanged();
            exercises = new ArrayList(adapter.getItems());
            WorkoutHelper.workoutCache.clear();
            updateSummary();
        }
    }

    private void updateHeaderVisibility() {
        if (recyclerView == null) {
            return;
        }
        String levelName = WorkoutHelper.getLevelName(this, themeIndex);
        String levelLabel = WorkoutHelper.getLevelLabel(this, themeIndex);
        if (!TextUtils.isEmpty(levelName)) {
            instructionTitle.setVisibility(View.VISIBLE);
            instructionText.setVisibility(View.VISIBLE);
            instructionText.setText(levelName);
        } else {
            instructionTitle.setVisibility(View.GONE);
            instructionText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(levelLabel)) {
            equipmentTitle.setVisibility(View.VISIBLE);
            equipmentText.setVisibility(View.VISIBLE);
            equipmentText.setText(levelLabel);
        } else {
            equipmentTitle.setVisibility(View.GONE);
            equipmentText.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(levelName) && TextUtils.isEmpty(levelLabel)) {
            header.setVisibility(View.GONE);
            header.detach();
        } else {
            header.setVisibility(View.VISIBLE);
            header.attachTo(recyclerView);
        }
    }

    private void initAdapter() {
        WorkoutPlan plan = this.plan;
        if (plan == null) {
            return;
        }
        adapter = new InstructionAdapter(this, plan);
        exercises = new ArrayList(adapter.getItems());
        adapter.setListener(new InstructionAdapter.ItemListener() {
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemTouchHelper touchHelper = new ItemTouchHelper(new DragCallback(adapter).attach(this));
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, float x, float y) {
                if (adapter == null) {
                    return;
                }
                try {
                    if (holder instanceof InstructionAdapter.InstructionViewHolder) {
                        InstructionAdapter.InstructionViewHolder viewHolder = (InstructionAdapter.InstructionViewHolder) holder;
                        int position = (Integer) viewHolder.rootView.getTag();
                        selectedIndex = position;
                        View view = viewHolder.replaceLayout;
                        ExerciseEntry exercise = null;
                        if (adapter != null) {
                            exercise = adapter.getItem(position);
                        }
                        if (exercise == null) {
                            return;
                        }
                        float offset = ViewCompat.getTranslationX(view);
                        // In edit mode a tap inside the replace view opens the replace screen, otherwise the info dialog
                        if (adapter.isEditMode() && x >= view.getLeft() + offset && x <= view.getRight() + offset) {
                            Intent intent = new Intent(InstructionActivity.this, ReplaceExerciseActivity.class);
                            intent.putExtra(StringDecoder.decode("", ""), exercise.getId());
                            intent.putExtra(StringDecoder.decode("", ""), exercise.getCount());
                            intent.putExtra(StringDecoder.decode("", ""), exercise.getType());
                            intent.putExtra(StringDecoder.decode("", ""), exercise);
                            startActivityForResult(intent, 100);
                        } else {
                            replaceFragment = new ExerciseInfoDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putInt(StringDecoder.decode("", ""), themeIndex);
                            bundle.putInt(StringDecoder.decode("", ""), fontIndex);
                            bundle.putInt(StringDecoder.decode("", ""), position);
                            bundle.putInt(StringDecoder.decode("", ""), adapter.isEditMode() ? 2 : 1);
                            // keys are "" at run time: the list, put last, is the one that stays
                            bundle.putSerializable(StringDecoder.decode("", ""), adapter.getItems());
                            replaceFragment.setOnExerciseActionListener(new ExerciseInfoDialogFragment.OnExerciseActionListener() {
                                @Override
                                public void onAction(int index, int previous, int value) {
                                    if (adapter != null && adapter.getItem(index) != null) {
                                        adapter.getItem(index).setCount(value);
                                        saveExerciseList();
                                    }
                                }
                            });
                            replaceFragment.setArguments(bundle);
                            replaceFragment.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
                            int id = InstructionActivity.this.plan.getExercises().get(selectedIndex).getId();
                            EventLogger.logEvent(InstructionActivity.this, getScreenName(), StringDecoder.decode("", "") + id);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongPress(RecyclerView.ViewHolder holder, float x, float y) {
                if (adapter != null && adapter.isEditMode() && holder != null) {
                    if (x <= ((float) ((InstructionAdapter.InstructionViewHolder) holder).barView.getWidth()) && InstructionActivity.this.plan != null) {
                        try {
                            touchHelper.startDrag(holder);
                            scrolling = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (scrolling && motionEvent.getAction() == 1) {
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    scrolling = false;
                    return false;
                }
                return false;
            }
        });
    }

    private void updateEmptyState() {
        if (exercises.size() == 0) {
            emptyState = true;
            if (DataResetter.getProgressPercent(this, themeIndex, fontIndex) == 0) {
                reportWorkoutComplete();
            }
            restDayLayout.setVisibility(View.VISIBLE);
            coordinatorLayout.setVisibility(View.GONE);
            finishButton.setText(getResources().getString(R.string.rest_days_done));
            restDayToolbar.setVisibility(View.VISIBLE);
            restDayToolbar.setTitle(getString(R.string.rest_days));
            menuEnabled = false;
            invalidateOptionsMenu();
            setSupportActionBar(restDayToolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle(getString(R.string.rest_days));
            }
        } else {
            AntiTamperGuard.check(this);
            restDayLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            finishButton.setText(getResources().getString(R.string.start));
        }
    }

    private void updateSummary() {
        WorkoutPlan plan = this.plan;
        if (plan != null && plan.getExercises() != null) {
            int size = this.plan.getExercises().size();
            workoutCountText.setText("" + size);
            if (size > 1) {
                workoutText.setText(getString(R.string.exercises));
            } else {
                workoutText.setText(getString(R.string.exercise));
            }
            minutesText.setText("" + getTotalMinutes());
        }
    }

    private void showRewardAdIfNeeded() {
        if (introShown) {
            return;
        }
        int startType = getIntent().getIntExtra(EXTRA_START_TYPE, -1);
        if (startType != 0) {
            if (startType == 1) {
                startActivity(new Intent(this, ActivityRewardAd.class));
            }
        } else {
            FragmentFlowManager.getInstance().checkAndShow(this);
        }
        introShown = true;
    }

    private void enterEditMode() {
        planReset = false;
        InstructionAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setEditMode(true);
            isViewMode = false;
            invalidateOptionsMenu();
            finishButton.setText(getString(R.string.done));
            try {
                ViewGroup.LayoutParams layoutParams = appBar.getLayoutParams();
                int statusBarHeight = DpUtils.getStatusBarHeight(getBaseContext());
                layoutParams.height = DpUtils.dpToPx(this, 55.0f) + statusBarHeight;
                workoutImage.setVisibility(View.GONE);
                workoutShadow.setVisibility(View.GONE);
                appBar.setLayoutParams(layoutParams);
                header.setVisibility(View.GONE);
                header.detach();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void animateResultBar() {
        replaceResultLayout.setY(-headerHeight);
        replaceResultLayout.setVisibility(View.VISIBLE);
        replaceResultLayout.animate().translationY(0.0f)
                .setDuration(1000L)
                .setListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animator) {
                    }

                    public void onAnimationEnd(Animator animator) {
                        try {
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    try {
                                        replaceResultLayout.animate().translationY((float) (-headerHeight))
                                                .setDuration(1000L)
                                                .setListener(new Animator.AnimatorListener() {
                                                    public void onAnimationCancel(Animator animator) {
                                                    }

                                                    public void onAnimationEnd(Animator animator) {
                                                        try {
                                                            replaceResultLayout.setVisibility(View.GONE);
                                                            if (adapter != null) {
                                                                adapter.setSelectedPosition(-1);
                                                                adapter.notifyDataSetChanged();
                                                            }
                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    public void onAnimationRepeat(Animator animator) {
                                                    }

                                                    public void onAnimationStart(Animator animator) {
                                                    }
                                                }).start();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 1000L);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    public void onAnimationRepeat(Animator animator) {
                    }

                    public void onAnimationStart(Animator animator) {
                    }
                }).start();
    }

    public static void launchWithStartType(Context context, int startType, WorkoutPlan plan) {
        startIntent(context, plan, true, false, -1, true, startType);
    }

    public static void launch(Context context, WorkoutPlan plan) {
        startIntent(context, plan, true, false, -1, true, -1);
    }

    private static void startIntent(Context context, WorkoutPlan plan, boolean enableEdit, boolean firstVisit, int position, boolean checkActivity, int startType) {
        Intent intent = new Intent(context, InstructionActivity.class);
        intent.putExtra(EXTRA_ALT_TRACKING, enableEdit);
        intent.putExtra(EXTRA_HIDE_START, firstVisit);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_START_TYPE, startType);
        // the extras' keys are all "" at run time (StringDecoder): the plan, put last, is the one that stays
        intent.putExtra(EXTRA_PLAN, plan);
        context.startActivity(intent);
        if (checkActivity && context instanceof Activity) {
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        float alpha = 1.0f - Math.abs(((float) offset) / appBarLayout.getTotalScrollRange());
        workoutImage.setAlpha(alpha);
        workoutShadow.setAlpha(alpha);
        reportLayout.setAlpha(alpha);
        levelText.setAlpha(alpha);
        instructionInfoText.setAlpha(alpha);
    }

    @Override
    public void onListChanged() {
    }

    @Override
    protected String getScreenName() {
        return altTracking
                ? StringDecoder.decode("", "")
                : StringDecoder.decode("", "");
    }

    public void openExerciseActivity() {
        startActivity(new Intent(this, ExerciseActivity.class));
        finish();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 100 && resultCode == -1 && intent != null) {
            ExerciseEntry exerciseEntry = (ExerciseEntry) intent.getSerializableExtra(EXTRA_REPLACED_EXERCISE);
            if (exerciseEntry != null && selectedIndex != -1) {
                replaceExercise(exerciseEntry);
                EventLogger.logEvent(this, StringDecoder.decode("", ""),
                        selectedIndex + StringDecoder.decode("", "") + exerciseEntry.getId());
            }
        }
    }

    public void onCreate(Bundle bundle) {
        LocaleHelper.apply(this);
        ThemeHelper.apply(this);
        super.onCreate(bundle);
        readSavedFlag(bundle);
        readIntentExtras();
        bindViews();
        if (bundle != null) {
            savedScrollY = bundle.getInt(STATE_SCROLL_Y, -1);
            savedPosition = bundle.getInt(STATE_SELECTED_POSITION, -1);
            savedEditing = bundle.getBoolean(STATE_EXPANDED, false);
            Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + savedScrollY);
        }
        showRewardAdIfNeeded();
        setupViews();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        if (!WorkoutHelper.isFixedLevel(themeIndex) && menuEnabled) {
            if (isViewMode) {
                getMenuInflater()
                        .inflate(R.menu.menu_instruction, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_instruction_edit_page, menu);
            }
        }
        updateTitle();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        Preloader.release();
        InstructionAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.releaseAll();
        }
        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventLogger.logClick(this, StringDecoder.decode("", ""));
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            EventLogger.logClick(this, StringDecoder.decode("", ""));
            handleBackPress();
            return true;
        }
        if (itemId == R.id.action_edit_plan) {
            enterEditMode();
            EventLogger.logClick(this, StringDecoder.decode("", ""));
        } else if (itemId == R.id.action_reset_plan) {
            InstructionAdapter adapter = this.adapter;
            if (adapter != null) {
                planReset = true;
                if (adapter != null && plan != null) {
                    PrefsHelper.putString(this, WorkoutCacheReader.getPlanKey(themeIndex, fontIndex), "");
                    WorkoutPlan plan = WorkoutPlan.load(this, themeIndex, fontIndex);
                    this.plan = plan;
                    adapter.setItems(plan.getExercises());
                    exercises = new ArrayList(adapter.getItems());
                    updateSummary();
                }
            }
            EventLogger.logClick(this, StringDecoder.decode("", ""));
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        isViewMode = bundle.getBoolean(STATE_VIEW_MODE, true);
        selectedIndex = bundle.getInt(STATE_SELECTED_INDEX, -1);
        Serializable serializable = bundle.getSerializable(STATE_EXERCISES);
        if (serializable instanceof ArrayList) {
            ArrayList arrayList = (ArrayList) serializable;
            if (arrayList != null && arrayList.size() > 0) {
                exercises = arrayList;
            }
        }
        serializable = bundle.getSerializable(STATE_ADAPTER_ITEMS);
        if ((serializable instanceof ArrayList) && adapter != null) {
            ArrayList arrayList = (ArrayList) serializable;
            if (arrayList != null && arrayList.size() > 0) {
                adapter.setItems(arrayList);
            }
        }
        if (!isViewMode) {
            enterEditMode();
        }
    }

    protected void onResume() {
        resumed = false;
        InstructionAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.playAll();
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        try {
            if (adapter != null && recyclerView != null) {
                bundle.putInt(STATE_SELECTED_POSITION, adapter.getSelectedPosition());
                bundle.putBoolean(STATE_EXPANDED, adapter.isExpanded());
                bundle.putInt(STATE_SCROLL_Y, recyclerView.getScrollY());
            }
            bundle.putBoolean(STATE_INTRO_SHOWN, introShown);
            bundle.putBoolean(STATE_VIEW_MODE, isViewMode);
            bundle.putInt(STATE_SELECTED_INDEX, selectedIndex);
            bundle.putSerializable(STATE_EXERCISES, exercises);
            bundle.putSerializable(STATE_ADAPTER_ITEMS, adapter.getItems());
        } catch (Exception e) {
        }
    }

    protected void onStop() {
        InstructionAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.pauseAll();
        }
        ExerciseInfoDialogFragment replaceFragment = this.replaceFragment;
        if (replaceFragment != null) {
            replaceFragment.dismiss();
        }
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_instruction;
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setTitle("");
        }
    }
}
