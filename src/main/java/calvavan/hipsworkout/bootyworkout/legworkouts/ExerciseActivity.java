package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import calvavan.hipsworkout.bootyworkout.legworkouts.service.CountDownService;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHelper;
import unnamed.AdManager;
import unnamed.AppContextProvider;
import unnamed.AppContextHolder;
import unnamed.AppSettings;
import unnamed.BaseFragment;
import unnamed.ChoiceDialogBuilder;
import unnamed.CalendarEvent;
import unnamed.ConfirmDialog;
import unnamed.DebugFlags;
import unnamed.DpUtils;
import unnamed.ErrorLogger;
import unnamed.EventLogger;
import unnamed.ExerciseFragment;
import unnamed.ExerciseItem;
import unnamed.IntegrityChecker2;
import unnamed.Logger2;
import unnamed.MusicPlayerManager;
import unnamed.PauseFragment;
import unnamed.PermissionUtil;
import unnamed.PrefsHelper;
import unnamed.RuntimeConfig;
import unnamed.ReminderNotifier;
import unnamed.ReminderScheduler;
import unnamed.ReviewPrompter;
import unnamed.AntiTamperGuard;
import unnamed.RatingPolicy;
import unnamed.SessionTracker;
import unnamed.StringDecoder;
import unnamed.ReadyFragment;
import unnamed.RemoteConfig;
import unnamed.TutorialRestFragment;
import unnamed.WindowHelper;
import unnamed.WorkoutHelper;

public class ExerciseActivity extends ToolbarActivity {

    public static final String KEY_RESTORED_STATE = StringDecoder.decode("", "");

    private ImageView coachTipImage;
    private TextView coachTipText;
    private FrameLayout fragmentContainer;
    private Fragment currentFragment;
    private BaseFragment exerciseFragment;
    private boolean leavingForResult;
    private boolean showingResult;
    private boolean adRequested;
    private boolean pausedByAd;
    private boolean isPremium;
    public boolean destroyed;
    private boolean skipResumeActions;
    private boolean firstLaunch;
    private boolean created;
    private boolean skipNextReceive;
    private boolean openedFromSettings;
    public boolean restoredState;
    private BroadcastReceiver commandReceiver;
    public Handler messageHandler;

    public static class ProInstructionCallback
            implements MusicPlayerManager.PlaybackCallback {
        WeakReference<Activity> activityRef;

        public ProInstructionCallback(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public boolean isActive() {
            Activity activity = activityRef.get();
            if (activity != null) {
                return PrefsHelper.isSubscribed(activity);
            }
            return true;
        }

        @Override
        public void onInactive() {
            Activity activity = activityRef.get();
            if (activity != null) {
                EventLogger.logTap(activity, StringDecoder.decode("", ""));
                ProInstructionActivityNew.launch(activity, 6);
            }
        }
    }

    public static class LogCallback
            implements Logger2.Callback {
        @Override
        public void onEvent(String event, String message) {
            EventLogger.logEvent(AppContextHolder.context, event, message);
        }
    }

    public ExerciseActivity() {
        destroyed = false;
        skipResumeActions = false;
        firstLaunch = true;
        created = false;
        adRequested = false;
        pausedByAd = false;
        openedFromSettings = false;
        restoredState = false;
        commandReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    switch (intent.getIntExtra(StringDecoder.decode("", ""), 0)) {
                        case 15:
                            coachTipText.setText(intent.getStringExtra(StringDecoder.decode("", "")));
                            coachTipText.startAnimation(AnimationUtils.loadAnimation(ExerciseActivity.this, R.anim.anim_coach_tip));
                            break;
                        case 8:
                            if (skipNextReceive) {
                                skipNextReceive = false;
                                break;
                            }
                            showCurrentFragment();
                            break;
                        case 12:
                            new ChoiceDialogBuilder(ExerciseActivity.this)
                                    .setTitle(2131755164)
                                    .setPositiveButton(2131755556, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            broadcastStart();
                                        }
                                    })
                                    .setNegativeButton(2131755165, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            broadcastPrevious();
                                        }
                                    })
                                    .show();
                            break;
                    }
                }
            }
        };
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int i = msg.what;
            }
        };
    }

    private void startActivityAt(int position, boolean skipAds) {
        PrefsHelper.setInt(this, StringDecoder.decode("", ""), 0);
        Intent intent = new Intent(this, IndexActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), position);
        if (skipAds) {
            intent.putExtra(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
        MusicPlayerManager.getInstance().stopMusic(getApplication());
        Logger2.getInstance().stopSpeaking(this);
        startActivity(intent);
        finish();
    }

    private void setupFromIntent(Bundle savedState) {
        created = true;
        adsEnabled = true;
        isPremium = WorkoutHelper.isRelaxCategory(themeIndex);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        new ReminderNotifier(this).cancelAllNotifications();
        broadcastInit();
        bindViews();
        initLayout();
        Intent intent = getIntent();
        if (!intent.getBooleanExtra(StringDecoder.decode("", ""), false)
                && savedState == null) {
            AdHelper.clear(this);
            PrefsHelper.setStartIndex(this, intent.getIntExtra(StringDecoder.decode("", ""), 0));
            AdHelper.get(this).currentIndex = 0;
            AdHelper.get(this).startTime = 0L;
            AdHelper.get(this).progress = 0;
            startCountDownFromStart();
            SessionTracker.trackSession(getApplicationContext());
        } else if (intent.getBooleanExtra(StringDecoder.decode("", ""), false)
                && savedState == null) {
            openedFromSettings = true;
            Context wrapped = AppContextProvider.INSTANCE.wrap(getApplicationContext());
            Logger2.getInstance().init(wrapped, AppContextProvider.INSTANCE.getCurrentLocale(), SettingActivity.class, new LogCallback());
            SessionTracker.trackSession(getApplicationContext());
            startCountDownService(false);
            EventLogger.logLaunch(this);
        }
        AdManager.getInstance().attach(this);
        AdHelper.get(this).isStarted = true;
    }

    private void removeFragmentDialog(Fragment fragment) {
        if (PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false)) {
            ReviewPrompter.show(this);
        }
        PrefsHelper.setInt(this, StringDecoder.decode("", ""), 0);
        Logger2.getInstance().speak(getApplicationContext(), " ", true);
        broadcastPause();
        AdHelper.clear(this);
        leavingForResult = true;
        startActivityAt(0, true);
        logCurrentItem();
    }

    private void showFragmentDialog(final Fragment fragment) {
        try {
            ConfirmDialog dialog = new ConfirmDialog();
            dialog.setListener(new ConfirmDialog.Listener() {
                @Override
                public void onAccepted() {
                    removeFragmentDialog(fragment);
                    EventLogger.logConfirm(ExerciseActivity.this, StringDecoder.decode("", ""));
                }

                @Override
                public void onDeclined() {
                    if (PermissionUtil.shouldRequestPermission(ExerciseActivity.this)) {
                        PermissionUtil.requestPermission(ExerciseActivity.this);
                        return;
                    }
                    removeFragmentDialog(fragment);
                    new ReminderNotifier(ExerciseActivity.this).scheduleDailyReminder();
                    Toast.makeText(ExerciseActivity.this, getString(2131755662), Toast.LENGTH_LONG).show();
                    PrefsHelper.putInt(ExerciseActivity.this, StringDecoder.decode("", ""), themeIndex);
                    PrefsHelper.putInt(ExerciseActivity.this, StringDecoder.decode("", ""), fontIndex);
                    EventLogger.logDecline(ExerciseActivity.this, StringDecoder.decode("", ""));
                }

                @Override
                public void dismiss() {
                }
            });
            dialog.show(getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogger.logError(e.getMessage());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercise;
    }

    @Override
    protected void setupToolbar() {
    }

    private void bindViews() {
        coachTipImage = (ImageView) findViewById(R.id.image_coach_tip);
        coachTipText = (TextView) findViewById(R.id.text_coach_tip);
        fragmentContainer = (FrameLayout) findViewById(R.id.fragment_layout);
    }

    private void restoreState(Bundle savedState) {
        if (savedState != null) {
            restoredState = savedState.getBoolean(KEY_RESTORED_STATE, false);
        }
    }

    private void hideCoachTip() {
        coachTipImage.setVisibility(View.GONE);
        coachTipText.clearAnimation();
    }

    private void broadcastInit() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 11);
        sendBroadcast(intent);
    }

    private void loadAds() {
        int mode = WorkoutHelper.isRelaxCategory(themeIndex) ? 1 : 0;
        if (!adRequested) {
            adRequested = true;
            MusicPlayerManager.getInstance().bindPlayer(getApplication(), StringDecoder.decode("", ""), DebugFlags.debugMode, mode, AppSettings.getInstance(this).volume, AppContextProvider.INSTANCE.getCurrentLocale(), new ProInstructionCallback(this), new MusicPlayerManager.ServiceReadyListener() {
                @Override
                public void onConnected() {
                }
            });
        }
    }

    private void initLayout() {
        MusicPlayerManager.getInstance().refresh(this, false);
        if (WorkoutHelper.isRelaxCategory(themeIndex)) {
            PrefsHelper.putInt(this, StringDecoder.decode("", ""), themeIndex);
        }
        WindowHelper.setKeepScreenOn(this, false);
        coachTipImage.setVisibility(View.GONE);
        coachTipText.setVisibility(View.INVISIBLE);
        if (RatingPolicy.shouldShowRating(this)) {
            ReviewPrompter.show(this);
        }
    }

    private void unregisterCommandReceiver() {
        try {
            if (commandReceiver != null) {
                unregisterReceiver(commandReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logCurrentItem() {
        int index = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        List workouts = WorkoutHelper.getWorkoutSlots(this, themeIndex, fontIndex);
        try {
            ExerciseItem current = (ExerciseItem) workouts.get(index);
            EventLogger.logEvent(this, StringDecoder.decode("", ""), themeIndex + StringDecoder.decode("", "") + fontIndex + StringDecoder.decode("", "") + index + StringDecoder.decode("", "") + current.exerciseId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setSoundEnabled(boolean enabled) {
        RuntimeConfig.getInstance().soundEnabled = enabled;
    }

    private void registerCommandReceiver() {
        // Android 14 needs an explicit export flag for receivers registered at runtime.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(commandReceiver, new IntentFilter(StringDecoder.decode("", "")), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(commandReceiver, new IntentFilter(StringDecoder.decode("", "")));
        }
    }

    private void setBottomBarVisible(boolean visible) {
        if (adLayout != null) {
            adLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void onStageFinished() {
        completeWorkout();
    }

    private void startCountDownFromStart() {
        startCountDownService(false);
    }

    private void startCountDownService(boolean finishing) {
        if (!finishing) {
            AdHelper.release(this);
        }
        if (PrefsHelper.getString(this, StringDecoder.decode("", ""), StringDecoder.decode("", "")).equals(StringDecoder.decode("", ""))) {
            ReminderScheduler.getInstance().saveRoundedTime(this);
        }
        AdHelper.get(this).event = new CalendarEvent();
        int slotCount = WorkoutHelper.getCount(this, themeIndex, fontIndex);
        PrefsHelper.setInt(this, StringDecoder.decode("", ""), slotCount);
        Intent intent = new Intent(this, CountDownService.class);
        intent.putExtra(StringDecoder.decode("", ""), finishing);
        intent.putExtra(StringDecoder.decode("", ""), openedFromSettings);
        startService(intent);
    }

    private void clearStage() {
    }


    private void showCurrentFragment() {
        clearStage();
        int stage = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        if (currentFragment != null) {
            if (stage == 2 && (currentFragment instanceof ExerciseFragment)) {
                return;
            }
            exerciseFragment = null;
            removeFragment(currentFragment);
        } else if (stage != 5 && fragmentContainer != null) {
            fragmentContainer.removeAllViews();
        }
        switch (stage) {
            case 1:
                loadAds();
                if (PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0) == 0) {
                    ReadyFragment countdown = new ReadyFragment();
                    currentFragment = countdown;
                    exerciseFragment = countdown;
                    replaceFragment(countdown, StringDecoder.decode("", ""));
                } else {
                    TutorialRestFragment rest = new TutorialRestFragment();
                    currentFragment = rest;
                    exerciseFragment = rest;
                    replaceFragment(rest, StringDecoder.decode("", ""));
                }
                hideCoachTip();
                setBottomBarVisible(true);
                invalidateOptionsMenu();
                int counter = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
                Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", "") + counter + StringDecoder.decode("", "") + (counter % 3 == 2));
                // Every third exercise triggers an ad.
                if (counter % 3 == 2) {
                    AdManager.getInstance().showAd(this);
                }
                break;
            case 2:
                if (!MusicPlayerManager.getInstance().isReady(this)) {
                    MusicPlayerManager.getInstance().connect();
                }
                invalidateOptionsMenu();
                ExerciseFragment exercise = new ExerciseFragment();
                currentFragment = exercise;
                exerciseFragment = exercise;
                replaceFragment(exercise, StringDecoder.decode("", ""));
                setBottomBarVisible(true);
                break;
            case 5:
                onStageFinished();
                return;
            case 3:
            case 4:
                invalidateOptionsMenu();
                PauseFragment pause = new PauseFragment();
                currentFragment = pause;
                hideCoachTip();
                replaceFragment(pause, StringDecoder.decode("", ""));
                setBottomBarVisible(false);
                break;
        }
    }

    public void replaceFragment(Fragment fragment, String tag) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_layout, fragment, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void markDestroyed() {
        destroyed = true;
    }

    public void handleBack() {
        Fragment dialog = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("", ""));
        if (dialog != null) {
            continueExercise();
            removeFragment(dialog);
        } else if ((dialog = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("", ""))) != null) {
            showFragmentDialog(dialog);
        } else if ((dialog = getSupportFragmentManager().findFragmentByTag(StringDecoder.decode("", ""))) != null) {
            showFragmentDialog(dialog);
        } else {
            startActivityAt(0, false);
        }
    }

    public synchronized void stopExercise() {
        broadcastStop();
    }

    protected void completeWorkout() {
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), AdHelper.get(this).currentIndex);
        PrefsHelper.putLong(this, StringDecoder.decode("", ""), AdHelper.get(this).startTime);
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), AdHelper.get(this).progress);
        boolean firstCompleted = PrefsHelper.getBoolean(this, StringDecoder.decode("", ""), false);
        if (!firstCompleted) {
            PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), true);
        }
        invalidateOptionsMenu();
        hideCoachTip();
        PrefsHelper.putLong(this, StringDecoder.decode("", ""), System.currentTimeMillis());
        openResultScreen();
    }

    public void pauseExercise(boolean countdown) {
        int stage = PrefsHelper.getInt(this, StringDecoder.decode("", ""), -1);
        if (stage == 5) {
            return;
        }
        if (countdown) {
            int mode = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
            if (mode == 2) {
                PrefsHelper.setInt(this, StringDecoder.decode("", ""), 4);
            } else if (mode == 1) {
                PrefsHelper.setInt(this, StringDecoder.decode("", ""), 3);
            }
        }
        BaseFragment fragment = exerciseFragment;
        if (fragment != null) {
            fragment.onExercisePause();
        }
        broadcastNextStep();
    }

    public void openExerciseInfo(boolean finish) {
        int current = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        ArrayList<ExerciseItem> workouts = WorkoutHelper.getWorkoutSlots(this, themeIndex, fontIndex);
        ExerciseItem item = workouts.get(current);
        ExerciseItem copy = new ExerciseItem();
        if (item == null) {
            return;
        }
        copy.exerciseId = item.exerciseId;
        copy.time = item.time;
        Intent intent = new Intent(this, ExerciseInfoActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), copy);
        intent.putExtra(StringDecoder.decode("", ""), workouts.size());
        intent.putExtra(StringDecoder.decode("", ""), current);
        intent.putExtra(StringDecoder.decode("", ""), finish);
        startActivityForResult(intent, 100);
    }

    public synchronized void advanceExercise() {
        int index = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        if (index > 0) {
            PrefsHelper.setInt(this, StringDecoder.decode("", ""), index - 1);
        } else {
            PrefsHelper.setInt(this, StringDecoder.decode("", ""), 0);
        }
        PrefsHelper.setInt(this, StringDecoder.decode("", ""), 1);
        showCurrentFragment();
        startService(new Intent(this, CountDownService.class));
    }

    public void removeFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void continueExercise() {
        if (currentFragment != null) {
            ((BaseFragment) currentFragment).onExerciseResume();
            try {
                startService(new Intent(this, CountDownService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                startService(new Intent(this, CountDownService.class));
                showCurrentFragment();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void broadcastPrevious() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 14);
        sendBroadcast(intent);
    }

    public void broadcastNextStep() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 1);
        sendBroadcast(intent);
    }

    public void broadcastStart() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 13);
        sendBroadcast(intent);
    }

    public void broadcastStop() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 17);
        sendBroadcast(intent);
    }

    public void broadcastPause() {
        Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 2);
        sendBroadcast(intent);
    }

    protected void openResultScreen() {
        showingResult = true;
        startActivity(new Intent(this, ExerciseResultActivity.class));
        finish();
    }

    public void showExerciseInfoFromMenu(boolean finish) {
        openExerciseInfo(finish);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1004 && resultCode == -1) {
            startActivityAt(0, false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
        AntiTamperGuard.check(this);
        IntegrityChecker2.verifyIntegrity(this);
        boolean fromSettings = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
        boolean recreated = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
        if (fromSettings && recreated && savedInstanceState == null) {
            int theme = PrefsHelper.getIntPref(this, StringDecoder.decode("", ""), 0);
            int font = PrefsHelper.getIntPref(this, StringDecoder.decode("", ""), 0);
            PrefsHelper.setIntPref(this, StringDecoder.decode("", ""), theme);
            PrefsHelper.setIntPref(this, StringDecoder.decode("", ""), font);
            themeIndex = theme;
            fontIndex = font;
        }
        super.onCreate(savedInstanceState);
        setupFromIntent(savedInstanceState);
        PrefsHelper.putBoolean(this, StringDecoder.decode("", ""), true);
    }

    @Override
    public void onDestroy() {
        DpUtils.setCompatEnabled(this, false);
        markDestroyed();
        if (currentFragment != null) {
            currentFragment = null;
        }
        AdManager.getInstance().detach(this);
        created = false;
        com.bumptech.glide.Glide.get(this).clearMemory();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
        if (intent != null) {
            int index = intent.getIntExtra(StringDecoder.decode("", ""), -1);
            if (index > 0 && created) {
                setupFromIntent(null);
            }
        }
    }

    @Override
    public void onPause() {
        AdHelper.get(this).isRunning = false;
        pauseExercise(true);
        setSoundEnabled(true);
        unregisterCommandReceiver();
        if (MusicPlayerManager.getInstance().isShowing()) {
            MusicPlayerManager.getInstance().hide();
            pausedByAd = true;
        }
        super.onPause();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        int stage = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        switch (stage) {
            case 0:
                menu.clear();
                getMenuInflater().inflate(R.menu.menu_next, menu);
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    break;
                }
                break;
            case 3:
            case 4:
                menu.clear();
                getMenuInflater().inflate(R.menu.menu_pause, menu);
                if (getSupportActionBar() != null) {
                    int index = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
                    String[] names = WorkoutHelper.getExerciseNames(this, themeIndex, fontIndex);
                    getSupportActionBar().setTitle(names[index]);
                    break;
                }
                break;
            case 5:
                menu.clear();
                if (getSupportActionBar() != null) {
                    getSupportActionBar().setTitle("");
                    break;
                }
                break;
            default:
                menu.clear();
                break;
        }
        return true;
    }

    @Override
    public void onResume() {
        WorkoutHelper.openSettings(this);
        AdHelper adHelper = AdHelper.get(this);
        adHelper.isRunning = true;
        applyKeepScreenOn();
        registerCommandReceiver();
        new ReminderNotifier(this).cancelReminderNotification();
        broadcastInit();
        if (!skipResumeActions) {
            if (firstLaunch) {
                firstLaunch = false;
                showCurrentFragment();
            } else {
                continueExercise();
            }
        }
        setSoundEnabled(false);
        if (isPremium) {
            MusicPlayerManager.getInstance().setLayoutMode(this, 1);
        } else {
            MusicPlayerManager.getInstance().setLayoutMode(this, 0);
        }
        int stage = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        if (stage != 0) {
            MusicPlayerManager.getInstance().release();
        }
        boolean subscribed = isPremium && PrefsHelper.isSubscribed(this) && MusicPlayerManager.getInstance().isAvailable(this, 1);
        if (subscribed) {
            MusicPlayerManager.getInstance().refresh(this, true);
        }
        if (isPremium || subscribed) {
            if (!MusicPlayerManager.getInstance().isReady(this)) {
                if (!MusicPlayerManager.getInstance().isShowing()) {
                    if (stage != 0) {
                        MusicPlayerManager.getInstance().connect();
                    }
                }
            }
        }
        if (stage != 0 && !RemoteConfig.isEnabled(this, StringDecoder.decode("", ""))) {
            loadAds();
        }
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_RESTORED_STATE, true);
        super.onSaveInstanceState(outState);
    }

}
