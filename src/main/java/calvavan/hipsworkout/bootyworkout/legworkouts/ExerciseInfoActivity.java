package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.utils.YoutubeVideoUtil;

import unnamed.Logger2;
import unnamed.AdHelper;
import unnamed.ImageResource;
import unnamed.StatusBarHelper;
import unnamed.AntiTamperGuard;
import unnamed.ExerciseItem;
import unnamed.DpUtils;
import unnamed.RtlUtil;
import unnamed.EventLogger;
import unnamed.ImageSlideshow;
import unnamed.WorkoutHelper;
import unnamed.NativeAdManager;
import unnamed.StringDecoder;
import unnamed.ExerciseDetail;
import unnamed.LanguageManager;
import unnamed.AdController;

public class ExerciseInfoActivity extends BaseAdActivity {

    public static final String EXTRA_EXERCISE = StringDecoder.decode("", "");
    public static final String EXTRA_MODE = StringDecoder.decode("", "");
    public static final String EXTRA_TOTAL = StringDecoder.decode("", "");
    public static final String EXTRA_INDEX = StringDecoder.decode("", "");
    public static final String EXTRA_SHOW_VIDEO = StringDecoder.decode("", "");
    private ImageView actionImage;
    private LinearLayout progressBgLayout;
    private ProgressBar progressBar;
    private TextView timeCountText;
    private ImageButton backButton;
    private TextView actionText;
    private TextView alternationText;
    private RelativeLayout watchVideoLayout;
    private TextView videoText;
    private TextView introduceText;
    private FrameLayout adLayout2;
    private ScrollView scrollView;
    private LinearLayout videoButton;
    private RelativeLayout videoContainer;
    private ImageView videoIcon;
    private RelativeLayout webLayout;
    private ExerciseItem exercise;
    private ExerciseDetail exerciseInfo;
    private ImageSlideshow actionAnimator;
    private int displayMode;
    private int totalCount;
    private int progressCount;
    private boolean finishOnClose;
    private YoutubeVideoUtil videoUtil;

    private void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void resetVideoButton() {
        videoButton.setBackgroundResource(R.drawable.bg_video_btn_2);
        videoIcon.setImageResource(R.drawable.ic_animation);
        videoText.setText(getString(R.string.wc_result_steps));
        videoContainer.setVisibility(View.GONE);
        adLayout2.setVisibility(View.GONE);
    }

    private void playVideo() {

        if (videoUtil == null) {
            videoUtil = new YoutubeVideoUtil(this, exercise.exerciseId, exerciseInfo.videoUrl, this.getClass().getName());
            videoUtil.loadVideo(webLayout, new YoutubeVideoUtil.LoadListener() {
                @Override
                public void onFailure() {

                    try {
                        startVideoPlayback();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    releaseVideo();
                    showVideoPanel();
                }

                @Override
                public void onSuccess() {
                    if (!isDataReady()) {
                        return;
                    }

                    if (videoUtil != null) {
                        resetVideoButton();
                    }
                }
            });
        } else {
            resetVideoButton();
        }
    }

    private void releaseVideo() {
        YoutubeVideoUtil util = videoUtil;
        if (util != null) {
            util.release();
            videoUtil = null;
        }
    }

    private void showVideoPanel() {
        videoContainer.setVisibility(View.VISIBLE);
        adLayout2.setVisibility(View.VISIBLE);
        videoButton.setBackgroundResource(R.drawable.bg_video_btn);
        videoIcon.setImageResource(R.drawable.td_ic_video_white);
        videoText.setText(getString(R.string.wc_result_video));
    }

    private void toggleVideo() {
        if (videoContainer.getVisibility() == View.GONE) {

            if (!canPlayVideo()) {

                try {
                    startVideoPlayback();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                releaseVideo();
                showVideoPanel();

            } else {
                resetVideoButton();
                playVideo();
            }
        } else {
            NativeAdManager.getInstance().loadAd(this);

            showVideoPanel();
            if (videoUtil != null) {
                videoUtil.stopPlayback();
            }
        }
    }

    private boolean canPlayVideo() {
        return true;
    }

    private void startVideoPlayback() {
        if (!isDataReady()) {
            return;
        }
        if (videoUtil == null) {
            videoUtil = new YoutubeVideoUtil(this, exercise.exerciseId, exerciseInfo.videoUrl, this.getClass().getName());
        }
        videoUtil.openInYoutube();
        EventLogger.logEvent(this, getScreenName2(), StringDecoder.decode("", ""));

        if (finishOnClose) {
            finish();
        }
    }

    protected boolean isDataReady() {
        return exerciseInfo != null && exercise != null && progressCount < totalCount;
    }

    public void initViews() {

        actionImage = findViewById(R.id.iv_action_imgs_pause);
        progressBgLayout = findViewById(R.id.td_progress_bg_layout_pause);
        progressBar = findViewById(R.id.td_progress_pause);
        timeCountText = findViewById(R.id.td_time_count_pause);
        backButton = findViewById(R.id.td_btn_back_pause);
        actionText = findViewById(R.id.tv_action_pause);
        alternationText = findViewById(R.id.tv_alternation_pause);
        watchVideoLayout = findViewById(R.id.btn_watch_info_video_pause);
        videoText = findViewById(R.id.text_video_pause);
        introduceText = findViewById(R.id.tv_introduce_pause);
        adLayout2 = findViewById(R.id.native_ad_layout_pause);
        videoButton = findViewById(R.id.ly_video_btn);
        videoContainer = findViewById(R.id.ly_img_container);
        videoIcon = findViewById(R.id.iv_video);
        webLayout = findViewById(R.id.web_rl);
    }

    public int getLayoutId() {
        return R.layout.td_exercise_pause;
    }

    public String getScreenName2() {
        return StringDecoder.decode("", "");
    }

    public void initData() {
        WorkoutHelper.openSettings(this);

        exercise = (ExerciseItem) getIntent().getSerializableExtra(EXTRA_EXERCISE);
        if (exercise == null) {
            finish();
            return;
        }

        exerciseInfo = LanguageManager.getInstance(this).cache.get(exercise.exerciseId);
        if (exerciseInfo == null) {
            finish();
            return;
        }

        displayMode = getIntent().getIntExtra(EXTRA_MODE, -1);
        totalCount = getIntent().getIntExtra(EXTRA_TOTAL, 0);
        progressCount = getIntent().getIntExtra(EXTRA_INDEX, 0);
        finishOnClose = getIntent().getBooleanExtra(EXTRA_SHOW_VIDEO, false);

        if (finishOnClose) {
            resetVideoButton();
            playVideo();
        } else {
            adLayout2.setVisibility(View.VISIBLE);
            NativeAdManager.getInstance().loadAd(this);
        }

        showExerciseInfo();

        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (videoContainer.getVisibility() == View.GONE) {
                    showVideoPanel();
                    if (videoUtil != null) {
                        videoUtil.stopPlayback();
                    }
                } else {
                    resetVideoButton();
                    toggleVideo();
                }

                EventLogger.logEvent(ExerciseInfoActivity.this, getScreenName2(), StringDecoder.decode("", ""));
            }
        });

    }

    public void onCloseClicked() {
        if (!isDataReady()) {
            return;
        }
        if (actionAnimator != null) {
            actionAnimator.stop(true);
        }
        finishWithResult();
    }

    public void showExerciseInfo() {
        if (!isDataReady()) {
            return;
        }

        if (exerciseInfo == null) {
            return;
        }

        scrollView = findViewById(R.id.td_sl_pause);
        if (scrollView != null) {
            initExerciseViews();
            scrollView.setVisibility(View.VISIBLE);

            String title = exerciseInfo.name + StringDecoder.decode("", "") + exercise.time;

            if (exerciseInfo.isTimed()) {
                title = exerciseInfo.name + " " + exercise.time + StringDecoder.decode("", "");
            }

            actionText.setText(title);
            scrollView.fullScroll(ScrollView.FOCUS_UP);
        }
    }

    /**
     * 渲染视图，完成文本、图片、视频读取加载显示功能
     */
    protected void initExerciseViews() {
        if (!isDataReady()) {
            return;
        }

        // 加载图片资源到内存中并显示
        ImageResource imageResource = WorkoutHelper.loadExerciseInfo(this, exercise.exerciseId);
        if (imageResource == null) {
            return;
        }

        if (exerciseInfo == null) {
            return;
        }

        if (exercise == null) {
            return;
        }

        actionAnimator = new ImageSlideshow(this, actionImage, imageResource, DpUtils.dpToPx(this, 276f), DpUtils.dpToPx(this, 242f));
        actionAnimator.showFirst();
        actionAnimator.stop(false);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked();
            }
        });

        if (exerciseInfo.alternation) {
            String text = "";

            if (exerciseInfo.isTimed()) {
                text = StringDecoder.decode("", "");
            }

            alternationText.setVisibility(View.VISIBLE);
            String title = getString(R.string.td_alternation_note) + StringDecoder.decode("", "") + exercise.time / 2 + text;

            if (RtlUtil.isRtl(this)) {
                alternationText.setGravity(Gravity.RIGHT);
                title = exercise.time / 2 + text + StringDecoder.decode("", "") + getString(R.string.td_alternation_note);
            }

            alternationText.setText(title);

        } else {
            alternationText.setVisibility(View.GONE);
        }

        // set video text underline
        videoText.getPaint().setUnderlineText(true);

        // set introduce text
        introduceText.setText(exerciseInfo.introduce);

        if (TextUtils.isEmpty(exerciseInfo.videoUrl)) {
            watchVideoLayout.setVisibility(View.GONE);
        } else {
            watchVideoLayout.setVisibility(View.VISIBLE);
        }

        actionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked();
            }
        });

        if (displayMode == 1) {
            progressBgLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBgLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setMax(totalCount * 100);
            progressBar.setProgress(progressCount * 100);
        }

        float width = getResources().getDisplayMetrics().widthPixels;
        int gap = (int) (width / (float) totalCount);

        if (totalCount <= 20) {
            for (int i = 0; i < totalCount; i++) {
                View itemBg = LayoutInflater.from(ExerciseInfoActivity.this).inflate(R.layout.td_item_progress_bg, null);
                if (i == 0) {
                    itemBg.setLayoutParams(new ViewGroup.LayoutParams(gap, -1));
                    itemBg.findViewById(R.id.td_divide_line).setVisibility(View.GONE);
                } else if (i == totalCount - 1) {
                    itemBg.setLayoutParams(new ViewGroup.LayoutParams(getResources().getDisplayMetrics().widthPixels - (totalCount - 1) * gap, -1));
                } else {
                    itemBg.setLayoutParams(new ViewGroup.LayoutParams(gap, -1));
                }
                progressBgLayout.addView(itemBg);
            }
        } else {
            progressBgLayout.setBackgroundColor(0xD0D8D8D8);
        }

        NativeAdManager.getInstance().showAd(ExerciseInfoActivity.this, adLayout2);
        NativeAdManager.getInstance().setReadyCallback(new AdController.ReadyCallback() {
            @Override
            public void onReady() {
                try {
                    AdController adController = NativeAdManager.getInstance();
                    adController.showAd(ExerciseInfoActivity.this, adLayout2);

                    if (videoContainer != null && videoContainer.getVisibility() == View.VISIBLE) {
                        adLayout2.setVisibility(View.VISIBLE);
                    } else {
                        adLayout2.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AntiTamperGuard.check(this);
        AntiTamperGuard.check(this);
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        StatusBarHelper.apply(ExerciseInfoActivity.this, false);

        initViews();
        initData();
    }

    @Override
    public void onDestroy() {
        releaseVideo();
        if (actionAnimator != null) {
            actionAnimator.destroy();
        }
        NativeAdManager.getInstance().destroy(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            finishWithResult();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdHelper.getInstance(this).resumed = false;

        if (videoUtil != null) {
            videoUtil.stopPlayback();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdHelper.getInstance(this).resumed = true;
    }
}
