package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.service.CountDownService;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExerciseFragment extends BaseFragment {
    public static final String TAG = StringDecoder.decode("", "");

    private View rootView;
    private LinearLayout countdownLayout;
    private TextView countdownText;
    private ImageView musicButton;
    private ImageSlideshow gifPlayer;
    private MusicPlayer musicPlayer;
    private LinearLayout imageLayout;
    private TextView totalTimeText;
    private TextView currTimeText;
    private TextView infoText;
    private ImageView exerciseImage;
    private ImageView soundButton;
    private ImageView videoButton;
    private ImageView infoButton;
    private ImageView prevButton;
    private ImageView nextButton;
    private ImageView pauseButton;
    private ProgressBar timeProgressBar;
    private LinearLayout progressBgLayout;
    private ProgressBar actionProgressBar;
    private int exerciseSeconds;
    private boolean shouldAutoNext = true;
    private ImageButton backButton;
    private FloatingActionButton finishFab;
    private FloatingActionButton debugFinishFab;
    private boolean isFinished;
    private boolean isTimed;
    private int exerciseId;
    private boolean isWarmup;
    private RelativeLayout fabLayout;
    private RelativeLayout bottomLayout;
    private TextView countText;
    private LinearLayout exerciseInfoLayout;
    private LinearLayout musicLayout;
    private ExerciseDetail currentExercise;
    private int timeTextSize;
    private int timeUnitTextSize;
    private ImageView prevButton2;
    private ImageView nextButton2;

    private void setInfoText(String infoStr, String countStr) {
        String count = "";
        if (!isFinished && !isTimed) {
            String cc = StringDecoder.decode("", "");
            count = cc + countStr + StringDecoder.decode("", "");

        }
        String info = infoStr + count;
        countText.setVisibility(View.GONE);
        infoText.setText(Html.fromHtml(info));
        infoText.post(new Runnable() {
            @Override
            public void run() {
                // 如果超过2行，修改显示方式
                if (infoText.getLineCount() > 2) {
                    String c = "";
                    if (!isFinished && !isTimed) {
                        String cc = StringDecoder.decode("", "");
                        c = cc + countStr + StringDecoder.decode("", "");

                    }
                    String tempInfo = c;
                    infoText.setText(infoStr);
                    infoText.setMaxLines(2);
                    countText.setText(Html.fromHtml(tempInfo));
                    countText.setVisibility(View.VISIBLE);
                }

                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + infoText.getLineCount());

            }
        });
    }

    private void bindViews(View view) {

        countdownLayout = (LinearLayout) view.findViewById(R.id.ly_countdown);
        countdownText = (TextView) view.findViewById(R.id.tv_countdown);
        musicButton = (ImageView) view.findViewById(R.id.btn_music);

        imageLayout = (LinearLayout) view.findViewById(R.id.ly_img);
        totalTimeText = (TextView) view.findViewById(R.id.tv_total_time);
        currTimeText = (TextView) view.findViewById(R.id.tv_curr_time);
        infoText = (TextView) view.findViewById(R.id.tv_info);
        exerciseImage = (ImageView) view.findViewById(R.id.iv_exercise);
        soundButton = (ImageView) view.findViewById(R.id.btn_sound);
        videoButton = (ImageView) view.findViewById(R.id.btn_video);
        infoButton = (ImageView) view.findViewById(R.id.iv_info);
        prevButton = (ImageView) view.findViewById(R.id.btn_pre);
        nextButton = (ImageView) view.findViewById(R.id.btn_next);
        prevButton2 = (ImageView) view.findViewById(R.id.btn_pre2);
        nextButton2 = (ImageView) view.findViewById(R.id.btn_next2);
        pauseButton = (ImageView) view.findViewById(R.id.btn_pause);
        timeProgressBar = (ProgressBar) view.findViewById(R.id.td_progress);
        progressBgLayout = (LinearLayout) view.findViewById(R.id.td_progress_bg_layout);
        actionProgressBar = (ProgressBar) view.findViewById(R.id.progress_action);
        backButton = (ImageButton) view.findViewById(R.id.btn_back);

        // 底部按钮
        fabLayout = (RelativeLayout) view.findViewById(R.id.ly_fab);
        finishFab = (FloatingActionButton) view.findViewById(R.id.fab_finish);
        bottomLayout = (RelativeLayout) view.findViewById(R.id.bottom_layout);
        debugFinishFab = (FloatingActionButton) view.findViewById(R.id.fab_finish_debug);
        countText = (TextView) view.findViewById(R.id.tv_count);
        exerciseInfoLayout = (LinearLayout) view.findViewById(R.id.ly_exercise_info);
        musicLayout = (LinearLayout) view.findViewById(R.id.ly_music);


        if (activity != null) {
            currTimeText.setTypeface(FontManager.getInstance().getTypeface(activity));
        }

        if (DebugFlags.DEBUG) {
            nextButton2.setVisibility(View.VISIBLE);
            prevButton2.setVisibility(View.VISIBLE);
            prevButton2.setOnClickListener(createPreviousListener());
            nextButton2.setOnClickListener(createNextListener());
        }
    }

    private boolean isExerciseRunning() {
        if (!isAdded()) {
            return false;
        }
        if (getActivity() instanceof ExerciseActivity) {
            ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
            return exerciseActivity.restoredState;
        }
        return false;
    }

    private void setupListeners() {
        isWarmup = WorkoutHelper.isRelaxCategory(workoutType);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EventLogger.logEvent(activity, StringDecoder.decode("", ""));
                Tracker.getInstance().track(StringDecoder.decode("", ""));
                try {
                    if ((getActivity() instanceof ExerciseActivity)) {
                        stopped = true;
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        LinkManager.getInstance(activity).openLink(activity, exerciseId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        prevButton.setOnClickListener(createPreviousListener());
        prevButton2.setOnClickListener(createPreviousListener());
        nextButton.setOnClickListener(createNextListener());
        pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded()) {
                    return;
                }
                String pauseString = StringDecoder.decode("", "");
                EventLogger.logAction(activity, pauseString);
                String strLog = StringDecoder.decode("", "");
                Tracker.getInstance().track(strLog);
                try {
                    if ((getActivity() instanceof ExerciseActivity)) {
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.showExerciseInfoFromMenu(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        soundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    new BackupManager(getActivity()).show();
                    EventLogger.logEvent(activity, StringDecoder.decode("", ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) {
                    return;
                }
                EventLogger.logEvent(activity, StringDecoder.decode("", ""));
                try {
                    if ((getActivity() instanceof ExerciseActivity)) {
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.showExerciseInfoFromMenu(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        exerciseInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(activity, StringDecoder.decode("", ""));
                if (!isAdded()) {
                    return;
                }
                try {
                    if ((getActivity() instanceof ExerciseActivity)) {
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.showExerciseInfoFromMenu(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(activity, StringDecoder.decode("", ""));
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.handleBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        finishFab.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onThrottledClick(View v) {
                EventLogger.logEvent(activity, StringDecoder.decode("", ""));
                try {
                    AdHelper.prepare();
                    if (getActivity() instanceof ExerciseActivity) {
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.broadcastStop();
                    }
                    int videoId = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);

                    List<ExerciseItem> wss = WorkoutHelper.getWorkoutSlots(getActivity(), workoutType, workoutDay);
                    if (wss == null || wss.size() == 0) {
                        return;
                    }

                    ExerciseItem s = wss.get(videoId);
                    if (s == null) {
                        return;
                    }
                    exerciseId = s.exerciseId;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
        debugFinishFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logEvent(activity, StringDecoder.decode("", ""));
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.broadcastStop();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });

        int videoId = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        if (videoId == 0) {
            prevButton.setVisibility(View.GONE);
            prevButton2.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            prevButton2.setVisibility(View.VISIBLE);
        }

        final List<ExerciseItem> ws = WorkoutHelper.getWorkoutSlots(getActivity(), workoutType, workoutDay);
        if (ws == null || ws.size() == 0) {
            return;
        }

        ExerciseItem s = ws.get(videoId);
        if (s == null) {
            return;
        }
        exerciseId = s.exerciseId;
        currentExercise = LanguageManager.getInstance(getActivity()).cache.get(exerciseId);
        if (currentExercise != null) {
            if (TextUtils.isEmpty(currentExercise.videoUrl)) {
                videoButton.setVisibility(View.GONE);
            } else {
                videoButton.setVisibility(View.VISIBLE);
            }
            String unit = currentExercise.type;
            if (TextUtils.equals(StringDecoder.decode("", ""), unit) || isWarmup) {
                isFinished = true;
            }
        }
        isTimed = WorkoutHelper.isBodyCategory(workoutType);


        String[] exerciseNameArr = WorkoutHelper.getExerciseNames(activity, workoutType, workoutDay);
        if (exerciseNameArr == null) {
            return;
        }
        if (videoId >= exerciseNameArr.length) {
            videoId = exerciseNameArr.length - 1;
            PrefsHelper.putInt(activity, StringDecoder.decode("", ""), videoId);
        }

        if (videoId % 2 == 0) {
            AdManager.getInstance().load(getActivity());
        }
        setInfoText(exerciseNameArr[videoId], s.time + "");
        int[] repCountArr = WorkoutHelper.getRepCounts(getActivity(), workoutType, workoutDay);
        exerciseSeconds = repCountArr[videoId];
        setupProgressSegments();

        updateBottomBar();

        final int cVideoId = videoId;
        imageLayout.post(new Runnable() {
            @Override
            public void run() {
                // 图片按 1.41 的宽高比放入可用区域
                int lyWidth = imageLayout.getWidth();
                int lyHeight = imageLayout.getHeight() - exerciseInfoLayout.getHeight();
                int imageWidth = (int) (lyWidth);
                int imageHeight = (int) (imageWidth / 1.41f);
                if (imageHeight > lyHeight) {
                    imageHeight = lyHeight;
                    imageWidth = (int) (imageHeight * 1.41f);
                }
                ViewGroup.LayoutParams lp = exerciseImage.getLayoutParams();
                lp.height = imageHeight;
                lp.width = imageWidth;
                exerciseImage.setLayoutParams(lp);

                try {
                    ExerciseItem s = ws.get(cVideoId);
                    ImageResource group = WorkoutHelper.getWorkoutMap(activity, workoutType, workoutDay).get(s.exerciseId);
                    gifPlayer = new ImageSlideshow(activity, exerciseImage, group, lp.width, lp.height, StringDecoder.decode("", ""));
                    gifPlayer.showItem(0);
                    if (isExerciseRunning()) {
                        gifPlayer.showFirst();
                        gifPlayer.stop(false);

                    }
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        });

        musicPlayer = new MusicPlayer(getActivity(), musicButton);
        musicPlayer.attachTo(musicLayout);

        updateTimeText();
        countdownText.setTypeface(FontManager.getInstance().getTypeface(activity));



    }

    private OnSingleClickListener createNextListener() {
        return new OnSingleClickListener() {
            @Override
            public void onThrottledClick(View view) {
                String nestString = StringDecoder.decode("", "");
                EventLogger.logEvent(activity, nestString);
                if (!isAdded()) {
                    return;
                }
                try {
                    if ((getActivity() instanceof ExerciseActivity)) {
                        shouldAutoNext = false;
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.stopExercise();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private OnSingleClickListener createPreviousListener() {
        return new OnSingleClickListener() {
            @Override
            public void onThrottledClick(View view) {
                String preStr = StringDecoder.decode("", "");
                EventLogger.logEvent(activity, preStr);
                if (!isAdded()) {
                    return;
                }
                try {
                    if ((getActivity() instanceof ExerciseActivity)) {
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        ExerciseActivity exerciseActivity = (ExerciseActivity) getActivity();
                        exerciseActivity.advanceExercise();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    private void updateTimeText() {
        if (!isAdded()) {
            return;
        }
        int currTime = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        int totalTime = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 30);
        if (isTimed && !currentExercise.isTimed()) {
            if (gifPlayer != null) {
                gifPlayer.showItem((totalTime - currTime - 1) / 2 + 1);
            }
            currTime = currTime / 4 + 1;
            totalTime = totalTime / 4;
            if (currTime > totalTime) {
                currTime = totalTime;
            }
        }
        try {
            SpannableString timeStr;
            if (isTimed && !currentExercise.isTimed()) {
                timeStr = new SpannableString(currTime + StringDecoder.decode("", "") + totalTime);
            } else {
                timeStr = new SpannableString(currTime + StringDecoder.decode("", "") + totalTime + StringDecoder.decode("", ""));
            }
            String accentString = currTime + StringDecoder.decode("", "");
            timeStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, accentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeStr.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), accentString.length(), timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeStr.setSpan(new AbsoluteSizeSpan(timeTextSize), 0, accentString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            timeStr.setSpan(new AbsoluteSizeSpan(timeUnitTextSize), accentString.length(), timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            currTimeText.setText(timeStr);
        } catch (Exception e) {
            e.printStackTrace();
            String currFirst = StringDecoder.decode("", "");
            String timeStr = currFirst + currTime + StringDecoder.decode("", "") + totalTime + StringDecoder.decode("", "");
            currTimeText.setText(Html.fromHtml(timeStr));
        }

        updateProgressBars();
    }

    private void updateBottomBar() {
        if (!isAdded()) {
            return;
        }
        if (isFinished || isTimed) {
            bottomLayout.setVisibility(View.VISIBLE);
            currTimeText.setVisibility(View.VISIBLE);
            if (DebugFlags.DEBUG) {
                debugFinishFab.setVisibility(View.VISIBLE);
            }
            fabLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.GONE);
            currTimeText.setVisibility(View.GONE);
            debugFinishFab.setVisibility(View.GONE);
            fabLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupProgressSegments() {
        int videoId = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        String videos = StringDecoder.decode("", "");
        int size = PrefsHelper.getInt(activity, videos, ExerciseConstants.DEFAULT_EXERCISES.length);
        timeProgressBar.setMax(size * 100);
        timeProgressBar.setProgress(videoId * 100);
        int width = (int) ((float) (getResources().getDisplayMetrics().widthPixels)/size);
    // 如果太多，就不分段了。
        if (size <= 20){
            for (int i = 0; i < size; ++i) {
                View pv = LayoutInflater.from(getActivity()).inflate(R.layout.td_item_progress_bg, null);
                if (i == 0) {
                    pv.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                    pv.findViewById(R.id.td_divide_line).setVisibility(View.GONE);
                } else if (i == size - 1) {
                    pv.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels - width * (size - 1), ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    pv.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                progressBgLayout.addView(pv);
            }
        } else {
            progressBgLayout.setBackgroundColor(0xd0d8d8d8);

        }

    }

    private void updateProgressBars() {
        try {
            if (!isAdded()) {
                return;
            }
            int currTime = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
            int totalTime = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
            int totalSeconds = 1;
            int actionCount = 0;
            if (isTimed && !currentExercise.isTimed()) {
                actionCount = totalTime / 4;
                totalSeconds = exerciseSeconds / 4;
                if (actionCount > totalSeconds) {
                    actionCount = totalSeconds;
                }
            }

            if (isFinished) {
                int fp = (int) ((float) (exerciseSeconds - totalTime) * 100.0f / (float) exerciseSeconds) + currTime * 100;
                timeProgressBar.setSecondaryProgress(fp);
            }

            if (isTimed && !currentExercise.isTimed()) {
                actionProgressBar.setMax(totalSeconds);
                actionProgressBar.setProgress(totalSeconds - actionCount);
            } else {
                actionProgressBar.setMax(exerciseSeconds);
                actionProgressBar.setProgress(exerciseSeconds - totalTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        timeTextSize = DpUtils.dpToPx(activity, 55.0f);
        timeUnitTextSize = DpUtils.dpToPx(activity, 38.0f);
        rootView = inflater.inflate(R.layout.fragment_task_male, null);

        bindViews(rootView);
        setupListeners();
        if (activity.getResources().getDisplayMetrics().heightPixels <= 320) {
            if (extraView != null) {
                extraView.setVisibility(View.GONE);
            }
        }
        startCountDown();

        EventBusProvider.getDefault().register(this);

        return rootView;
    }


    @Override
    public void onDestroy() {

        if (gifPlayer != null) {
            gifPlayer.destroy();
        }
        if (musicPlayer != null) {
            musicPlayer.unregisterListener();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBusProvider.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (currentExercise != null) {
            if (gifPlayer != null) {
                if(!isTimed || currentExercise.isTimed()) {
                    gifPlayer.stop(true);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (musicPlayer != null) {
            musicPlayer.refreshTitle();
        }
    }

    @Override
    protected String getFragmentTag() {
        return TAG;
    }

    @Override
    public void onExerciseResume() {
        paused = false;
        if (countDownView != null) {

            // progress reset
            countDownView.setElapsedSeconds(PrefsHelper.getInt(activity, StringDecoder.decode("", "")
                    , 30)
                    - PrefsHelper.getInt(activity, StringDecoder.decode("", "")
                    , 0));
        }
        startCountDown();
        if (currentExercise != null) {
            if (gifPlayer != null) {
                if(!isTimed || currentExercise.isTimed()) {
                    gifPlayer.stop(false);
                }
            }
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRefresh event) {
        updateTimeText();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CountdownEvent event) {
        try {
            if (event.count <= 0) {
                if (!isTimed || currentExercise.isTimed()) {
                    gifPlayer.showFirst();
                    gifPlayer.stop(false);
                }

                countdownLayout.setVisibility(View.GONE);
            } else {
                countdownText.setText(event.count + "");

                float textSize = countdownText.getTextSize();
                int sh = getActivity().getResources().getDisplayMetrics().heightPixels / 2;
                AnimUtils.createScaleAnimator(countdownText, textSize, sh).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context context = requireContext();

        ResourceInit.verify(context);
        SignatureChecker2.verify(context);

        super.onCreate(savedInstanceState);
    }
}
