package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import java.util.Locale;

import unnamed.CertificateChecker;
import unnamed.DpUtils;
import unnamed.EventLogger;
import unnamed.IntegrityGuard;
import unnamed.ShareUtils;
import unnamed.StringDecoder;
import unnamed.ViewImageSaver;
import unnamed.WorkoutHelper;

public class ShareResultActivity extends ToolbarActivity implements View.OnClickListener {

    public static final String EXTRA_CALORIES = StringDecoder.decode("", "");
    public static final String EXTRA_WORKOUTS = StringDecoder.decode("", "");
    public static final String EXTRA_DURATION = StringDecoder.decode("", "");
    public static final String EXTRA_TITLE = StringDecoder.decode("", "");
    private View facebookView;
    private View instagramView;
    private View twitterView;
    private View shareTV2View;
    private ImageView shareImageView;
    private ImageView bgImageView;
    private LinearLayout bottomLinearlayout;
    private ScrollView shareScrollView;
    private LinearLayout shareCardLayout;
    protected TextView completeTextView;
    protected TextView tagWorkoutTxt;
    private View backButton;
    protected TextView workoutTextView;
    protected TextView caloriesTextView;
    protected TextView durationTextView;
    protected TextView levelTextView;
    protected TextView tagCalTxt;
    protected TextView tagDurationTxt;
    private View shareCardView;
    private long durationInMillis;
    private int workouts;
    private double calories;
    private String imagePath = "";
    private String titleText = "";
    private int id = -1;
    private Handler mHandler = new Handler();

    private void cancel() {
        finish();
    }

    private View getCardView(int res) {
        View shareCardView = LayoutInflater.from(this).inflate(res, null);
        workoutTextView = (TextView) shareCardView.findViewById(R.id.tv_workouts);
        durationTextView = (TextView) shareCardView.findViewById(R.id.tv_duration);
        caloriesTextView = (TextView) shareCardView.findViewById(R.id.tv_cal);
        levelTextView = (TextView) shareCardView.findViewById(R.id.tv_level);
        tagWorkoutTxt = (TextView) shareCardView.findViewById(R.id.tv_tag_workouts);
        this.shareCardView = shareCardView;
        shareImageView = (ImageView) shareCardView.findViewById(R.id.iv_share_image);
        tagCalTxt = (TextView) shareCardView.findViewById(R.id.tv_tag_cal);
        tagDurationTxt = (TextView) shareCardView.findViewById(R.id.tv_tag_duration);
        completeTextView = (TextView) shareCardView.findViewById(R.id.tv_complete);
        return shareCardView;
    }

    private String getShareContent() {
        return getResources().getString(2131755721, getString(R.string.app_name),
                StringDecoder.decode("", ""));
    }

    private String getShareSubject() {
        return getResources().getString(2131755635, getString(R.string.app_name));
    }

    private String getSharedImagePath(View view) {
        return ViewImageSaver.save(this, view, StringDecoder.decode("", ""), view.getMeasuredWidth(),
                view.getMeasuredHeight());
    }

    private void initSharedContent(int res) {
        float defaultCardHeight;
        float titleTextSize;
        float w40;
        float hight40;
        int i;
        int d = getResources().getDisplayMetrics().widthPixels - DpUtils.dpToPx(this, 40.0F);
        if (res == R.layout.result_share_card) {
            w40 = d;
            defaultCardHeight = w40 / 16.0F;
            hight40 = w40 / 13.0F;
            float f = d;
            titleTextSize = f / 27.0F;
            i = d;
        } else if (res == R.layout.result_share_card_fb) {
            i = (int) (d / 1.9F);
            int hight40_2 = i;
            hight40 = hight40_2 / 9.0F;
            defaultCardHeight = hight40_2 / 8.0F;
            titleTextSize = hight40_2 / 15.0F;
        } else {
            titleTextSize = 0.0f;
            defaultCardHeight = 0;
            i = 0;
            hight40 = 0;
        }
        shareCardView.getLayoutParams().width = d;
        shareCardView.getLayoutParams().height = i;
        float desTxtSize = levelTextView.getPaint().measureText(levelTextView.getText().toString()) > ((float) d) ? 2 * hight40 / 3 : hight40;
        levelTextView.setTextSize(0, desTxtSize);
        workoutTextView.setTextSize(0, defaultCardHeight);
        caloriesTextView.setTextSize(0, defaultCardHeight);
        durationTextView.setTextSize(0, defaultCardHeight);
        tagCalTxt.setTextSize(0, titleTextSize);
        tagDurationTxt.setTextSize(0, titleTextSize);
        tagWorkoutTxt.setTextSize(0, titleTextSize);
        completeTextView.setTextSize(0, titleTextSize);
    }

    private void initSharedView(int res) {
        shareCardLayout.removeAllViews();
        shareCardLayout.addView(getCardView(res));
        try {
            bgImageView.setImageResource(R.drawable.bg_result_share);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        updateView();
        levelTextView.setText(getTitleText());
        String shareDescription = getTitleText();
        levelTextView.setText(shareDescription);
        tagCalTxt.setText(WorkoutHelper.getDescription(this, themeIndex));
        facebookView.setOnClickListener(this);
        instagramView.setOnClickListener(this);
        twitterView.setOnClickListener(this);
        shareTV2View.setOnClickListener(this);
        backButton.setOnClickListener(this);
        bottomLinearlayout.post(new Runnable() {
            public void run() {
                if (ViewCompat.isLaidOut(bottomLinearlayout)) {
                    int scroy = (bgImageView.getHeight() - DpUtils.dpToPx(ShareResultActivity.this, 56.0F)) - bottomLinearlayout.getHeight();
                    shareScrollView.getLayoutParams().height = scroy;
                }
            }
        });
        initSharedContent(res);
    }

    private void shareIntent() {
        imagePath = getSharedImagePath(shareCardView);
        ShareUtils.shareFileChooser(this, imagePath, getResources().getString(2131755650),
                getShareSubject(), getShareContent());
    }

    private void shareToApp() {
        if (id == R.id.iv_facebook) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""));
            initSharedView(R.layout.result_share_card_fb);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    shareFb();
                }
            }, 100L);
        } else if (id == R.id.iv_twitter) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""));
            initSharedView(R.layout.result_share_card);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    shareTwitter();
                }
            }, 100L);
        } else if (id == R.id.iv_instagram) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""));
            initSharedView(R.layout.result_share_card);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    shareInstagram();
                }
            }, 100L);
        } else if (id == R.id.iv_share_more) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""));
            initSharedView(R.layout.result_share_card);
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    shareIntent();
                }
            }, 100L);
        }
    }

    private void shareFb() {
        imagePath = getSharedImagePath(shareCardView);
        ShareUtils.shareToApp(this, StringDecoder.decode("", ""), imagePath,
                getResources().getString(2131755650),
                getShareSubject(), getShareContent());
    }

    private void shareInstagram() {
        imagePath = getSharedImagePath(shareCardView);
        ShareUtils.shareToApp(this, StringDecoder.decode("", ""), imagePath,
                getResources().getString(2131755650),
                getShareSubject(), getShareContent());
    }

    private void shareTwitter() {
        imagePath = getSharedImagePath(shareCardView);
        ShareUtils.shareToApp(this, StringDecoder.decode("", ""), imagePath,
                getResources().getString(2131755650),
                getShareSubject(), getShareContent());
    }

    public void bindViews() {
        facebookView = findViewById(R.id.iv_facebook);
        instagramView = findViewById(R.id.iv_instagram);
        twitterView = findViewById(R.id.iv_twitter);
        shareTV2View = findViewById(R.id.iv_share_more);
        backButton = findViewById(R.id.btn_back);
        bgImageView = (ImageView) findViewById(R.id.bg_share_activity);
        bottomLinearlayout = (LinearLayout) findViewById(R.id.ly_bottom);
        shareScrollView = (ScrollView) findViewById(R.id.scrollview);
        shareCardLayout = (LinearLayout) findViewById(R.id.ly_share_card_container);
    }

    protected String getTitleText() {
        return titleText == null ? "" : titleText;
    }

    public void readIntentExtras() {
        durationInMillis = getIntent().getLongExtra(EXTRA_DURATION, 0);
        workouts = getIntent().getIntExtra(EXTRA_WORKOUTS, 0);
        calories = getIntent().getDoubleExtra(EXTRA_CALORIES, 0d);
        titleText = getIntent().getStringExtra(EXTRA_TITLE);
        initSharedView(R.layout.result_share_card);
    }

    public void updateView() {
        String workoutsText;
        String durationText;
        String caloriesText;
        workoutsText = "" + workouts;
        durationText = String.format(Locale.ENGLISH, StringDecoder.decode("", ""), durationInMillis / 1000 / 60)
                + StringDecoder.decode("", "")
                + String.format(Locale.ENGLISH, StringDecoder.decode("", ""), durationInMillis / 1000 % 60);
        caloriesText = calories + "";
        workoutTextView.setText(workoutsText);
        if (workouts > 1) {
            tagWorkoutTxt.setText(R.string.workouts_);
        } else {
            tagWorkoutTxt.setText(R.string.workout_);
        }
        durationTextView.setText(durationText);
        caloriesTextView.setText(caloriesText);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_facebook || v.getId() == R.id.iv_instagram || v.getId() == R.id.iv_twitter || v.getId() == R.id.iv_share_more) {
            id = v.getId();
            shareToApp();
        } else if (v.getId() == R.id.btn_back) {
            cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        CertificateChecker.verify(this);
        IntegrityGuard.verifyIntegrity(this);
        super.onCreate(savedInstanceState);
        bindViews();
        readIntentExtras();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            cancel();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_result;
    }

    @Override
    protected void setupToolbar() {

    }
}
