package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import calvavan.hipsworkout.bootyworkout.legworkouts.view.CountDownView;

/**
 * Base of the app's fragments: a subclass that names its layout gets it inflated and set up. The
 * workout screens (ready, exercise, rest, pause) also use the plan and day being run, the
 * countdown view and the loop that redraws it, and pause and resume as ExerciseActivity calls them.
 */
public abstract class BaseFragment extends Fragment {
    public Activity activity;
    /** The plan (level) and day being run. */
    public int workoutType;
    public int workoutDay;
    public boolean paused;
    /** Set when a workout screen leaves the countdown (video, info, skip): the redraw loop ends. */
    public boolean stopped;
    public boolean restFinished;
    public CountDownView countDownView;
    /** A part hidden on very small screens. */
    public View extraView;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int ticks;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!isAdded() || paused || stopped) {
                return;
            }
            if (countDownView != null) {
                countDownView.invalidate();
            }
            if (ticks++ % 10 == 0) {
                updateTotalTime();
            }
            handler.postDelayed(this, 100L);
        }
    };

    protected String getFragmentTag() {
        return getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        workoutType = PrefsHelper.getThemeIndex(activity);
        workoutDay = PrefsHelper.getFontIndex(activity);
    }

    /** Called once the view is set up. */
    public void onViewReady() {
    }

    /** Starts redrawing the countdown view (ten times a second) and the total time (each second). */
    public void startCountDown() {
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    public void updateTotalTime() {
    }

    public void onExercisePause() {
        paused = true;
    }

    public void onExerciseResume() {
        paused = false;
        startCountDown();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(ticker);
        super.onDestroy();
    }

    public int getLayoutId() {
        return 0;
    }

    public void initViews() {
    }

    public void clearViewCache() {
    }

    /** The view of this fragment's layout with that id (null before the layout is made). */
    public View findView(int id) {
        return getView() != null ? getView().findViewById(id) : null;
    }

    /** Called once the views are found: binds them (the recipe list). */
    public void setupView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getLayoutId() != 0 ? inflater.inflate(getLayoutId(), container, false)
                : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        setupView();
        onViewReady();
    }
}
