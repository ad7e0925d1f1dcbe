package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.service.CountDownService;
import calvavan.hipsworkout.bootyworkout.legworkouts.view.CountDownView;

public class TutorialRestFragment extends BaseFragment {
    public final static String PAGE_TAG =  StringDecoder.decode("", "");

    @Override
    protected String getFragmentTag() {
        return PAGE_TAG;
    }

    private View rootView;

    // 底部进度条
    private ProgressBar progressBar;
    private LinearLayout progressBgLayout;

    private ImageSlideshow animController;

    private TextView exerciseText;
    private ImageView exerciseImage;
    private Button skipButton;
    private LinearLayout countdownLayout;
    private ImageView preView;
    private ImageView nextView;
    private LinearLayout rootLayout;
    private CardView nativeAdLayout;
    private TextView timeText;

    private LinearLayout bottomLayout;
    private TextView nextText;
    private TextView addTimeText;

    private ExerciseItem currentRest;

    private void requestAds(final boolean forceFlag) {
        if (!isAdded()) {
            return;
        }
        if (DpUtils.isCompatEnabled(this.getActivity())) {
            if (forceFlag) {
                AdController.getInstance().updateLayout();
            }
        } else {
            bottomLayout.post(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    if (!DpUtils.isViewVisible(bottomLayout)) {
                        DpUtils.setCompatEnabled(getActivity(), true);
                        AdController.getInstance().updateLayout();
                    }

                }
            });
        }
    }

    private void bindViews(View view) {
        progressBar = (ProgressBar) view.findViewById(R.id.td_progress);
        progressBgLayout = (LinearLayout) view.findViewById(R.id.td_progress_bg_layout);
        preView = (ImageView) view.findViewById(R.id.btn_pre);
        nextView = (ImageView) view.findViewById(R.id.btn_next);
        timeText = (TextView) view.findViewById(R.id.tv_time);
        countdownLayout = (LinearLayout) view.findViewById(R.id.ly_countdown);
        skipButton = (Button) view.findViewById(R.id.btn_skip);
        exerciseText = (TextView) view.findViewById(R.id.tv_exercise);
        exerciseImage = (ImageView) view.findViewById(R.id.iv_exercise);
        nativeAdLayout = (CardView) view.findViewById(R.id.ly_native_ad);
        rootLayout = (LinearLayout) view.findViewById(R.id.ly_root);
        bottomLayout = (LinearLayout) view.findViewById(R.id.ly_bottom);
        nextText = (TextView) view.findViewById(R.id.tv_next);
        addTimeText = (TextView) view.findViewById(R.id.tv_add_time);
    }

    private void setUpViews() {
        if (!isAdded()) {
            return;
        }


        try {
            rootLayout.setBackgroundResource(R.drawable.bg_splash);
        } catch (OutOfMemoryError throwable) {
            throwable.printStackTrace();
        }

        int nextRestIndex = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        String[] nextRestIds = WorkoutHelper.getExerciseNames(activity, workoutType, workoutDay);

        if (nextRestIds == null) {
            return;
        }
        if (nextRestIndex >= nextRestIds.length) {
            nextRestIndex = nextRestIds.length - 1;
            PrefsHelper.putInt(activity, StringDecoder.decode("", ""), nextRestIndex);
        }
        String restName = nextRestIds[nextRestIndex];

        final float density = activity.getResources().getDisplayMetrics().density;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams exerciseImageParams = exerciseImage.getLayoutParams();
        int exerciseImageH = (int) (getResources().getDimension(R.dimen.rest_pause_bottom_height));
        exerciseImageParams.height = exerciseImageH;
        exerciseImageParams.width = (int) (exerciseImageH * 1.41);
        exerciseImage.setLayoutParams(exerciseImageParams);

        try {
            currentRest = WorkoutHelper.getWorkoutSlots(activity, workoutType, workoutDay).get(nextRestIndex);
            ImageResource nextRest = WorkoutHelper.getWorkoutMap(activity, workoutType, workoutDay).get(currentRest.exerciseId);
            animController = new ImageSlideshow(activity, exerciseImage, nextRest, exerciseImageParams.width,
                    exerciseImageParams.height, StringDecoder.decode("", ""));
            animController.showFirst();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        int clockWidthDp = (int) (screenWidth * 3.5f / 12.0f *
                activity.getResources().getDimension(R.dimen.fragment_pause_view_zoom_out_factor));

        // 创建计时器
        countDownView = new CountDownView(activity, clockWidthDp);
        countDownView.setCountChangeListener(new CountDownView.CountChangeListener() {
            @Override
            public int getCount() {
                if (activity != null) {
                    int tempCount = PrefsHelper.getInt(activity,
                            StringDecoder.decode("", ""), 0);
                    if (tempCount == 0) {
                        restFinished = true;
                    }
                    return tempCount;
                }
                return 0;
            }
        });
        countDownView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        countdownLayout.addView(countDownView);
        int totalSeconds = PrefsHelper.getInt(activity,
                StringDecoder.decode("", ""), 30);
        countDownView.setSpeed(totalSeconds);
        int elapsedSeconds = PrefsHelper.getInt(activity,
                StringDecoder.decode("", ""), 0);
        countDownView.setElapsedSeconds(totalSeconds - elapsedSeconds);


        ViewGroup.LayoutParams p = countdownLayout.getLayoutParams();
        p.width = clockWidthDp;
        p.height = clockWidthDp;

        String nextExerciseDesc = "";

        int nextCount = PrefsHelper.getInt(activity,
                StringDecoder.decode("", ""), ExerciseConstants.DEFAULT_EXERCISES.length);

        nextExerciseDesc = (nextRestIndex + 1) + StringDecoder.decode("", "") + String.valueOf(nextCount) + " " + restName;

        nextText.setText(getString(R.string.ready_to_exercise));

        if (currentRest != null) {
            int exerciseIndex = currentRest.exerciseId;
            ExerciseDetail detail = LanguageManager.getInstance(getActivity()).cache.get(exerciseIndex);
            if (detail != null) {
                String typeStr = StringDecoder.decode("", "");
                if (!TextUtils.equals(typeStr, detail.type)) {
                    if (!WorkoutHelper.isTimedCategory(workoutType)) {
                        nextExerciseDesc += " " + (StringDecoder.decode("", "") + currentRest.time);
                    } else {
                        nextExerciseDesc += " " + TimeFormatter.format(currentRest.time);
                    }
                } else {
                    nextExerciseDesc += " " + TimeFormatter.format(currentRest.time);
                }
            }
        }


        exerciseText.setText(nextExerciseDesc);
        setUpProgressBar();

        timeText.setText("" + TimeFormatter.format(PrefsHelper.getWorkoutTime(getActivity())));

        if (AdController.getInstance().showNativeAd(activity, nativeAdLayout)) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            requestAds(true);
        }


        if (!PrefsHelper.getBoolean(getActivity(), StringDecoder.decode("", ""), false)) {
            addTimeText.setVisibility(View.VISIBLE);
        } else {
            addTimeText.setVisibility(View.INVISIBLE);
        }

        AdController.getInstance().setReadyCallback(new AdController.ReadyCallback() {
            @Override
            public void onReady() {
                try {
                    if (!isAdded()) {
                        return;
                    }
                    nativeAdLayout.setVisibility(View.VISIBLE);
                    AdController.getInstance().showNativeAd(activity, nativeAdLayout);
                    requestAds(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSkipBroadcast();
            }
        });


        bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.log(activity, StringDecoder.decode("", ""));
                if (!isAdded()) {
                    return;
                }
                pauseExercise();
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        nativeAdLayout.removeAllViews();
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        ((ExerciseActivity) getActivity()).showExerciseInfoFromMenu(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        addTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) {
                    return;
                }
                int tempCount = PrefsHelper.getInt(getActivity(), StringDecoder.decode("", ""), 0) + 20;
                PrefsHelper.putInt(getActivity(), StringDecoder.decode("", ""), tempCount);

                addTimeText.setVisibility(View.INVISIBLE);

                int rest = PrefsHelper.getInt(activity,
                        StringDecoder.decode("", ""), 30) + 20;
                PrefsHelper.putInt(activity,
                        StringDecoder.decode("", ""), rest);
                countDownView.setSpeed(rest);
                int elapsedSeconds1 = PrefsHelper.getInt(activity,
                        StringDecoder.decode("", ""), 0);
                countDownView.setElapsedSeconds(rest - elapsedSeconds1);


                int curTime = PrefsHelper.getInt(getActivity(), StringDecoder.decode("", ""), 0);
                if (curTime >= 3) {
                    Toast.makeText(getActivity(), getString(R.string.added_20_seconds_reach_max_tip), Toast.LENGTH_SHORT).show();
                }
                curTime += 1;
                PrefsHelper.putInt(getActivity(), StringDecoder.decode("", ""), curTime);
                PrefsHelper.putBoolean(getActivity(), StringDecoder.decode("", ""), true);


            }
        });
        requestAds(false);


        if (nextRestIndex == 0) {
            preView.setVisibility(View.INVISIBLE);
        } else {
            preView.setVisibility(View.VISIBLE);
        }
        preView.setOnClickListener(createPreClickListener());
        nextView.setOnClickListener(createNextClickListener());
    }


    private OnSingleClickListener createNextClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onThrottledClick(View view) {
                EventLogger.log(activity,
                        StringDecoder.decode("", ""));
                sendSkipBroadcast();
            }
        };
    }

    private OnSingleClickListener createPreClickListener() {
        return new OnSingleClickListener() {
            @Override
            public void onThrottledClick(View view) {
                EventLogger.log(activity,
                        StringDecoder.decode("", ""));
                if (!isAdded()) {
                    return;
                }
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        ((ExerciseActivity) getActivity()).advanceExercise();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private void setUpProgressBar() {
        int restIndex = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        final int restCount = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), ExerciseConstants.DEFAULT_EXERCISES.length);

        progressBar.setMax(restCount * 100);
        progressBar.setProgress(restIndex * 100);

        DisplayMetrics dm = getResources().getDisplayMetrics();

        Context context = getActivity();

        int itemW = (int) (dm.widthPixels / (float) restCount);

        if (restCount <= 20) {
            for (int i = 0; i < restCount; i++) {
                View itemView = LayoutInflater.from(context).inflate(R.layout.td_item_progress_bg, null);
                if (i == 0) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(itemW, ViewGroup.LayoutParams.MATCH_PARENT));
                    itemView.findViewById(R.id.td_divide_line).setVisibility(View.GONE);
                } else if (i == restCount - 1) {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels - i * itemW, ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    itemView.setLayoutParams(new ViewGroup.LayoutParams(itemW, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                progressBgLayout.addView(itemView);
            }
        } else {
            progressBgLayout.setBackgroundColor(0xd0d8d8d8);
        }
    }

    private void sendSkipBroadcast() {
        if (!isAdded()) {
            return;
        }
        restFinished = true;
        Intent intent = new Intent(StringDecoder.decode(
                "",
                ""));
        intent.setPackage(getActivity().getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 16);
        getActivity().sendBroadcast(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        rootView = inflater.inflate(R.layout.fragment_rest_male, null);
        bindViews(rootView);
        setUpViews();

        Resources resources = activity.getResources();
        int screenHeight = resources.getDisplayMetrics().heightPixels;
        if (screenHeight <= 320 && extraView != null) {
            extraView.setVisibility(View.GONE);
        }
        startCountDown();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (countdownLayout != null) {
            countDownView = null;
            countdownLayout.removeAllViews();
        }
        if (animController != null) {
            animController.destroy();
        }
        if (skipButton != null) {
            skipButton.setOnClickListener(null);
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
    public void onExerciseResume() {
        if (!isAdded()) {
            return;
        }
        // 继续计时
        paused = false;
        if (countDownView != null) {
            countDownView.setElapsedSeconds(PrefsHelper.getInt(activity,
                    StringDecoder.decode("", ""), 30)
                    - PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0));
        }

        startCountDown();
        if (animController != null) {
            animController.stop(false);
        }

        AdController.getInstance().showNativeAd(activity, nativeAdLayout);

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();
        ResourceInitializer.verify(context);
        SignatureVerifier.verify(context);
        super.onCreate(savedInstanceState);
    }

    public void pauseExercise() {
        paused = true;
        ((ExerciseActivity) activity).pauseExercise(true);
        if (animController != null) {
            animController.stop(true);
        }
    }
}
