package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.ExerciseActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.R;
import calvavan.hipsworkout.bootyworkout.legworkouts.service.CountDownService;
import calvavan.hipsworkout.bootyworkout.legworkouts.view.CountDownView;

import java.util.ArrayList;

public class ReadyFragment extends BaseFragment {
    private View rootView;
    private MusicPlayer musicController;
    private ArrayList<ExerciseItem> exerciseList;
    private int currentIndex;
    private ImageSlideshow zoomAnimator;
    public static final String screenTag = StringDecoder.decode("", "");

    private ImageView soundButton;
    private ImageView videoButton;
    private ImageView exerciseImage;
    private ImageView infoButton;
    private ImageView nextButton;
    private ImageView musicButton;

    private LinearLayout musicLayout;

    private ProgressBar progressBar;
    private LinearLayout progressBgLayout;
    private ImageButton backButton;
    private LinearLayout countdownLayout;
    private TextView totalTimeText;
    private TextView infoText;
    private boolean countdownFinished = false;

    private void bindViews(View root) {
        musicLayout = root.findViewById(R.id.ly_music);
        musicButton = root.findViewById(R.id.btn_music);
        totalTimeText = root.findViewById(R.id.tv_total_time);
        infoText = root.findViewById(R.id.tv_info);
        exerciseImage = root.findViewById(R.id.iv_exercise);
        soundButton = root.findViewById(R.id.btn_sound);
        videoButton = root.findViewById(R.id.btn_video);
        progressBar = root.findViewById(R.id.td_progress);
        progressBgLayout = root.findViewById(R.id.td_progress_bg_layout);
        backButton = root.findViewById(R.id.btn_back);
        countdownLayout = root.findViewById(R.id.ly_countdown);
        nextButton = root.findViewById(R.id.btn_next);
        infoButton = root.findViewById(R.id.iv_info);
    }

    private void setupViews() {
        countdownFinished = false;

        int savedIndex = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);

        Activity activity = this.activity;
        int day = workoutType;
        int level = workoutDay;
        String[] titles = WorkoutHelper.getExerciseNames(activity, day, level);
        if (titles == null) return;
        if (savedIndex >= titles.length) {
            savedIndex = titles.length - 1;
            PrefsHelper.putInt(activity, StringDecoder.decode("", ""), savedIndex);
        }
        String title = titles[savedIndex];
        infoText.setText(title);
        videoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Notifier.logVideoClick(activity, StringDecoder.decode("", ""));
                Tracker.getInstance().log(StringDecoder.decode("", ""));
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        stopped = true;
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        LinkManager.getInstance(activity).openLink(activity, currentIndex);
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
                                                   new BackupManager(getActivity()).start();
                                               } catch (Exception e) {
                                                   e.printStackTrace();
                                               }
                                           }
                                       }
        );
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Notifier.logInfoClick(activity, StringDecoder.decode("", ""));
                Tracker.getInstance().log(StringDecoder.decode("", ""));
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        stopped = true;
                        getActivity().stopService(new Intent(getActivity(), CountDownService.class));
                        ((ExerciseActivity) getActivity()).showExerciseInfoFromMenu(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (getActivity() instanceof ExerciseActivity) {
                        ((ExerciseActivity) getActivity()).handleBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isAdded()) return;
                stopped = true;
                Intent intent = new Intent(StringDecoder.decode("", ""));
                intent.setPackage(getContext().getPackageName());
                intent.putExtra(StringDecoder.decode("", ""), 16);
                getActivity().sendBroadcast(intent);
            }
        });

        // 设置 imageView 的大小
        float density = activity.getResources().getDisplayMetrics().density;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels - (int) (25 * density);
        ViewGroup.LayoutParams params = exerciseImage.getLayoutParams();
        params.height = (int) (screenHeight * 4.5f / 13 * activity.getResources().getDimension(R.dimen.fragment_pause_view_zoom_in_factor));
        int imgW = 480;
        int imgH = 420;
        params.width = (int) (1f * imgW * params.height / imgH);
        exerciseImage.setLayoutParams(params);
        // 设置图片
        try {
            Activity activity2 = activity;
            int day2 = workoutType;
            int level2 = workoutDay;
            exerciseList = WorkoutHelper.getWorkoutSlots(activity2, day2, level2);
            ExerciseItem exerciseItem = exerciseList.get(savedIndex);
            currentIndex = exerciseItem.exerciseId;

            Activity activity3 = activity;
            int day3 = workoutType;
            int level3 = workoutDay;
            ImageResource slideshowAnimation = (ImageResource) WorkoutHelper.getWorkoutMap(activity3, day3, level3)
                    .get(exerciseItem.exerciseId);
            zoomAnimator = new ImageSlideshow(activity, exerciseImage, slideshowAnimation, params.width,
                    params.height, StringDecoder.decode("", ""));
            zoomAnimator.start();

            int exerciseId = exerciseItem.exerciseId;
            ExerciseDetail exerciseDetail = LanguageManager.getInstance(getActivity()).cache.get(exerciseId);
            if (exerciseDetail != null) {
                String videoId = exerciseDetail.videoUrl;
                if (TextUtils.isEmpty(videoId)) {
                    videoButton.setVisibility(View.GONE);
                } else {
                    videoButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        setupProgressBar();
        setupCountDown();

        musicController = new MusicPlayer(getActivity(), musicButton);
        musicController.attachTo(musicLayout);
    }

    private void setupCountDown() {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        float size = activity.getResources().getDimension(R.dimen.fragment_pause_view_zoom_out_factor);
        countDownView = new CountDownView(activity, (int) (screenWidth * 3.5f / 12 * size));
        countDownView.setTextColor(R.color.black_4a);
        countDownView.setCountChangeListener(new CountDownView.CountChangeListener() {
            @Override
            public int getCount() {
                if (activity != null) {
                    int currentCount = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
                    if (currentCount == 0) {
                        countdownFinished = true;
                    }

                    if (countdownFinished) {
                        return 0;
                    }

                    return currentCount;
                } else {
                    return 0;
                }
            }
        });
        countDownView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        countdownLayout.addView(countDownView);
        int speed = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 30);
        countDownView.setSpeed(speed);
        int preCount = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        countDownView.setElapsedSeconds(speed - preCount);
    }

    private void setupProgressBar() {
        int cnt = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
        int total = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), ExerciseConstants.exercises.length);
        progressBar.setMax(total * 100);
        progressBar.setProgress(cnt * 100);

        float dividedWidth = getResources().getDisplayMetrics().widthPixels / (float) total;
        if (total <= 20) {
            for (int i = 0; i < total; i++) {
                View item = LayoutInflater.from(getActivity()).inflate(R.layout.td_item_progress_bg, null);
                if (i == 0) {
                    item.setLayoutParams(new ViewGroup.LayoutParams((int) (dividedWidth), ViewGroup.LayoutParams.MATCH_PARENT));
                    View divideLine = item.findViewById(R.id.td_divide_line);
                    divideLine.setVisibility(View.GONE);
                } else if (i == total - 1) {
                    item.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels - (int) (dividedWidth) * (total - 1), ViewGroup.LayoutParams.MATCH_PARENT));
                } else {
                    item.setLayoutParams(new ViewGroup.LayoutParams((int) (dividedWidth), ViewGroup.LayoutParams.MATCH_PARENT));
                }
                progressBgLayout.addView(item);
            }
        } else {
            progressBgLayout.setBackgroundColor(0xd0d8d8d8);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View root = inflater.inflate(R.layout.fragment_ready, null);
        rootView = root;
        bindViews(root);
        setupViews();
        // 低分辨率屏幕上，隐藏底部视图
        if (activity.getResources().getDisplayMetrics().heightPixels <= 320) {
            if (extraView != null) {
                extraView.setVisibility(View.GONE);
            }
        }
        startCountDown();
        return rootView;
    }

    @Override
    public void onDestroy() {
        if (zoomAnimator != null) {
            zoomAnimator.destroy();
        }
        if (musicController != null) {
            musicController.unregisterListener();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (zoomAnimator != null) {
            zoomAnimator.setPaused(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (zoomAnimator != null) {
            zoomAnimator.setPaused(false);
        }
        if (musicController != null) {
            musicController.refreshTitle();
        }
    }

    @Override
    protected String getFragmentTag() {
        return screenTag;
    }

    @Override
    public void onExerciseResume() {
        paused = false;
        if (countDownView != null) {
            int speed = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 30);
            int cnt = PrefsHelper.getInt(activity, StringDecoder.decode("", ""), 0);
            countDownView.setElapsedSeconds(speed - cnt);
        }
        stopped = false;
        startCountDown();
        if (zoomAnimator != null) {
            zoomAnimator.setPaused(false);
        }
    }

    @Override
    public void updateTotalTime() {
        super.updateTotalTime();
        if (!isAdded()) return;
        totalTimeText.setText(TimeFormatter.format(PrefsHelper.getWorkoutTime(getActivity())) + "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Context mContext = requireContext();
        AppIntegrityGuard.verify(mContext);
        SignatureGuard3.verifyIntegrity(mContext);
        super.onCreate(savedInstanceState);

    }


}
