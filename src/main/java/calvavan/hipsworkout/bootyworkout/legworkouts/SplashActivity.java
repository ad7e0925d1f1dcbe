package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.animation.Animator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import unnamed.ActivityResultHandler;
import unnamed.AdHelper;
import unnamed.AgreementHelper;
import unnamed.AppContextHolder;
import unnamed.AppContextProvider;
import unnamed.AppLog;
import unnamed.BaseSplashActivity;
import unnamed.BillingExtensionKt;
import unnamed.ConfigReader;
import unnamed.DpUtils;
import unnamed.EventLogger;
import unnamed.FitPrefs;
import unnamed.LaunchChecker;
import unnamed.PrefsHelper;
import unnamed.ReminderNotifier;
import unnamed.RemoteSettings;
import unnamed.RuntimeConfig;
import unnamed.SplashAdListener;
import unnamed.SplashAdManager;
import unnamed.SignatureGuard2;
import unnamed.StartupRecorder;
import unnamed.StringDecoder;
import unnamed.TamperGuard;
import unnamed.Tracker;
import unnamed.UnitConverter;
import unnamed.BmiCalculator;
import unnamed.DateUtil;

public class SplashActivity extends BaseSplashActivity {
    private final int navigateWhat = 1001;
    private Boolean canNavigate = false;
    private Boolean permissionGranted = false;
    private Boolean readyFlag = false;
    private boolean animationDone;
    private float womenX;
    private float womenY;
    private float fitnessX;
    private float fitnessY;
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == navigateWhat) {
                if (canNavigate) {
                    showAdThenNavigate();
                }
            }

        }
    };
    View bgView, womenImage, fitnessImage, verticalBar, rootLayout;

    private void applyFirstLaunchSettings() {
        boolean firstLaunch = PrefsHelper.getBoolean(this,
                StringDecoder.decode("", ""), false);
        if (firstLaunch) {
            FitPrefs.setConnected(this, true);
            FitPrefs.setSyncEnabled(this, true);
            long weight = PrefsHelper.getLong(this,
                    StringDecoder.decode("", ""), 0L);
            if (FitPrefs.getLastUpdateTime(this) < weight) FitPrefs.setLastUpdateTime(this, weight);
            float weight2 = (float) UnitConverter.round(PrefsHelper.getWeight(this), 1);
            BmiCalculator.saveRecord(this, DateUtil.getDayStart(System.currentTimeMillis()), weight2, 0);
            ActivityResultHandler.INSTANCE.setRequesting(true);
        }
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.ly_root);
        womenImage = findViewById(R.id.image_splash_women);
        fitnessImage = findViewById(R.id.image_splash_fitness);
        verticalBar = findViewById(R.id.splash_vertical_bar);
        bgView = findViewById(R.id.image_splash_bg);
        bgView.post(new Runnable() {
            @Override
            public void run() {
                startEntranceAnimation();
            }
        });

    }

    private Boolean isOemOne() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode("", ""));
    }

    private Boolean isOemGroup() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode("", "")) || Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode("", "")) || Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode("", ""));
    }

    private Boolean isOemTwo() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode("", ""));
    }

    private void showAdThenNavigate() {
        if (SplashAdManager.getInstance().isAdEnabled(this)) {
            if (SplashAdManager.getInstance().shouldSkipAd(this)) {
                handler.postDelayed(continueRunnable, minDisplayMillis);
            } else {
                final long startTime = System.currentTimeMillis();
                SplashAdManager.getInstance().showAd(this, new SplashAdListener() {
                    @Override
                    public void onAdShown() {

                    }

                    @Override
                    public void onAdClosed() {
                        AppLog.log(StringDecoder.decode("", ""));
                        SplashActivity.this.scheduleNext(startTime);
                    }

                    @Override
                    public void onAdFailed() {
                        AppLog.log(StringDecoder.decode("", ""));
                        SplashActivity.this.scheduleNext(startTime);
                    }
                });
                handler.postDelayed(continueRunnable, SplashAdManager.getInstance().getAdTimeout(this));
            }
        } else {
            handler.postDelayed(continueRunnable, SplashAdManager.getInstance().getNoAdDelay(this));
        }
    }

    private Boolean needsFocusWait() {
        return Build.VERSION.SDK_INT >= 30 && Build.VERSION.SDK_INT <= 32 && (isOemGroup() || isOemTwo() || isOemOne());
    }

    private Long getSplashDelay() {
        return isOemTwo() ? 2500L : 1000L;
    }

    private void prefetchConfig() {
        RuntimeConfig.getInstance().prefetch();
    }

    private void startEntranceAnimation() {
        animationDone = false;
        womenX = womenImage.getX();
        womenY = womenImage.getY();
        fitnessX = fitnessImage.getX();
        fitnessY = fitnessImage.getY();
        int barHight = verticalBar.getHeight();
        verticalBar.setY(-barHight);
        int womenHight = womenImage.getHeight();
        int fitnessHight = fitnessImage.getHeight();
        womenImage.setY(womenY + womenHight);
        womenImage.setAlpha(0f);
        womenImage.setVisibility(View.VISIBLE);
        womenImage.animate().translationYBy(-womenHight).setDuration(1500).start();
        fitnessImage.setY(fitnessY - fitnessHight);
        fitnessImage.setAlpha(0f);
        fitnessImage.setVisibility(View.VISIBLE);
        fitnessImage.animate().translationYBy(fitnessHight).setDuration(1500).start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                verticalBar.setVisibility(View.VISIBLE);
                verticalBar.animate().translationY(0).setDuration(500).start();
                womenImage.animate().alpha(1).setDuration(1500).start();
                fitnessImage.animate().alpha(1).setDuration(1500).start();
            }
        }, 800);
        rootLayout.animate().setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationDone = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rootLayout.animate().scaleX(1.05f).scaleY(1.05f).setDuration(1500).start();
            }
        }, 1200);
    }

    protected String getScreenName() {
        return getClass().getSimpleName();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TamperGuard.verify(this);
        SignatureGuard2.verify(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            readyFlag = true;
            canNavigate = !needsFocusWait();
        } else {
            canNavigate = !needsFocusWait();
        }
        if (showErrorDialog()) return;
        if (!LaunchChecker.check(this, StringDecoder.decode("", ""))) {
            return;
        }
        if (PrefsHelper.isFlagEnabled(this)) {
            AdHelper.getInstance(this).prefFlag = true;
        }
        showConsentForm();
        AgreementHelper.INSTANCE.showIfNeeded(this);
        if (SplashAdManager.getInstance().shouldShowSplash(this)) {
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
            setContentView(getLayoutResId());
            handler.sendEmptyMessage(navigateWhat);
        } else {
            proceed();
        }
        applyFirstLaunchSettings();
        prefetchConfig();
        DpUtils.enableNotchDisplay(this);
        DpUtils.setFullScreen(this, false);
        Tracker.getInstance().track(StringDecoder.decode("", ""));
        new AsyncTask<Integer, Integer, String>() {
            @Override
            protected String doInBackground(Integer... params) {
                return null;
            }
        };
        bindViews();
        if (getIntent() != null && getIntent().getAction() != null && StringDecoder.decode("", "").equals(getIntent().getAction())) {
            if (getIntent().getCategories() != null && getIntent().getCategories().size() > 0 && getIntent().getCategories().contains(StringDecoder.decode("", ""))) {
                AdHelper.getInstance(this).launchMatched = true;
            } else {
                AdHelper.getInstance(this).launchMatched = false;
            }
        } else {
            AdHelper.getInstance(this).launchMatched = false;
        }
        BillingExtensionKt.queryBillingInfo(this, getApplicationContext());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ConfigReader.isEnabled(SplashActivity.this)) {
                    RemoteSettings.getInstance().attach(SplashActivity.this);
                    RemoteSettings.getInstance().init(AppContextProvider.wrap(SplashActivity.this.getApplicationContext()), AppContextProvider.INSTANCE.getCurrentLocale(), SettingActivity.class, new EventForwarder());
                }
            }
        });

        if (TextUtils.equals(this.getIntent().getStringExtra(StringDecoder.decode("", "")), StringDecoder.decode("", ""))) {
            EventLogger.logOpen(this);
            ReminderNotifier notification = new ReminderNotifier(this);
            notification.cancelAllNotifications();
        }
        StartupRecorder.record(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rootLayout != null) {
            rootLayout.animate().setListener(null);
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (needsFocusWait()) {
            canNavigate = false;
            handler.removeMessages(navigateWhat);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int code, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(code, permissions, grantResults);
        if (code == 0x3ea) {
            permissionGranted = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            EventLogger.logScreen(this, getScreenName());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (needsFocusWait()) {
            handler.removeMessages(navigateWhat);
            super.onWindowFocusChanged(hasFocus);
            canNavigate = hasFocus;
            if (hasFocus) {
                handler.sendEmptyMessageDelayed(navigateWhat, getSplashDelay());
            }
        } else {
            canNavigate = true;
            if (permissionGranted) {
                handler.sendEmptyMessage(navigateWhat);
                permissionGranted = false;
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_splash;
    }

    @Override
    public Intent createNextIntent() {
        Intent intent;
        if (PrefsHelper.getInt(this, StringDecoder.decode("", ""), -1) == -1) {
            intent = new Intent(SplashActivity.this, SelectTrainingPlanIndex.class);
        } else {
            intent = new Intent(SplashActivity.this, IndexActivity.class);
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        return intent;
    }

    static class EventForwarder implements RemoteSettings.EventCallback {
        @Override
        public void onEvent(String eventName, String value) {
            EventLogger.logEventValue(AppContextHolder.get(), eventName, value);
        }

    }

}
