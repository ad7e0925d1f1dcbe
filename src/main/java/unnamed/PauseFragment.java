package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.service.CountDownService;

public class PauseFragment extends BaseFragment {
    public static final String FRAGMENT_TAG = StringDecoder.decode("", "");
    private View rootView;
    private TextView nextText, exerciseText, timeText;
    private LinearLayout bottomLayout, rootLayout, progressBgLayout;
    private CardView nativeAdCard;
    private ImageView resumeButton;
    private ExerciseItem currentExercise;
    private ProgressBar progressBar;
    private ImageView exerciseImage;
    private Handler handler = new Handler();
    private ImageSlideshow animController;


    /**
     * 检查继续按钮是否可见，并通知广告控制器
     *
     * @param bool 已标记时是否仍然通知
     */
    private void checkAdVisibility(final boolean bool) {
        if (!isAdded()) {
            return;
        }
        if (DpUtils.isCompatEnabled(getActivity())) {
            if (bool) {
                AdManager.getInstance().onAdVisible();
            }
        } else {
            resumeButton.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    if (!DpUtils.isViewVisible(resumeButton)) {
                        DpUtils.setCompatEnabled(getActivity(), true);
                        AdManager.getInstance().onAdVisible();
                    }
                }
            });
        }
    }

    /**
     * 元素绑定
     *
     * @param view 根视图
     */
    private void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.td_progress);
        progressBgLayout = (LinearLayout) view.findViewById(R.id.td_progress_bg_layout);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        resumeButton = (ImageView) view.findViewById(R.id.btn_resume);
        exerciseText = (TextView) view.findViewById(R.id.tv_exercise);
        exerciseImage = (ImageView) view.findViewById(R.id.iv_exercise);
        nativeAdCard = (CardView) view.findViewById(R.id.ly_native_ad);
        rootLayout = (LinearLayout) view.findViewById(R.id.ly_root);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ly_bottom);
        nextText = (TextView) view.findViewById(R.id.tv_next);

        if (DpUtils.getScreenHeight(getActivity()) <= 800) {
            ViewGroup.LayoutParams layoutParams = nativeAdCard.getLayoutParams();
            layoutParams.height = DpUtils.dpToPx(getActivity(), 220);
            nativeAdCard.setLayoutParams(layoutParams);
        }
    }

    /**
     * 页面显示
     */
    private void setupContent() {
        if (!isAdded()) {
            return;
        }
        // 页面背景
        try {
            rootLayout.setBackgroundResource(R.drawable.bg_splash);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // 运动信息
        int currentIndex = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        String[] exerciseNames = WorkoutHelper.getExerciseNames(activity, workoutType, workoutDay);

        if (exerciseNames == null) {
            return;
        }
        if (currentIndex >= exerciseNames.length) {
            currentIndex = exerciseNames.length - 1;
            PrefsHelper.putInt(activity, StringDecoder.decode("", ""), currentIndex);
        }
        String exerciseName = exerciseNames[currentIndex];

        float width = activity.getResources().getDisplayMetrics().density;
        int maxWidth = activity.getResources().getDisplayMetrics().heightPixels;
        int maxHeight = activity.getResources().getDisplayMetrics().widthPixels;

        // 运动展示更新
        ViewGroup.LayoutParams layoutParams = exerciseImage.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.rest_pause_bottom_height);
        layoutParams.width = (int) (1.41 * layoutParams.height);
        exerciseImage.setLayoutParams(layoutParams);

        try {
            this.currentExercise = (ExerciseItem) WorkoutHelper.getWorkoutSlots(activity, workoutType, workoutDay).get(currentIndex);
            ImageResource exerciseGroup = WorkoutHelper.getWorkoutMap(activity, workoutType, workoutDay).get(this.currentExercise.exerciseId);
            animController = new ImageSlideshow(activity, exerciseImage, exerciseGroup, layoutParams.width, layoutParams.height);
            animController.showFirst();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        }

        // 点击按钮功能
        resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.log(activity, StringDecoder.decode("", ""));
                Tracker.getInstance().track(StringDecoder.decode("", ""));
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        ((ExerciseActivity) getActivity()).continueExercise();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        int totalExerciseCount = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), ExerciseConstants.defaultExercises.length);
        // 下个动作
        String placement = (currentIndex + 1) + StringDecoder.decode("", "") + String.valueOf(totalExerciseCount) + " " + exerciseName;
        nextText.setText(getString(R.string.td_rest_next_post));
        if (currentExercise != null) {
            int detailId = currentExercise.exerciseId;
            int id = detailId;
            ExerciseDetail exerciseDetail = LanguageManager.getInstance(getActivity()).cache.get(id);
            if (exerciseDetail != null) {
                placement += (TextUtils.equals(StringDecoder.decode("", ""), exerciseDetail.type)) ?
                        " " + TimeFormatter.format(this.currentExercise.time) :
                        " " + StringDecoder.decode("", "") + this.currentExercise.time;
            }
        }
        exerciseText.setText(placement);
        setupProgressBars();
        timeText.setText("" + TimeFormatter.format(PrefsHelper.getWorkoutTime(getActivity())));

        if (AdManager.getInstance().showAd(activity, nativeAdCard)) {
            nativeAdCard.setVisibility(View.VISIBLE);
            checkAdVisibility(true);
        }

        AdManager.getInstance().setListener(new AdController.ReadyCallback() {
            @Override
            public void onReady() {
                try {
                    if (!isAdded()) {
                        return;
                    }
                    nativeAdCard.setVisibility(View.VISIBLE);
                    AdManager.getInstance().showAd(activity, nativeAdCard);
                    checkAdVisibility(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.log(activity, StringDecoder.decode("", ""));
                if (!isAdded()) {
                    return;
                }
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));//先停掉倒计时
                        ((ExerciseActivity) getActivity()).showExerciseInfoFromMenu(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        checkAdVisibility(false);
    }

    /**
     * 进度条显示
     */
    private void setupProgressBars() {
        int currentIndex = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        int totalExerciseCount = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), ExerciseConstants.defaultExercises.length);
        progressBar.setMax(totalExerciseCount * 100);
        progressBar.setProgress(currentIndex * 100);

        //运动切割
        int firstItemWidth = (int) ((float) (getResources().getDisplayMetrics().widthPixels) / totalExerciseCount);
        if (totalExerciseCount <= 20) {
            for (int i = 0; i < totalExerciseCount; i++) {
                final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.td_item_progress_bg, null);
                if (i == 0) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(firstItemWidth, -1));
                    itemView.findViewById(R.id.td_divide_line).setVisibility(View.GONE);
                } else if (i == totalExerciseCount - 1) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels - ((totalExerciseCount - 1) * firstItemWidth), -1));
                } else {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(firstItemWidth, -1));
                }
                progressBgLayout.addView(itemView);
            }
        } else {
            progressBgLayout.setBackgroundColor(0xd0d8d8d8);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_pause_male, null);
        bindViews(this.rootView);
        setupContent();

        if (activity.getResources().getDisplayMetrics().heightPixels <= 320 && extraView != null) {
            extraView.setVisibility(View.GONE);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        if (animController != null) {
            animController.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (animController != null) {
            animController.stop(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (animController != null) {
            animController.stop(false);
        }
    }

    @Override
    protected String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onExerciseResume() {
        paused = false;
        if (countDownView != null) {
            int setSeconds = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 30)
                    - PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
            countDownView.setElapsedSeconds(setSeconds);
        }
        if (animController != null) {
            animController.stop(false);
        }
        if (isAdded()) {
            AdManager.getInstance().showAd(activity, nativeAdCard);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();
        IntegrityChecker3.verify(context);
        SignatureGuard5.verify(context);
        super.onCreate(savedInstanceState);
    }
}
