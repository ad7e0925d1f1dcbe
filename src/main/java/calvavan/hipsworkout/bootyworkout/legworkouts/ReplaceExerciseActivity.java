package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.DpUtils;
import unnamed.EventLogger;
import unnamed.ExerciseDetail;
import unnamed.ExerciseEntry;
import unnamed.ExerciseInfoDialogFragment;
import unnamed.ImageResource;
import unnamed.ImageSlideshow;
import unnamed.AppIntegrityChecker;
import unnamed.IntroItem;
import unnamed.LanguageManager;
import unnamed.PrefsHelper;
import unnamed.StringDecoder;
import unnamed.TimeFormatter;
import unnamed.WorkoutAdapter;
import unnamed.WorkoutHelper;
import unnamed.AntiTamperGuard;

/**
 * 替换动作
 */
public class ReplaceExerciseActivity extends ToolbarActivity {


    private ListView listView;
    private TextView saveButton;
    private int selectedId = -1;

    public static final String EXTRA_EXERCISE_ID = StringDecoder.decode("", "");
    public static final String EXTRA_VALUE = StringDecoder.decode("", "");
    public static final String EXTRA_NAME = StringDecoder.decode("", "");
    public static final String EXTRA_EXERCISE = StringDecoder.decode("", "");

    private TextView titleView, timeView, nameView;
    private ImageView exerciseImage;
    private ArrayList<ExerciseEntry> exercises;
    private WorkoutAdapter adapter;
    private ImageSlideshow imageLoader;
    private int exerciseId;
    private int defaultValue;
    private String exerciseName;
    private LinearLayout titleLayout;
    private ExerciseEntry exercise;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replace_exercise;
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(2131755514);
        }
    }


    /**
     * 查找控件
     */
    private void bindViews() {
        listView = (ListView) findViewById(R.id.list);
        saveButton = (TextView) findViewById(R.id.btn_save);
        titleView = (TextView) findViewById(R.id.title);
        timeView = (TextView) findViewById(R.id.time);
        nameView = (TextView) findViewById(R.id.tv_workout_name);
        exerciseImage = (ImageView) findViewById(R.id.iv_exercise);
        titleLayout = (LinearLayout) findViewById(R.id.title_layout);
    }

    private void setupListeners() {
        exerciseId = getIntent().getIntExtra(EXTRA_EXERCISE_ID, 0);
        defaultValue = getIntent().getIntExtra(EXTRA_VALUE, 0);
        exerciseName = getIntent().getStringExtra(EXTRA_NAME);
        exercise = (ExerciseEntry) getIntent().getSerializableExtra(EXTRA_EXERCISE);
        loadExercises();
        if (exercise == null) {
            exercise = new ExerciseEntry();
            exercise.setId(exerciseId);
            exercise.setCount(defaultValue);
            exercise.setType(exerciseName);
        }
        refreshHeader();
        removeCurrentExercise();
        adapter = new WorkoutAdapter(this, exercises);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final ExerciseEntry selected = exercises.get(position);
                if (selected != null) {
                    selectedId = selected.getId();
                }
                if (adapter != null) {
                    adapter.setSelectedPosition(position);
                    adapter.notifyDataSetChanged();
                }
                ExerciseInfoDialogFragment fragment = new ExerciseInfoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode("", ""), themeIndex);
                bundle.putInt(StringDecoder.decode("", ""), fontIndex);
                bundle.putInt(StringDecoder.decode("", ""), position);
                bundle.putInt(StringDecoder.decode("", ""), 0);
                // keys are "" at run time: the list, put last, is the one that stays
                bundle.putSerializable(StringDecoder.decode("", ""), exercises);
                fragment.setOnExerciseActionListener(new ExerciseInfoDialogFragment.OnExerciseActionListener() {
                    @Override
                    public void onAction(int action, int targetPosition, int reps) {
                        defaultValue = reps;
                        selected.setCount(defaultValue);
                        finishWithResult(selected);
                    }
                });
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
            }
        });

        titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ExerciseEntry> es = new ArrayList<>();
                es.add(exercise);
                ExerciseInfoDialogFragment fragment = new ExerciseInfoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode("", ""), themeIndex);
                bundle.putInt(StringDecoder.decode("", ""), fontIndex);
                bundle.putInt(StringDecoder.decode("", ""), 0);
                bundle.putInt(StringDecoder.decode("", ""), 0);
                // keys are "" at run time: the list, put last, is the one that stays
                bundle.putSerializable(StringDecoder.decode("", ""), es);
                fragment.setOnExerciseActionListener(new ExerciseInfoDialogFragment.OnExerciseActionListener() {
                    @Override
                    public void onAction(int action, int targetPosition, int reps) {
                        defaultValue = reps;
                        refreshHeader();
                        exercise.setCount(defaultValue);
                        finishWithResult(exercise);
                    }
                });
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    finishWithResult(exercises.get(adapter.getSelectedPosition()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        saveButton.setVisibility(View.GONE);

    }

    private void removeCurrentExercise() {
        int position = -1;
        for (int i = 0; i < exercises.size(); i++) {
            ExerciseEntry ex = exercises.get(i);
            if (ex != null) {
                if (ex.getId() == exerciseId) {
                    position = i;
                    break;
                }
            }
        }
        if (position != -1) {
            exercises.remove(position);
        }
    }

    private void finishWithResult(ExerciseEntry action) {
        EventLogger.log(ReplaceExerciseActivity.this,
                getScreenName() + StringDecoder.decode("", ""));
        if (action != null) {
            Intent intent = new Intent().putExtra(StringDecoder.decode("", ""), action);
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    private void refreshHeader() {
        if (exercise != null) {
            ExerciseDetail detail = LanguageManager.getInstance(ReplaceExerciseActivity.this).cache.get(exercise.getId());
            if (detail != null) {
                TimeFormatter.setText(titleView, detail.name);
            }
            String time;
            if (TextUtils.equals(exercise.getType(), StringDecoder.decode("", ""))) {
                time = TimeFormatter.formatTime(exercise.getCount());
            } else {
                time = StringDecoder.decode("", "") + exercise.getCount();
            }
            timeView.setText(time);
            TimeFormatter.setText(nameView, WorkoutHelper.getCategoryName(ReplaceExerciseActivity.this, themeIndex));

            if (imageLoader != null) {
                imageLoader.release(false);
            }
            imageLoader = new
                    ImageSlideshow(ReplaceExerciseActivity.this, exerciseImage,
                    DpUtils.dpToPx(ReplaceExerciseActivity.this, 30f), DpUtils.dpToPx(ReplaceExerciseActivity.this, 30f),
                    StringDecoder.decode("", ""));
            ImageResource res = WorkoutHelper.loadExerciseInfo(ReplaceExerciseActivity.this, exerciseId);
            if (res != null) {
                imageLoader.setSource(res);
                imageLoader.showFirst();
                imageLoader.stop(false);
            }
        }
    }

    private void loadExercises() {
        if (exercises == null) {
            exercises = new ArrayList<>();
        }
        exercises.clear();
        ArrayList<IntroItem> exercisesList = WorkoutHelper.loadIntroItems(this, themeIndex);
        int reps;
        if (exercisesList != null && exercisesList.size() > 0) {
            String defaultReps = exerciseName;
            for (IntroItem intro : exercisesList) {
                if (intro != null) {
                    ExerciseDetail detail = LanguageManager.getInstance(ReplaceExerciseActivity.this).cache.get(intro.exerciseId);

                    if (detail == null) {
                        continue;
                    }
                    if (WorkoutHelper.isRelaxCategory(ReplaceExerciseActivity.this.themeIndex)) {
                        detail.type = StringDecoder.decode("", "");
                    }
                    ExerciseEntry exerciseEntry = new ExerciseEntry();
                    exerciseEntry.setId(intro.exerciseId);
                    if (TextUtils.equals(defaultReps, StringDecoder.decode("", "")) ||
                            TextUtils.equals(detail.type, StringDecoder.decode("", ""))) {
                        if (!TextUtils.equals(defaultReps, StringDecoder.decode("", "")) ||
                                !TextUtils.equals(detail.type, StringDecoder.decode("", ""))) {
                            if (!TextUtils.equals(detail.type, StringDecoder.decode("", ""))) {
                                // midpoint of the item's range, kept between 10 and 30
                                reps = (intro.maxCount - intro.minCount) / 2 + intro.minCount;
                                if (reps < 10) reps = 10;
                                if (reps > 30) reps = 30;
                            } else {
                                reps = 30;
                            }
                        } else {
                            reps = defaultValue;
                        }
                    } else {
                        reps = defaultValue;
                    }
                    if (reps % 2 == 1) {
                        reps = reps + 1;
                    }
                    exerciseEntry.setCount(reps);
                    exerciseEntry.setName(detail.name);
                    exerciseEntry.setType(detail.type);
                    exerciseEntry.setImage(WorkoutHelper.loadExerciseInfo(ReplaceExerciseActivity.this, intro.exerciseId));
                    exercises.add(exerciseEntry);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppIntegrityChecker.verify(this);
        AntiTamperGuard.check(this);

        super.onCreate(savedInstanceState);

        bindViews();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.releaseAll();
        }
        if (imageLoader != null) {
            imageLoader.destroy();
            imageLoader = null;
        }
        super.onDestroy();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adapter != null) {
            adapter.pauseAll();
        }
        if (imageLoader != null) {
            imageLoader.stop(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            adapter.resumeAll();
        }
        if (imageLoader != null) {
            imageLoader.showFirst();
            imageLoader.stop(false);
        }
    }
}
