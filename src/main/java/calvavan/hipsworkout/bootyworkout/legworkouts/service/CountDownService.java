package calvavan.hipsworkout.bootyworkout.legworkouts.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import unnamed.Logger2;
import unnamed.TimeFormatter;
import unnamed.ReminderNotifier;
import unnamed.AdHelper;
import unnamed.SpeechItem;
import unnamed.ExerciseItem;
import unnamed.EventLogger;
import unnamed.NetworkUtil;
import unnamed.PrefsHelper;
import unnamed.ReviewPrompter;
import unnamed.AppContextProvider;
import unnamed.WorkoutHelper;
import unnamed.EventBusProvider;
import unnamed.WorkoutEntry;
import unnamed.DataResetter;
import unnamed.EventRefresh;
import unnamed.StringDecoder;
import unnamed.CountdownEvent;
import unnamed.ExerciseDetail;
import unnamed.LanguageManager;
import unnamed.ReminderSender;
import unnamed.RecordStore;
import unnamed.CalendarEvent;
import unnamed.ExerciseConstants;

public class CountDownService extends Service {

    public static final String EXTRA_SOURCE = StringDecoder.decode("", "");
    public static final String EXTRA_RESTORE = StringDecoder.decode("", "");
    public static final String EXTRA_FORCE = StringDecoder.decode("", "");

    private int countdownSeconds;
    private Timer countdownTimer;
    private Timer elapsedTimer;
    private int elapsedSeconds;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;
    private boolean notifyEnabled;

    private boolean isPaused;
    private Timer tickTimer;
    public ArrayList<String> speechTexts;
    public ArrayList<WorkoutEntry> pendingItems;
    public HashMap<Integer, WorkoutEntry> shownItems;
    public String currentTip;
    public Map<Integer, Integer> tipIndexByPosition;
    private List<ExerciseItem> sessionList;
    private int stepMode;
    private boolean isSpecialMode;
    private int stepCount;
    private boolean isRestoring;
    private boolean isForced;
    private boolean isStarted;
    private boolean isTipMuted;
    private boolean isAnnouncing;
    private boolean hasVoiceCoach;
    private boolean isRestDone;
    public String currentTipAlt;
    private BroadcastReceiver commandReceiver;
    private Handler tickHandler;

    public CountDownService() {
        this.notifyEnabled = true;
        this.isPaused = false;
        this.speechTexts = new ArrayList<>();
        this.pendingItems = new ArrayList<>();
        this.shownItems = new HashMap<>();
        this.currentTip = "";
        this.tipIndexByPosition = new HashMap<>();
        this.sessionList = new ArrayList<>();
        this.currentTipAlt = "";
        this.commandReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, final Intent intent) {
                if (intent == null) {
                    return;
                }
                final int id = intent.getIntExtra(StringDecoder.decode("", ""), 0);
                if (id == 0) {
                    return;
                }
                switch (id) {
                    case 2: {
                        cancelTimers();
                        CountDownService.this.cancelTickTimer();
                        CountDownService.this.stopSelf();
                        break;
                    }
                    case 1: {
                        cancelTimers();
                        CountDownService.this.cancelTickTimer();
                        CountDownService.this.stopSelf();
                        break;
                    }
                    case 17: {
                        completeSegment();
                        break;
                    }
                    case 16: {
                        final StringBuilder versionInfo = new StringBuilder();
                        versionInfo.append(PrefsHelper.getInt(context, StringDecoder.decode("", ""), 0));
                        EventLogger.log(context, StringDecoder.decode("", ""), versionInfo.toString());
                        PrefsHelper.putInt(context, StringDecoder.decode("", ""), 0);
                        tickHandler.sendEmptyMessage(3);
                        break;
                    }
                    case 9: {
                        startSession();
                        break;
                    }
                    case 10: {
                        isPaused = true;
                        showNotification();
                        break;
                    }
                    case 11: {
                        isPaused = false;
                        showNotificationState();
                        break;
                    }
                }
            }
        };
        this.tickHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 7: {
                        if (PrefsHelper.getInt(CountDownService.this, StringDecoder.decode("", ""), 0) == 1) {
                            CountDownService.this.tickHandler.sendEmptyMessageDelayed(8, 1000L);
                            CountDownService.this.speak(CountDownService.this.getString(2131755497), false);
                            break;
                        }
                        break;
                    }
                    case 8: {
                        if (PrefsHelper.getInt(CountDownService.this, StringDecoder.decode("", ""), 0) == 1) {
                            CountDownService.this.speak(CountDownService.this.getString(2131755803), false);
                            final int segIndex = PrefsHelper.getInt(CountDownService.this, StringDecoder.decode("", ""), 0);
                            CountDownService.this.speakPhase(segIndex);
                            break;
                        }
                        break;
                    }
                    case 3: {
                        if (CountDownService.this.isRestDone) {
                            CountDownService.this.isRestDone = false;
                        }
                        CountDownService.this.startNextSegmentTimers();
                        break;
                    }
                    case 4: {
                        CountDownService.this.completeSegment();
                        break;
                    }
                    case 18: {
                        CountDownService.this.speak(CountDownService.this.getString(2131755799), false);
                        break;
                    }
                    case 21: {
                        CountDownService.this.speak(CountDownService.this.getString(2131755798), true);
                        final int segIndex2d = PrefsHelper.getInt(CountDownService.this, StringDecoder.decode("", ""), 0);
                        if (CountDownService.this.sessionList != null && segIndex2d < CountDownService.this.sessionList.size()) {
                            final ExerciseItem totalS = CountDownService.this.sessionList.get(segIndex2d);
                            if (totalS != null) {
                                CountDownService.this.speak("" + totalS.time, false);
                                final ExerciseDetail tipItem = LanguageManager.getInstance(CountDownService.this).cache.get(totalS.exerciseId);
                                if (tipItem != null) {
                                    boolean hasReps = TextUtils.equals(StringDecoder.decode("", ""), tipItem.type);
                                    if (hasReps || CountDownService.this.isSpecialMode) {
                                        CountDownService.this.speak(CountDownService.this.getString(2131755604), false);
                                        hasReps = true;
                                    }
                                    CountDownService.this.speakPhase(segIndex2d);
                                    if (tipItem.alternation) {
                                        CountDownService.this.speak("" + totalS.time / 2, false);
                                        if (hasReps) {
                                            CountDownService.this.speak(CountDownService.this.getString(2131755604), false);
                                        }
                                        CountDownService.this.speak(CountDownService.this.getString(2131755714), false);
                                    }
                                    break;
                                }
                            }
                            break;
                        }
                        break;
                    }
                    case 0: {
                        CountDownService.this.handleTick(msg.arg1);
                        break;
                    }
                }
            }
        };
    }

    private void startNextSegmentTimers() {
        this.isAnnouncing = false;
        PrefsHelper.putBool(this, StringDecoder.decode("", ""), false);
        if (this.hasVoiceCoach && !this.isTipMuted) {
            Logger2.getInstance().speak(this, this.getString(2131755669), true);
        }
        AdHelper.get(this).event.setTargetMillis(this.elapsedSeconds * 1000);
        this.notifyEnabled = PrefsHelper.isNotifyEnabled(this.getApplicationContext());
        if (this.notifyEnabled) {
            ReminderSender.get(this.getApplicationContext()).send(this.getApplicationContext(), 0);
        }
        AdHelper.get(this).paused = false;
        final int pos = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        if (this.sessionList == null || this.sessionList.size() == 0) {
            this.sessionList = this.loadSessionList();
        }
        this.updateVoiceFlag();
        int duration = 0;
        try {
            final int[] counts = WorkoutHelper.getRepCounts(this, this.stepMode, this.stepCount);
            duration = counts[pos];
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), duration);
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), duration);
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), 2);
        if (this.isPaused) {
            this.showNotification();
        }
        this.sendUpdateBroadcast();
        this.cancelTimers();
        this.countdownSeconds = 3;
        this.elapsedSeconds = 0;
        this.startTickTimer();
        this.saveState();
    }

    private List<ExerciseItem> loadSessionList() {
        return WorkoutHelper.getWorkoutSlots(this, this.stepMode, this.stepCount);
    }

    private int getSavedProgress() {
        return PrefsHelper.getRestSeconds(this, this.stepMode);
    }

    private int getSessionMode() {
        return PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
    }

    private int getTotalSeconds() {
        int total = 0;
        final List<ExerciseItem> list = this.loadSessionList();
        for (final ExerciseItem item : list) {
            if (item != null) {
                total += item.time;
            }
        }
        return total;
    }

    private void showNotificationState() {
        new ReminderNotifier(this).cancelReminderNotification();
    }

    private void saveState() {
        PrefsHelper.putString(this, StringDecoder.decode("", ""), AdHelper.get(this).event.toJson().toString());
    }

    private void saveProgress(final Context context) {
        final long startTime = AdHelper.get(this).event.getStartTime();
        final long endTime = AdHelper.get(this).event.getEndTime();
        final StringBuilder versionInfo = new StringBuilder();
        versionInfo.append(startTime);
        versionInfo.append(StringDecoder.decode("", ""));
        Log.e(StringDecoder.decode("", ""), versionInfo.toString());
        final int durationSeconds = this.getTotalSeconds();
        double score = NetworkUtil.estimateEnergy(this, startTime, durationSeconds);
        if (WorkoutHelper.isRelaxCategory(this.stepMode)) {
            score /= 300.0;
            if (WorkoutHelper.isFaceCategory(this.stepMode)) {
                score = 0.0;
            }
        }
        final int count = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        final StringBuilder versionInfo2 = new StringBuilder();
        versionInfo2.append(score);
        versionInfo2.append(StringDecoder.decode("", ""));
        versionInfo2.append(startTime);
        versionInfo2.append(StringDecoder.decode("", ""));
        versionInfo2.append(durationSeconds);
        versionInfo2.append(StringDecoder.decode("", ""));
        versionInfo2.append(endTime);
        Log.e(StringDecoder.decode("", ""), versionInfo2.toString());
        final CalendarEvent event = new CalendarEvent(AdHelper.get(context).event.getId(), System.currentTimeMillis(), startTime, endTime, PrefsHelper.getCategoryPos(this), PrefsHelper.getLevel(this), PrefsHelper.getDayPos(this), count, durationSeconds, score);
        event.setDetails(RecordStore.buildDetails(this, event));
        RecordStore.insert(this, event);
        AdHelper.get(context).event = event;
        final int setCount = PrefsHelper.getInt(this, StringDecoder.decode("", ""), ExerciseConstants.ITEMS.length);
        int progressPct = 0;
        if (setCount != 0) {
            progressPct = count * 100 / setCount;
        }
        DataResetter.save(this, this.stepMode, this.stepCount, progressPct);
    }

    private void loadTips(final int exerciseId) {
        try {
            this.speechTexts.clear();
            this.pendingItems.clear();
            if (!WorkoutHelper.hasPurchases(this)) {
                return;
            }
            final List<WorkoutEntry> list = LanguageManager.getInstance(this).getEntries(exerciseId);
            for (final WorkoutEntry item : list) {
                if (WorkoutEntry.isSpecialId(item.getId())) {
                    this.pendingItems.add(item);
                }
                else {
                    this.speechTexts.add(item.getText());
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateVoiceFlag() {
        if (this.sessionList == null || this.sessionList.size() == 0) {
            this.sessionList = WorkoutHelper.getWorkoutSlots(this, this.stepMode, this.stepCount);
        }
        final int index = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        if (this.sessionList != null && this.sessionList.size() > index) {
            final ExerciseItem segment = this.sessionList.get(index);
            if (segment != null) {
                final ExerciseDetail info = LanguageManager.getInstance(this).cache.get(segment.exerciseId);
                if (info != null) {
                    if (TextUtils.equals(info.type, StringDecoder.decode("", "")) || this.isSpecialMode) {
                        this.isTipMuted = true;
                    }
                    else {
                        this.isTipMuted = false;
                    }
                }
            }
        }
    }

    private void prepareTip(final int index) {
        if (this.sessionList == null || this.sessionList.size() == 0) {
            this.sessionList = WorkoutHelper.getWorkoutSlots(this, this.stepMode, this.stepCount);
        }
        if (this.sessionList == null || this.sessionList.size() == 0 || index >= this.sessionList.size()) {
            return;
        }
        final ExerciseItem segment = this.sessionList.get(index);
        if (segment == null) {
            return;
        }
        this.loadTips(segment.exerciseId);
        this.currentTipAlt = "";
        this.currentTip = "";
        if (this.pendingItems.size() > 0) {
            final WorkoutEntry selected = this.pendingItems.get(TimeFormatter.randomIndex(this.pendingItems.size()));
            if (selected != null) {
                final WorkoutEntry existing = this.shownItems.get(selected.getId());
                // each special tip is spoken only once per service run
                if (existing == null) {
                    this.currentTip = selected.getText();
                    this.shownItems.put(selected.getId(), selected);
                }
            }
        }
        if (this.speechTexts.size() > 0) {
            this.currentTipAlt = this.pickTip(index);
        }
    }

    private void showNotification() {
        final int pos = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        final int score = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        final ReminderNotifier controller = new ReminderNotifier(this);
        controller.showProgressNotification(score, pos);
    }

    private void speakPhase(final int n) {
        final String[] names = WorkoutHelper.getExerciseNames(this, this.stepMode, this.stepCount);
        if (names == null) {
            return;
        }
        String text;
        if (n < names.length) {
            text = names[n];
        }
        else {
            text = "";
        }
        this.speak(text, false);
    }

    private void updateReminder(final int counter) {
        if (Logger2.isSoundOff()) {
            return;
        }
        if (this.hasVoiceCoach && !this.isTipMuted) {
            final int type = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
            if (type == 2) {
                final int rem2 = counter - 1;
                if (rem2 % 2 == 0) {
                    final int rem3 = rem2 % 4;
                    if (rem3 != 0) {
                        final int repNum = counter / 4 + 1;
                        if (repNum != 0) {
                            if (!Logger2.getInstance().isVoiceUnavailable(this.getApplicationContext())) {
                                Logger2.getInstance().speak(this, "" + repNum, false);
                            }
                            else if (PrefsHelper.isNotifyEnabled(this.getApplicationContext())) {
                                final ReminderSender sender = ReminderSender.get(this.getApplicationContext());
                                sender.send(this.getApplicationContext(), 8);
                            }
                            else if (PrefsHelper.isSoundEnabled(this.getApplicationContext())) {
                                if (!Logger2.isSoundOff()) {
                                    final ReminderSender sender = ReminderSender.get(this.getApplicationContext());
                                    sender.send(this.getApplicationContext(), 8);
                                }
                            }
                        }
                    }
                }
                if (rem2 % 4 == 0 && !Logger2.getInstance().isVoiceUnavailable(this.getApplicationContext())) {
                    ReminderSender.get(this).send(this, 8);
                }
            }
        }
    }

    private void announceSegmentStart() {
        if (this.isAnnouncing) {
            return;
        }
        this.isAnnouncing = true;
        final int index = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        final List<ExerciseItem> list = this.loadSessionList();
        if (list != null && list.size() != 0 && index < list.size()) {
            final ExerciseItem item = list.get(index);
            if (index == list.size() - 1) {
                this.speak(this.getString(2131755349), false);
            }
            else {
                this.speak(this.getString(2131755804), false);
            }
            if (item != null) {
                this.speak("" + item.time, false);
                final ExerciseDetail tip = LanguageManager.getInstance(this).cache.get(item.exerciseId);
                if (tip != null) {
                    boolean voiceReps = false;
                    if (TextUtils.equals(StringDecoder.decode("", ""), tip.type) || this.isSpecialMode) {
                        voiceReps = true;
                    }
                    if (voiceReps) {
                        this.speak(this.getString(2131755604), false);
                    }
                    this.speakPhase(index);
                    if (tip.alternation) {
                        this.speak("" + item.time / 2, false);
                        if (this.isTipMuted) {
                            this.speak(this.getString(2131755604), false);
                        }
                        this.speak(this.getString(2131755714), false);
                    }
                }
            }
        }
    }

    private void speak(String text, boolean interrupt) {
        if (AdHelper.get(this).muted) return;
        Logger2.getInstance().speak(this.getApplicationContext(), text, interrupt);
    }

    private void completeSegment() {
        this.cancelTickTimer();
        PrefsHelper.putBool(this, StringDecoder.decode("", ""), false);
        int pos = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        pos++;
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), pos);
        int count = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        count = count + 1;
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), count);
        final int total = PrefsHelper.getInt(this, StringDecoder.decode("", ""), ExerciseConstants.ITEMS.length);
        if (pos >= total) {
            this.notifyEnabled = PrefsHelper.isNotifyEnabled(this.getApplicationContext());
            if (this.notifyEnabled) {
                ReminderSender.get(this.getApplicationContext()).send(this.getApplicationContext(), 1);
            }
            AdHelper.get(this).event.setElapsed(this.elapsedSeconds * 1000);
            this.saveProgress(this);
            PrefsHelper.putInt(this, StringDecoder.decode("", ""), 0);
            PrefsHelper.putInt(this, StringDecoder.decode("", ""), 0);
            PrefsHelper.putInt(this, StringDecoder.decode("", ""), 5);
            this.sendUpdateBroadcast();
            this.speak(this.getString(2131755799), false);
            if (PrefsHelper.getBool(this, StringDecoder.decode("", ""), false)) {
                ReviewPrompter.showPrompt(this);
            }
            this.stopSelf();
        }
        else {
            this.startNextSegment(true);
            this.saveProgress(this);
            this.saveState();
        }
    }

    private void cancelTickTimer() {
        if (this.tickTimer != null) {
            this.tickTimer.cancel();
            this.tickTimer = null;
        }
    }

    private void cancelTimers() {
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        if (this.elapsedTimer != null) {
            this.elapsedTimer.cancel();
            this.elapsedTimer = null;
        }
    }

    private void handleTick(final int counter) {
        final int sessionMode = this.getSessionMode();
        final int type = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        if (type != 1) {
            if (type == 2) {
                if (counter <= 3) {
                    if (this.isTipMuted) {
                        if (!Logger2.getInstance().isVoiceUnavailable(this.getApplicationContext())) {
                            this.speak("" + counter, false);
                        }
                        else if (PrefsHelper.isNotifyEnabled(this.getApplicationContext())) {
                            ReminderSender.get(this.getApplicationContext()).send(this.getApplicationContext(), 6);
                        }
                        else if (PrefsHelper.isSoundEnabled(this.getApplicationContext()) && !Logger2.isSoundOff()) {
                            ReminderSender.get(this.getApplicationContext()).send(this.getApplicationContext(), 3);
                        }
                    }
                }
                // halfway point of the exercise, rounded to the nearest second
                else if (counter == (int)((PrefsHelper.getInt(this, StringDecoder.decode("", ""), 30) / 2.0f) + 0.5f)) {
                    if (this.isTipMuted && sessionMode > 20) {
                        if (!Logger2.getInstance().isVoiceUnavailable(this.getApplicationContext())) {
                            this.speak(this.getString(2131755801), false);
                        }
                        else if (PrefsHelper.isNotifyEnabled(this.getApplicationContext())) {
                            ReminderSender.get(this.getApplicationContext()).send(this.getApplicationContext(), 5);
                        }
                    }
                }
                if (this.isTipMuted && !Logger2.getInstance().isVoiceUnavailable(this.getApplicationContext()) && counter == 10 && sessionMode > 20) {
                    this.speak(this.getString(2131755727), false);
                }
                int threshold = sessionMode / 3;
                if (threshold > 10) {
                    threshold = 10;
                }
                if (sessionMode - counter == threshold) {
                    this.playTip(this.currentTipAlt, false);
                }
            }
        }
        else {
            final int duration = PrefsHelper.getInt(this, StringDecoder.decode("", ""), this.getSavedProgress());
            if (counter == duration / 2) {
                this.playTip(this.currentTip, false);
            }
            if (!this.isRestDone && counter == duration * 2 / 3) {
                this.announceSegmentStart();
            }
        }
    }

    private void sendUpdateBroadcast() {
        final Intent intent = new Intent(StringDecoder.decode("", ""));
        intent.setPackage(this.getPackageName());
        intent.putExtra(StringDecoder.decode("", ""), 8);
        this.sendBroadcast(intent);
    }

    private void startNextSegment(boolean playCue) {
        PrefsHelper.putBool(this, StringDecoder.decode("", ""), false);
        AdHelper.get(this).event.setElapsed(this.elapsedSeconds * 1000);
        final int pos = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        final List<ExerciseItem> list = this.loadSessionList();
        if (list == null || list.size() == 0 || pos >= list.size()) {
            return;
        }
        ExerciseItem segment = null;
        ExerciseDetail personalData = null;
        if (pos >= 1) {
            segment = list.get(pos - 1);
            if (segment == null) {
                return;
            }
            personalData = LanguageManager.getInstance(this).cache.get(segment.exerciseId);
        }
        final int progressScore = (pos != 0 && !this.isRestDone) ? (personalData != null && personalData.isTimed() ? 10 : this.getSavedProgress()) : PrefsHelper.getReadySeconds(this);
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), progressScore);
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), progressScore);
        PrefsHelper.putInt(this, StringDecoder.decode("", ""), 1);
        if (this.isPaused) {
            this.showNotification();
        }
        this.sendUpdateBroadcast();
        this.startTimers();
        if (!this.isRestDone && pos != 0) {
            this.notifyEnabled = PrefsHelper.isNotifyEnabled(this.getApplicationContext());
            if (this.notifyEnabled && playCue) {
                ReminderSender.get(this.getApplicationContext()).send(this.getApplicationContext(), 1);
            }
            this.speak(this.getString(2131755314), true);
            final StringBuilder versionInfo = new StringBuilder();
            versionInfo.append(this.getSavedProgress());
            versionInfo.append(StringDecoder.decode("", ""));
            Log.e(StringDecoder.decode("", ""), versionInfo.toString());
            if (progressScore <= 10) {
                this.announceSegmentStart();
            }
        }
        else {
            this.tickHandler.sendEmptyMessageDelayed(7, 1000L);
        }
        this.prepareTip(pos);
    }

    public String pickTip(final int index) {
        try {
            int nextIndex;
            // cycle through the tips for a position, starting at a random one
            if (this.tipIndexByPosition.containsKey(index)) {
                final int current = this.tipIndexByPosition.get(index);
                nextIndex = current + 1;
                if (nextIndex >= this.speechTexts.size()) {
                    nextIndex = 0;
                }
            }
            else {
                nextIndex = TimeFormatter.randomIndex(this.speechTexts.size());
            }
            this.tipIndexByPosition.put(index, nextIndex);
            final String raw = this.speechTexts.get(nextIndex);
            return raw.trim();
        }
        catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    protected void playTip(final String text, final boolean conditional) {
        if (AdHelper.get(this).muted) return;
        if (TextUtils.isEmpty(text)) {
            return;
        }
        final boolean enabled = PrefsHelper.getBool(this, StringDecoder.decode("", ""), true);
        if (!enabled) {
            return;
        }
        Logger2.getInstance().speakItem(this, new SpeechItem(text, 1), conditional, null, true);
    }

    public void startTimers() {
        try {
            if (this.countdownTimer == null) {
                this.countdownTimer = new Timer();
            }
            else {
                this.countdownTimer.cancel();
                this.countdownTimer = new Timer();
            }
            this.countdownTimer.schedule(new SecondTickTask(), 1000L, 1000L);
            this.elapsedSeconds = 0;
            if (this.elapsedTimer == null) {
                this.elapsedTimer = new Timer();
            }
            else {
                this.elapsedTimer.cancel();
                this.elapsedTimer = new Timer();
            }
            this.elapsedTimer.schedule(new ElapsedTimerTask(), 1000L, 1000L);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startTickTimer() {
        if (this.tickTimer == null) {
            this.tickTimer = new Timer();
        }
        else {
            this.tickTimer.cancel();
            this.tickTimer = new Timer();
        }
        this.tickTimer.schedule(new CountdownTask(), 500L, 1000L);
    }

    public void startSession() {
        final int sessionMode = PrefsHelper.getInt(this, StringDecoder.decode("", ""), 0);
        switch (sessionMode) {
            case 6: {
                PrefsHelper.putInt(this, StringDecoder.decode("", ""), 1);
                this.startTimers();
                break;
            }
            case 0: {
                if (!this.isRestoring) {
                    int mainWorkoutSec = 0;
                    if (!this.isSpecialMode || this.isForced) {
                        final int savedProgress = DataResetter.getProgressPercent(this, this.stepMode, this.stepCount);
                        if (savedProgress != 100) {
                            mainWorkoutSec = (int)Math.rint((double)PrefsHelper.getInt(this, StringDecoder.decode("", ""), ExerciseConstants.ITEMS.length) * savedProgress / 100.0);
                        }
                    }
                    this.isRestDone = true;
                    PrefsHelper.putInt(this, StringDecoder.decode("", ""), mainWorkoutSec);
                    PrefsHelper.putInt(this, StringDecoder.decode("", ""), 0);
                }
                this.saveState();
                this.startNextSegment(false);
                break;
            }
            case 1:
            case 2: {
                this.startNextSegment(false);
                break;
            }
            case 3: {
                PrefsHelper.putInt(this, StringDecoder.decode("", ""), 1);
                this.startTimers();
                this.sendUpdateBroadcast();
                break;
            }
            case 4: {
                PrefsHelper.putInt(this, StringDecoder.decode("", ""), 2);
                this.startTimers();
                this.sendUpdateBroadcast();
                break;
            }
            case 7: {
                PrefsHelper.putInt(this, StringDecoder.decode("", ""), 2);
                this.startTimers();
                break;
            }
        }
    }

    @Override
    protected void attachBaseContext(final Context base) {
        super.attachBaseContext(AppContextProvider.wrap(base));
    }

    @Override
    public IBinder onBind(final Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsHelper.putServiceState(this, StringDecoder.decode("", ""), 0);
        AdHelper.get(this).paused = false;
        AdHelper.get(this).active = true;
        if (Build.VERSION.SDK_INT >= 34) {
            // 4 = RECEIVER_NOT_EXPORTED
            this.registerReceiver(this.commandReceiver, new IntentFilter(StringDecoder.decode("", "")), 4);
        }
        else {
            this.registerReceiver(this.commandReceiver, new IntentFilter(StringDecoder.decode("", "")));
        }
        this.powerManager = (PowerManager)this.getSystemService(StringDecoder.decode("", ""));
        this.wakeLock = this.powerManager.newWakeLock(1, StringDecoder.decode("", ""));
        this.wakeLock.acquire();
        this.notifyEnabled = PrefsHelper.isNotifyEnabled(this.getApplicationContext());
    }

    @Override
    public void onDestroy() {
        AdHelper.get(this).active = false;
        if (this.commandReceiver != null) {
            this.unregisterReceiver(this.commandReceiver);
        }
        this.cancelTimers();
        this.cancelTickTimer();
        if (this.wakeLock != null) {
            this.wakeLock.release();
            this.wakeLock = null;
        }
        this.powerManager = null;
        PrefsHelper.putServiceState(this, StringDecoder.decode("", ""), 1);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {
        this.stepMode = PrefsHelper.getThemeIndex(this);
        this.stepCount = PrefsHelper.getFontIndex(this);
        this.isSpecialMode = WorkoutHelper.isRelaxCategory(this.stepMode);
        this.hasVoiceCoach = WorkoutHelper.isBodyCategory(this.stepMode);
        if (intent != null) {
            this.isRestoring = intent.getBooleanExtra(EXTRA_RESTORE, false);
            this.isForced = intent.getBooleanExtra(EXTRA_FORCE, false);
        }
        if (!this.isStarted) {
            this.startSession();
            this.isStarted = true;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTaskRemoved(final Intent rootIntent) {
        try {
            final NotificationManager mManager = (NotificationManager)this.getSystemService(StringDecoder.decode("", ""));
            mManager.cancelAll();
            AdHelper.release(this);
            super.onTaskRemoved(rootIntent);
            this.stopSelf();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        catch (Error e2) {
            e2.printStackTrace();
        }
    }

    public class CountdownTask extends TimerTask
    {
        @Override
        public void run() {
            EventBusProvider.getBus().post(new CountdownEvent(CountDownService.this.countdownSeconds));
            if (CountDownService.this.countdownSeconds <= 0) {
                if (CountDownService.this.tickTimer != null) {
                    CountDownService.this.tickTimer.cancel();
                    CountDownService.this.tickTimer = null;
                }
                CountDownService.this.startTimers();
                if ((!CountDownService.this.hasVoiceCoach || CountDownService.this.isTipMuted) && !TextUtils.isEmpty(CountDownService.this.getString(2131755798))) {
                    CountDownService.this.tickHandler.sendEmptyMessageDelayed(21, 1000L);
                }
            }
            else {
                CountDownService.this.speak("" + CountDownService.this.countdownSeconds, true);
            }
            CountDownService.this.countdownSeconds--;
        }
    }

    public class ElapsedTimerTask extends TimerTask
    {
        @Override
        public void run() {
            CountDownService.this.elapsedSeconds++;
        }
    }

    public class SecondTickTask extends TimerTask
    {
        @Override
        public void run() {
            CountDownService.this.updateVoiceFlag();
            if (PrefsHelper.getInt(CountDownService.this, StringDecoder.decode("", ""), 0) == 2) {
                PrefsHelper.putOffset(CountDownService.this, PrefsHelper.getOffset(CountDownService.this) - 1);
            }
            final int remaining = PrefsHelper.getInt(CountDownService.this, StringDecoder.decode("", ""), 0) - 1;
            if (remaining >= 0) {
                PrefsHelper.putInt(CountDownService.this, StringDecoder.decode("", ""), remaining);
            }
            if (remaining <= 0) {
                final int n = PrefsHelper.getInt(CountDownService.this, StringDecoder.decode("", ""), 0);
                switch (n) {
                    default: {
                        break;
                    }
                    case 2: {
                        if (CountDownService.this.isTipMuted || CountDownService.this.hasVoiceCoach) {
                            CountDownService.this.tickHandler.sendEmptyMessageDelayed(4, 100L);
                            break;
                        }
                        break;
                    }
                    case 1: {
                        CountDownService.this.tickHandler.sendEmptyMessageDelayed(3, 100L);
                        break;
                    }
                }
                if (CountDownService.this.countdownTimer != null) {
                    CountDownService.this.countdownTimer.cancel();
                }
            }
            else {
                final Message message = Message.obtain();
                message.what = 0;
                message.arg1 = remaining;
                CountDownService.this.tickHandler.sendMessage(message);
            }
            CountDownService.this.updateReminder(remaining);
            EventBusProvider.getBus().post(new EventRefresh());
        }
    }
}
