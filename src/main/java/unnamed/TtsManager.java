/*
 * TtsManager is a process-wide singleton that wraps Android's TextToSpeech: it creates the engine
 * lazily for the package saved in TtsPrefs and reports progress while the engine starts. During
 * startup a background ProgressRunnable drives a simulated progress dialog until TtsInitListener
 * stops it. The listener then sets locale, rate and pitch on a worker thread, marks
 * TtsEngineManager ready, records voice-data status and finally runs any pendingAction on the UI
 * thread. Engine choice and voice checks go through CHECK_TTS_DATA activities whose results must
 * be fed back through handleActivityResult into handleEngineResult, which stores a JSON voice list
 * and restarts the engine. shutdownTts must precede ensureTts whenever engine or language changes,
 * because ensureTts only builds an engine when tts is null.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TtsManager implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Speaks one sample string off the UI thread and then waits 1.5 s before onPostExecute.
     * showLoading decides whether a loading dialog wraps the task; the DialogCallback argument is
     * not kept.
     */
    private class PlaySampleTask extends AsyncTask<String, Void, Void> {
        private boolean showLoading;

        public PlaySampleTask(TtsManager.DialogCallback dialogCallback, boolean showLoading) {
            this.showLoading = showLoading;
        }

        /**
         * Only objArr[0] is spoken; a null or empty argument array skips speaking but still waits
         * 1.5 s. When the engine is not ready yet, the thread first waits 3 s to give the
         * asynchronous init time, then speaks anyway. The "volume" and "utteranceId" keys are the
         * string values of TextToSpeech.Engine.KEY_PARAM_VOLUME and KEY_PARAM_UTTERANCE_ID.
         */
        protected Void doInBackground(String... objArr) {
            if (objArr != null && objArr.length >= 1) {
                Log.v("testTTS", "doInBackground-" + System.currentTimeMillis());
                // ensureTts may build a new engine from this background thread; it is
                // synchronized, so it cannot race another ensureTts call.
                TextToSpeech ensureTts = TtsManager.this.ensureTts();
                if (ensureTts == null || !TtsEngineManager.getInstance().isReady(TtsManager.this.context)) {
                    try {
                        Thread.sleep(3000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    // The deprecated HashMap form of speak takes string values, so the float
                    // volume is turned into text, e.g. 0.8f becomes "0.8".
                    sb.append(TtsManager.volume);
                    HashMap hashMap = new HashMap();
                    hashMap.put("volume", sb.toString());
                    hashMap.put("utteranceId", objArr[0]);
                    // Queue mode 0 is TextToSpeech.QUEUE_FLUSH: anything already queued is dropped
                    // in favour of the sample.
                    ensureTts.speak(objArr[0], 0, hashMap);
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("");
                    sb2.append(TtsManager.volume);
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("volume", sb2.toString());
                    hashMap2.put("utteranceId", objArr[0]);
                    ensureTts.speak(objArr[0], 0, hashMap2);
                    Log.v("TTSInit", "speak test tts text:" + objArr[0]);
                }
            }
            try {
                // speak only queues the text, so this fixed pause keeps the loading dialog up for
                // at least 1.5 s while playback runs on independently.
                Thread.sleep(1500);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
            Log.v("testTTS", "doInBackground--" + System.currentTimeMillis());
            return null;
        }

        /**
         * With showLoading, closing the loading dialog is followed by the fail dialog, whose
         * second button leads into the not-hear help flow.
         */
        protected void onPostExecute(Void voidR) {
            if (this.showLoading) {
                TtsManager.this.hideLoading();
                TtsManager.this.showFailDialog(null);
            }
            Log.v("testTTS", "hideLoading");
        }

        /**
         * Runs on the UI thread before doInBackground, so the loading dialog is shown before any
         * waiting starts.
         */
        protected void onPreExecute() {
            Log.v("testTTS", "showLoading");
            if (this.showLoading) {
                TtsManager.this.showLoading();
            }
        }
    }

    // Advances a simulated progress bar in the init dialog while the engine starts up.
    private class ProgressRunnable implements Runnable {
        private final int maxProgress;
        /**
         * Last value published by the slow phase; the finishing phase splits 100 - lastProgress
         * into quarters. Example: stopped at 40 gives steps of 15, so 55, 70, 85, then 100.
         */
        private int lastProgress;

        public ProgressRunnable() {
            this.maxProgress = 80;
            this.progress = 0;
            this.lastProgress = 0;
            this.stopRequested = false;
        }
        /**
         * Incremented only by the progress thread and read by the runnables it posts to the UI
         * thread.
         */
        private int progress;

        /**
         * Volatile because setStopped is called from the init listener's worker thread, the UI
         * thread and shutdownTts, while run reads it on the progress thread.
         */
        private volatile boolean stopRequested;

        public void setStopped(boolean z) {
            this.stopRequested = z;
        }

        /**
         * The slow phase adds one per pass and sleeps 1 s below 20, 1.5 s from 20 to 39, 2 s from
         * 40 to 59 and 2.5 s from 60, so reaching 80 unaided takes about 19 + 30 + 40 + 52.5 =
         * 141.5 s. At 80 it jumps straight to 100; a stop request instead plays the four-step
         * finish. In both cases the dialog is then closed.
         */
        public void run() {
            try {
                // Checked only once at entry; later interrupts surface as InterruptedException
                // from sleep.
                if (!Thread.currentThread().isInterrupted()) {
                    while (true) {
                        boolean z;
                        if (this.progress >= 80) {
                            z = true;
                        } else {
                            z = false;
                        }
                        if (z || this.stopRequested) {
                            // Four quick steps of 100 ms each. With integer division, stopping at
                            // 37 gives steps of 15: 52, 67, 82, then a forced 100.
                            if (this.stopRequested) {
                                for (int i = 0; i < 4; i++) {
                                    if (i < 3) {
                                        this.progress += (100 - this.lastProgress) / 4;
                                    } else {
                                        this.progress = 100;
                                    }
                                    // The activity is looked up again on each step because the
                                    // weak reference may clear; without one the UI update is
                                    // skipped but the timing continues.
                                    Activity activity = TtsManager.this.getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                ProgressRunnable.this.getOuter().updateProgress(ProgressRunnable.this.progress);
                                            }
                                        });
                                    }
                                    Thread.sleep(100);
                                }
                            }
                            DebugLog.debug("--fakeprogress set 100--" + TtsManager.this.context);
                            // updateProgress posts to the UI thread itself, so calling it from
                            // this background thread is allowed.
                            TtsManager.this.updateProgress(100);
                            // The dialog is closed on both outcomes, whether the engine init
                            // succeeded or the 80 cap was reached first.
                            TtsManager.this.dismissInitDialog();
                            return;
                        }
                        this.progress++;
                        if (this.progress < 20) {
                            Thread.sleep(1000L);
                        } else if (this.progress >= 20 && this.progress < 40) {
                            Thread.sleep(1500);
                        } else if (this.progress >= 40 && this.progress < 60) {
                            Thread.sleep(2000L);
                        } else {
                            Thread.sleep(2500);
                        }
                        Activity activity2 = TtsManager.this.getActivity();
                        if (activity2 != null) {
                            activity2.runOnUiThread(new Runnable() {
                                public void run() {
                                    ProgressRunnable.this.getOuter().updateProgress(ProgressRunnable.this.progress);
                                }
                            });
                        }
                        // Keeps lastProgress equal to the latest published value, which is where
                        // the finishing phase starts from.
                        this.lastProgress = this.progress;
                    }
                }
            } catch (InterruptedException e) {
                // Restores the interrupt flag and ends without the finish steps, so whoever
                // interrupts must close the dialog.
                Thread.currentThread().interrupt();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        /**
         * Lets the anonymous UI runnables reach the enclosing TtsManager.
         */
        final TtsManager getOuter() {
            return TtsManager.this;
        }
    }

    /**
     * Engine init callback. It moves all work to a new thread, so the locking and engine queries
     * below never run inside the callback.
     */
    private class TtsInitListener implements OnInitListener {
        private TtsInitListener() {
        }

        /**
         * Status 0 is TextToSpeech.SUCCESS. On success the saved language is tried, then English,
         * and otherwise the engine is shut down. On failure the engine is shut down and retried
         * once through a data check and a fresh init. Every path ends by setting initDone and
         * running pendingAction on the UI thread.
         */
        public void onInit(final int i) {
            new Thread(new Runnable() {
                public void run() {
                    // Stopping the simulated progress first lets its short finishing animation run
                    // while the engine is configured.
                    if (TtsManager.this.progressRunnable != null) {
                        TtsManager.this.progressRunnable.setStopped(true);
                    }
                    String string;
                    if (i == 0) {
                        try {
                            if (TtsManager.this.tts != null) {
                                string = TtsPrefs.INSTANCE.getLanguage();
                                Locale parseLocale = LocaleUtils.parseLocale(TtsManager.this.context, string);
                                // Shares the lock with shutdownTts, so the engine cannot be
                                // stopped and released while its language, rate and pitch are
                                // being set.
                                synchronized (TtsManager.this.lock) {
                                    int isLanguageAvailable = TtsManager.this.tts.isLanguageAvailable(parseLocale);
                                    // 0, 1 and 2 are LANG_AVAILABLE, LANG_COUNTRY_AVAILABLE and
                                    // LANG_COUNTRY_VAR_AVAILABLE; the negative results for missing
                                    // data or no support fall through to English.
                                    if (isLanguageAvailable == 0 || isLanguageAvailable == 1 || isLanguageAvailable == 2) {
                                        Logger2.getInstance().notifyListener("TTS1_init", "locale=" + parseLocale);
                                        TtsManager.this.tts.setLanguage(parseLocale);
                                        // 0.9 is slightly slower than the engine's normal rate of
                                        // 1.0.
                                        TtsManager.this.tts.setSpeechRate(0.9f);
                                        TtsManager.this.tts.setPitch(1.0f);
                                        // Passing true marks the engine ready for the isReady
                                        // checks in the speak paths; ensureTts and shutdownTts
                                        // pass false.
                                        TtsEngineManager.getInstance().init(TtsManager.this.context, true);
                                        // For this engine package, a usable saved locale is taken
                                        // to mean its voice data is present, so the not-installed
                                        // flag is cleared.
                                        if (TextUtils.equals(TtsManager.getSavedEngine(TtsManager.this.context), "com.samsung.SMT")) {
                                            TtsPrefs.INSTANCE.setDataNotInstalled(false);
                                        }
                                        DebugLog.info("init success currentLocale=" + parseLocale + ",voice_language=" + string);
                                    } else {
                                        isLanguageAvailable = TtsManager.this.tts.isLanguageAvailable(Locale.ENGLISH);
                                        if (isLanguageAvailable == 0 || isLanguageAvailable == 1 || isLanguageAvailable == 2) {
                                            Logger2.getInstance().notifyListener("TTS1_init", "locale=" + Locale.ENGLISH);
                                            TtsManager.this.tts.setLanguage(Locale.ENGLISH);
                                            TtsManager.this.tts.setSpeechRate(0.9f);
                                            TtsManager.this.tts.setPitch(1.0f);
                                            TtsEngineManager.getInstance().init(TtsManager.this.context, true);
                                            DebugLog.info("init success currentLocale=" + Locale.ENGLISH + ",voice_language=" + string);
                                        } else {
                                            DebugLog.info("init fail currentLocale=" + parseLocale + ",voice_language=" + string);
                                            Logger2.getInstance().notifyListener("TTS1_init", "fail");
                                            // Neither locale is usable, so the engine is released
                                            // and tts becomes null.
                                            TtsManager.this.shutdownTts();
                                        }
                                        // In this fallback branch the same engine package is
                                        // flagged as missing data even when English worked.
                                        if (TextUtils.equals(TtsManager.getSavedEngine(TtsManager.this.context), "com.samsung.SMT")) {
                                            TtsPrefs.INSTANCE.setDataNotInstalled(true);
                                        }
                                    }
                                }
                                DebugLog.info("TTSInit End time=" + System.currentTimeMillis());
                                // Reports whole seconds since ensureTts recorded initStartTime;
                                // integer division turns 4700 ms into 4.
                                Logger2.getInstance().notifyListener("TTS1_init_time", "" + ((System.currentTimeMillis() - TtsManager.this.initStartTime) / 1000L));
                            } else {
                                Logger2.getInstance().notifyListener("TTS1_init_fail", "tts=null");
                            }
                            // For this other engine package, the active voice's features are
                            // scanned for a "notInstalled" marker and the scan stops at the first
                            // match.
                            if (TextUtils.equals(TtsManager.getSavedEngine(TtsManager.this.context), "com.google.android.tts")) {
                                TextToSpeech currentTts = TtsManager.this.tts;
                                if (currentTts != null) {
                                    Voice voice = currentTts.getVoice();
                                    if (voice != null) {
                                        Set<String> features = voice.getFeatures();
                                        if (features != null) {
                                            boolean notInstalled = false;
                                            Iterator<String> it2 = features.iterator();
                                            while (it2.hasNext()) {
                                                String feature = it2.next();
                                                if (feature != null && feature.contains("notInstalled")) {
                                                    notInstalled = true;
                                                    break;
                                                }
                                            }
                                            if (notInstalled) {
                                                TtsPrefs.INSTANCE.setDataNotInstalled(true);
                                                // Runs on the worker thread; showNotFoundWizard
                                                // starts the activity only when an activity is held
                                                // and the pref allows it.
                                                TtsManager.this.showNotFoundWizard();
                                            } else {
                                                TtsPrefs.INSTANCE.setDataNotInstalled(false);
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception here is only logged; initDone and the pending action
                            // below still run.
                            Logger2.getInstance().notifyListener("TTS1_init_fail", e.getClass() + " " + e.getMessage());
                        }
                    } else {
                        try {
                            // initRetries starts at 0 and is only incremented in this class, so
                            // only the first failed init triggers a retry; later failures just
                            // log.
                            TtsManager.this.shutdownTts();
                            if (TtsManager.this.initRetries < 1) {
                                // checkEngineData with first=false launches the data check with
                                // request code 1003. setActivityClassAndInit(null) keeps the
                                // stored activity class and calls ensureTts again while an engine
                                // is saved.
                                TtsManager.this.checkEngineData(TtsManager.this.getActivity(), TtsPrefs.INSTANCE.getEngine(), false);
                                TtsManager.this.setActivityClassAndInit(null);
                                TtsManager.this.initRetries = TtsManager.this.initRetries + 1;
                            }
                            string = "status=" + i;
                            Logger2.getInstance().notifyListener("TTS1init_fail", string);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Set on every outcome, success or failure, before the UI-thread step.
                    TtsManager.this.initDone = true;
                    Activity activity = TtsManager.this.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                // While the engine is not marked ready, this also stops a progress
                                // runnable that the retry's ensureTts may have just started.
                                if (!TtsManager.this.engineReady && TtsManager.this.progressRunnable != null) {
                                    TtsManager.this.progressRunnable.setStopped(true);
                                }
                                // Runs on the UI thread, e.g. the sample queued by playSampleText,
                                // which clears pendingAction itself.
                                TtsManager.this.runPendingAction();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    public interface DialogCallback {
    }

    /**
     * One-shot work run after engine init finishes; the implementation is expected to clear
     * pendingAction when it runs.
     */
    public interface PendingAction {
        void perform();
    }

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static TtsManager instance;
    /**
     * Read once when the class loads and passed as the volume parameter on every speak;
     * TextToSpeech expects it in the range 0 to 1.
     */
    private static float volume = TtsPrefs.INSTANCE.getVolume();
    /**
     * Written by the utterance callbacks on the engine's thread and read through isSpeaking, hence
     * volatile.
     */
    private static volatile boolean speaking ;
    private final int mode;
    /**
     * Guards engine configuration in the init listener and engine teardown in shutdownTts;
     * ensureTts synchronizes on the instance instead.
     */
    private final Object lock;
    /**
     * Counts speak failures since the last success, allowing one recovery attempt until a
     * successful speak sets it back to 0.
     */
    private int errorCount;
    private long initStartTime;
    /**
     * Weak, so the singleton does not keep a finished Activity alive; replaced whenever
     * updateContext receives an Activity.
     */
    private WeakReference<Activity> activityRef;
    /**
     * Screen opened by the no-TTS dialog buttons; only a non-null argument to
     * setActivityClassAndInit changes it.
     */
    private Class<?> activityClass ;
    /**
     * Init progress dialog; created, updated and dismissed only inside runnables posted to the UI
     * thread.
     */
    AlertDialog dialog;
    private ProgressRunnable progressRunnable;
    public PendingAction pendingAction;
    /**
     * Always the application context after updateContext, so it is safe to keep in the singleton.
     */
    public Context context;
    public int initRetries;
    public Locale language;
    /**
     * True only while a granted audio focus request has not been abandoned.
     */
    private boolean audioFocusHeld ;
    /**
     * When true, speak calls skip the engine (speakWithCallback passes the text to its callback)
     * and playSampleText does nothing.
     */
    boolean disabled ;
    private AudioManager audioManager;
    public TextToSpeech tts;
    private Thread progressThread;
    private ProgressDialog loadingDialog;
    /**
     * Cleared before each speak; onDone abandons audio focus only while it is false.
     */
    private volatile boolean interrupted ;
    public boolean ready ;
    /**
     * Set once an engine has been chosen or checked; afterwards showLoading does nothing,
     * ensureTts skips the init progress dialog, and handleActivityResult skips the no-TTS dialog.
     */
    public volatile boolean engineReady;
    public volatile boolean initDone;

  /**
   * Reached only through getInstance. updateContext must run first because Preferences.init and
   * getSystemService both use this.context.
   */
  private TtsManager(Context context) {
      this.language = Locale.getDefault();
      this.lock = new Object();
      this.activityClass = null;
      this.activityRef = null;
      this.ready = true;
      this.errorCount = 0;
      this.mode = 1;
      this.interrupted = false;
      this.engineReady = false;
      this.initDone = false;
      this.initRetries = 0;
      this.audioFocusHeld = false;
      this.disabled = false;
      updateContext(context);
      Preferences.init(this.context);

      try {
          // "audio" is Context.AUDIO_SERVICE; a failure is only logged and leaves audioManager
          // null.
          this.audioManager = (AudioManager) this.context.getSystemService("audio");
      } catch (Exception e) {
          e.printStackTrace();
      } catch (Error error) {
          error.printStackTrace();
      }
  }

    /**
     * Linear scan returning the first entry whose non-empty name equals value, e.g. "x" against
     * names ["", "x"] returns the second. An empty value or an empty list gives null; the list
     * itself must not be null.
     */
    public static TextToSpeech.EngineInfo findEngineByName(String value, List<TextToSpeech.EngineInfo> list) {
        if (!TextUtils.isEmpty(value) && list.size() >= 1) {
            for (TextToSpeech.EngineInfo engineInfo : list) {
                if (!(TextUtils.isEmpty(engineInfo.name) || !value.equals(engineInfo.name))) {
                    return engineInfo;
                }
            }
        }
        return null;
    }

    /**
     * Handles a CHECK_TTS_DATA result; resultCode 1 is CHECK_VOICE_DATA_PASS. It builds a
     * de-duplicated JSON array of available voices. In walk mode (openTTSInstall, from request
     * code 1002) the current engine in TtsEngineManager's list must cover the device language and
     * not be the remembered fallback package. Otherwise the next engine's check is launched and
     * its result comes back here. On success the list is stored, the engine marked ready and
     * restarted.
     */
    private boolean handleEngineResult(Activity activity, int resultCode, Intent intent, boolean openTTSInstall) {
        JSONObject jsonObject = new JSONObject();
        TextToSpeech.EngineInfo engineInfo = null;
        boolean success = false;
        if (resultCode == 1) {
            // The force-default pref turns walk mode off, so any voice list from the checked
            // engine counts as success.
            if (TtsPrefs.INSTANCE.isForceDefault()) {
                openTTSInstall = false;
            }
            // The engine currently being walked; it stays null when walk mode is off or the index
            // is past the end.
            if (openTTSInstall && TtsEngineManager.getInstance().index < TtsEngineManager.getInstance().engines.size()) {
                engineInfo = TtsEngineManager.getInstance().engines.get(TtsEngineManager.getInstance().index);
            }
            // "availableVoices" is TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES. Without it the
            // method returns false before writing any pref.
            ArrayList<String> languageSet = (ArrayList<String>) intent.getSerializableExtra("availableVoices");
            if (languageSet == null)
                return success;
            JSONArray jSONArray = new JSONArray();
            Locale deviceLocale = activity.getResources().getConfiguration().locale;
            boolean deviceLanguageFound = false;
            // An entry is skipped when one with the same parts already exists, so ["en-US",
            // "en-US", "en-GB", "fr"] becomes ["en-US", "en-GB", "fr"]. Tags of different lengths,
            // like "en" and "en-US", are both kept, and for longer tags only the first two parts
            // are compared.
            for (String language : languageSet) {
                if (language != null) {
                    String[] languageSplit = language.split("-");
                    // Only two-part tags are tested, by display name of the language part, so
                    // "en-US" matches a device locale of en_GB since both display as English.
                    if (openTTSInstall && languageSplit != null && languageSplit.length == 2) {
                        Locale locale = new Locale(languageSplit[0]);
                        if (deviceLocale != null && TextUtils.equals(deviceLocale.getDisplayLanguage(), locale.getDisplayLanguage())) {
                            deviceLanguageFound = true;
                        }
                    }
                    boolean hasLanguage = false;
                    int i = 0;
                    while (i < jSONArray.length()) {
                        try {
                            String[] existingLanguageSplit = jSONArray.getString(i).split("-");
                            if (existingLanguageSplit.length == languageSplit.length) {
                                if (existingLanguageSplit.length == 1) {
                                    if (existingLanguageSplit[0].equals(languageSplit[0])) {
                                        hasLanguage = true;
                                        break;
                                    }
                                } else if (existingLanguageSplit.length > 1 && existingLanguageSplit[0].equals(languageSplit[0]) && existingLanguageSplit[1].equals(languageSplit[1])) {
                                    hasLanguage = true;
                                    break;
                                }
                            }
                            i++;
                        } catch (Exception e) {
                            // A read failure ends the comparison for this entry, which is then
                            // added as new.
                            e.printStackTrace();
                            break;
                        }
                    }
                    if (!hasLanguage) {
                        jSONArray.put(language);
                    }
                }
            }
            // Walk mode fails when the device language is missing, no engine is known, or the
            // engine is the fallback package; with walk mode off the result is always success.
            if (openTTSInstall && (!deviceLanguageFound || engineInfo == null || TextUtils.equals(engineInfo.name, "com.svox.pico"))) {
                // The fallback package that does cover the device language is not accepted at
                // once; its label and voices are kept as a last resort for the end of the walk.
                if (!(!deviceLanguageFound || engineInfo == null || !TextUtils.equals(engineInfo.name, "com.svox.pico"))) {
                    TtsEngineManager.getInstance().picoFound = true;
                    TtsEngineManager.getInstance().picoLabel = engineInfo.label;
                    TtsEngineManager.getInstance().picoVoices = jSONArray;
                }
            } else {
                success = true;
            }

            if (!success) {
                // More engines remain: the next one's check is launched with request code 1002 and
                // this call returns false; its result re-enters this method later.
                if (TtsEngineManager.getInstance().index < TtsEngineManager.getInstance().engines.size() - 1) {
                    TtsEngineManager.getInstance().index= TtsEngineManager.getInstance().index+1;
                    openCheckData(activity, TtsEngineManager.getInstance().engines.get(TtsEngineManager.getInstance().index).name, true, true);
                } else if (TtsEngineManager.getInstance().index == TtsEngineManager.getInstance().engines.size() - 1) {
                    // At the last engine the remembered fallback is accepted. The last engine's
                    // EngineInfo is renamed and relabelled in place, so the logging below records
                    // the fallback.
                    if (TtsEngineManager.getInstance().picoFound) {
                        success = true;
                        jSONArray = TtsEngineManager.getInstance().picoVoices;
                        if (engineInfo != null) {
                            engineInfo.name = "com.svox.pico";
                            engineInfo.label = TtsEngineManager.getInstance().picoLabel;
                        }
                    } else {
                        // No engine qualified: the walk state is cleared, the system default
                        // engine is reported, and the not-hear dialog is shown only the first
                        // time, tracked by the noEngine pref.
                        TtsEngineManager.getInstance().index = 0;
                        TtsEngineManager.getInstance().engines.clear();
                        // A temporary engine with no listener is used only to list engines and
                        // read the default, then released.
                        TextToSpeech originalTts = new TextToSpeech(activity, null);
                        List<TextToSpeech.EngineInfo> engines = originalTts.getEngines();
                        Logger2.getInstance().useEngine(activity, findEngineByName(originalTts.getDefaultEngine(), engines));
                        originalTts.shutdown();
                        if (!TtsPrefs.INSTANCE.isNoEngine()) {
                            Logger2.getInstance().notifyListener("TTS1_set_default_engine", "no_avilable_engine");
                            TtsManager.getInstance(activity).showNotHearDialog(null);
                            TtsPrefs.INSTANCE.setNoEngine(true);
                        }
                    }
                }
            }
            // Returning here also skips setVoiceData, so the previously stored voice data stays as
            // it was.
            if (!success) {
                return false;
            }
            try {
                jsonObject.put("result", "success");
                jsonObject.put("data", jSONArray.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            if (engineInfo != null) {
                Logger2.getInstance().notifyListener("TTS1_set_default_engine", engineInfo.name);
            }
            Logger2.getInstance().useEngine(activity, engineInfo);
            // The old engine is released and engineReady set before ensureTts, so the new engine
            // starts without the init progress dialog.
            shutdownTts();
            TtsManager.getInstance(activity).engineReady = true;
            ensureTts();
        } else {
            try {
                jsonObject.put("result", "failed");
            } catch (JSONException e3) {
                e3.printStackTrace();
            }
        }
        // Stored as {"result":"success","data":"[...]"} with the array kept as a string, which
        // showLanguageDialog parses again, or as {"result":"failed"}.
        TtsPrefs.INSTANCE.setVoiceData(jsonObject.toString());
        return success;
    }

    /**
     * Every call also refreshes the stored context, and the activity when one is passed, so
     * dialogs attach to the most recent caller's screen.
     */
    public static synchronized TtsManager getInstance(Context context) {
        if (instance == null) {
            instance = new TtsManager(context);
        }
        instance.updateContext(context);
        return instance;
    }

    public static String getEngineName(Context context) {
        return TtsPrefs.INSTANCE.getLabel();
    }

    /**
     * The saved engine package; an empty value means no engine chosen, which
     * setActivityClassAndInit answers with the engine chooser.
     */
    public static String getSavedEngine(Context context) {
        return TtsPrefs.INSTANCE.getEngine();
    }

    /**
     * Null when no Activity was ever passed or it has been garbage collected.
     */
    private Activity getActivity() {
        return (this.activityRef == null || this.activityRef.get() == null) ? null : (Activity) this.activityRef.get();
    }

    public static String getLanguageCode(Context context) {
        return TtsPrefs.INSTANCE.getLanguage();
    }

    /**
     * Builds a temporary engine only to list installed engines; true when at least one exists. It
     * is released before returning.
     */
    public static boolean hasTtsEngine(Context context) {
        TextToSpeech originalTts = new TextToSpeech(context, null);
        List<TextToSpeech.EngineInfo> engines = originalTts.getEngines();
        boolean success = true;
        if (engines == null || engines.size() == 0) {
            success = false;
        }
        originalTts.shutdown();
        return success;
    }

    public static boolean isSpeaking() {
        return speaking;
    }

    /**
     * Targets the saved engine package. 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, needed because
     * the context may not be an Activity.
     */
    public static void openTtsDataInstaller(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
            intent.setPackage(TtsPrefs.INSTANCE.getEngine());
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries the store app first; any failure retries the same search URL without a package so any
     * app that handles it can open it.
     */
    public static void openTtsInPlayStore(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://play.google.com/store/search?q=text to speech"));
            intent.setFlags(268435456);
            intent.setPackage("com.android.vending");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.VIEW");
                intent2.setData(Uri.parse("https://play.google.com/store/search?q=text to speech"));
                intent2.setFlags(268435456);
                context.startActivity(intent2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * A device without this settings screen only logs the exception.
     */
    public static void openTtsSettings(Context context) {
        try {
            Intent intent = new Intent();
            intent.setAction("com.android.settings.TTS_SETTINGS");
            intent.setFlags(268435456);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** The Google engine lacks its voice data: the install wizard is offered, twice at most. */
    private void showNotFoundWizard() {
        Activity activity = getActivity();
        if (activity != null && !TtsPrefs.INSTANCE.isShownEnough()) {
            activity.startActivity(new Intent(activity, com.google.android.ui.TTSNotFoundActivity.class));
        }
    }

    /**
     * Called on the UI thread after engine init; the action clears the field itself when it runs.
     */
    private void runPendingAction() {
        if (this.pendingAction != null) {
            this.pendingAction.perform();
        }
    }

    /**
     * Offers two paths: a store search for more engines, and the engine chooser. It is shown only
     * from an AppCompatActivity, since the dialog needs its fragment manager.
     */
    private void showNotHearDialog(DialogCallback dialogCallback) {
        try {
            NotHearDialog notHearDialog = new NotHearDialog();
            notHearDialog.setMoreEnginesListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Logger2.getInstance().notifyListener("TTS1_not_hear_voice", "click_more_tts_engine");
                    TtsManager.openTtsInPlayStore(TtsManager.this.context);
                }
            });
            notHearDialog.setChooseEngineListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Logger2.getInstance().notifyListener("TTS1_not_hear_voice", "click_choose_tts_engine");
                    TtsManager.this.showEngineDialog(TtsManager.this.context);
                }
            });
            Activity activity = getActivity();
            if (activity != null && activity instanceof AppCompatActivity) {
                notHearDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "TTSLibNotHearDialog");
            }
        } catch (Exception e) {
            // the dialog is optional; failures to show it are ignored
        }
    }

    /**
     * Does nothing unless the audio-focus pref is on. The request uses stream 3 (STREAM_MUSIC)
     * with gain 3 (AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) and counts as held only on result 1
     * (AUDIOFOCUS_REQUEST_GRANTED). A repeat gain while held, or a release while not held, is
     * ignored.
     */
    private void setAudioFocus(boolean focusGained) {
        boolean needsFocus = true;
        if (TtsPrefs.INSTANCE.isAudioFocusEnabled()) {
            if (focusGained && !this.audioFocusHeld) {
                if (this.audioManager.requestAudioFocus(this, 3, 3) != 1)
                    needsFocus = false;
                this.audioFocusHeld = needsFocus;
            } else if (!focusGained && this.audioFocusHeld) {
                this.audioManager.abandonAudioFocus(this);
                this.audioFocusHeld = false;
            }
        }
    }

    /**
     * Posted to the UI thread, where any earlier init dialog is dismissed first; the new one is
     * shown only if the activity is not finishing and can be left only by its Cancel button.
     */
    private void showInitDialog() {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    dismissInitDialog();
                    try {
                        dialog = new AlertDialog.Builder(activity).setTitle(StringResources.initDialogTitle).setView(LayoutResources.initProgressDialog).setPositiveButton(StringResources.cancel, new OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Cancel tears down directly instead of through shutdownTts.
                                // Interrupting the progress thread ends it without its own finish
                                // steps.
                                if (tts != null) {
                                    tts.shutdown();
                                    tts = null;
                                }
                                if (progressThread != null) {
                                    progressThread.interrupt();
                                    progressThread = null;
                                }
                                Logger2.getInstance().notifyListener("TTS1_init_dialog", "click_Cancel");
                            }
                        }).setCancelable(false).create();
                        if (!activity.isFinishing()) {
                            dialog.show();
                            Logger2.getInstance().notifyListener("TTS1_init_dialog", "pop");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shown at most once until resetTtsSettings clears the pref. The pref is set before the
     * activity check, so a call with no activity still uses up the one showing.
     */
    private void showInstallDataDialog(final String engine) {
        if (!TtsPrefs.INSTANCE.isInstallDialogShown()) {
            TtsPrefs.INSTANCE.setInstallDialogShown(true);
            final Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        Builder builder = new Builder(activity);
                        builder.setMessage(StringResources.installVoiceDataMessage);
                        builder.setPositiveButton(StringResources.installVoiceData, new OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                TtsManager.openTtsDataInstaller(activity);
                                if (TextUtils.equals(engine, "com.samsung.SMT")) {
                                    // For this engine package, clearing the stored voice data
                                    // makes ensureVoiceData run the data check again on its next
                                    // call.
                                    TtsPrefs.INSTANCE.setVoiceData("");
                                }
                            }
                        });
                        builder.setNegativeButton(StringResources.cancel, new OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create();
                        try {
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Updates the bar and its label only while the init dialog is showing; "%1d/%2d" are minimum
     * widths, so value 5 with max 100 reads "5/100".
     */
    private void updateProgress(final int value) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        ProgressBar progressBar = (ProgressBar) dialog.findViewById(IdResources.initProgressBar);
                        progressBar.setProgress(value);
                        ((TextView) dialog.findViewById(IdResources.initProgressText)).setText(String.format("%1d/%2d", new Object[]{Integer.valueOf(value), Integer.valueOf(progressBar.getMax())}));
                    }
                }
            });
        }
    }

    public static void clearVoiceLanguage(Context context) {
        TtsPrefs.INSTANCE.setLanguage("");
    }

    public static void clearVoiceLanguageSetting(Context context) {
        TtsPrefs.INSTANCE.setLanguage("");
    }

    /**
     * Returns to first-run state: with the engine and label empty, the next
     * setActivityClassAndInit opens the engine chooser and the install dialog may show again.
     */
    public static void resetTtsSettings(Context context) {
        TtsPrefs.INSTANCE.setInstallDialogShown(false);
        TtsPrefs.INSTANCE.setFallback(false);
        TtsPrefs.INSTANCE.setVoiceData("");
        TtsPrefs.INSTANCE.setNoEngine(false);
        TtsPrefs.INSTANCE.setEngine("");
        TtsPrefs.INSTANCE.setLabel("");
        clearVoiceLanguageSetting(context);
    }

    /**
     * Posted to the UI thread, and the dialog is dismissed only while it is showing, so calling
     * this when no init dialog exists does nothing.
     */
    private void dismissInitDialog() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            DebugLog.debug("--fakeprogress set 100 3--");
                            dialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Builds an engine only when none exists and one is saved; with no saved engine it returns
     * null. TtsEngineManager is first marked not ready, and the returned engine stays unusable
     * until onInit, which is why callers also check isReady. The init dialog and progress thread
     * start only before engineReady. It always hides the loading dialog.
     */
    public synchronized TextToSpeech ensureTts() {
        if (this.tts == null) {
            Logger2.getInstance().notifyListener("TTS1_init", "start");
            this.initStartTime = System.currentTimeMillis();
            TtsEngineManager.getInstance().init(this.context, false);
            String tttEngine = TtsPrefs.INSTANCE.getEngine();
            if (!TextUtils.isEmpty(tttEngine)) {
                if (!this.engineReady) {
                    showInitDialog();
                    this.progressRunnable = new ProgressRunnable();
                    this.progressThread = new Thread(this.progressRunnable);
                    this.progressThread.start();
                }
                // The three-argument constructor binds to the saved engine package instead of the
                // system default.
                this.tts = new TextToSpeech(this.context, new TtsInitListener(), tttEngine);
            }
        }
        hideLoading();
        return this.tts;
    }

    /**
     * Runs the walk-mode data check (request code 1002) only when no voice data is stored; an
     * empty saved engine makes openCheckData use the first installed one.
     */
    public void ensureVoiceData(Activity context) {
        if (TextUtils.isEmpty(TtsPrefs.INSTANCE.getVoiceData())) {
            openCheckData(context, TtsPrefs.INSTANCE.getEngine(), true, true);
        }
    }

    /**
     * Clears the reference after dismissing so showLoading can create a fresh dialog; exceptions
     * from a torn-down window are only logged.
     */
    protected void hideLoading() {
        try {
            Log.v("testTTS", "hideLoading indeterminateProgressDialog != null ?" + (this.loadingDialog != null));
            if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
                Log.v("testTTS", "hideLoading indeterminateProgressDialog.isShowing() ?" + this.loadingDialog.isShowing());
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null class keeps the one already stored. The loading dialog shown here is hidden again at
     * the end of ensureTts or showEngineDialog.
     */
    public void setActivityClassAndInit(Class<?> cls) {
        String engine = TtsPrefs.INSTANCE.getEngine();
        if (cls != null) {
            this.activityClass = cls;
        }
        showLoading();
        DebugLog.info("start initTTS: " + engine);
        if (this.engineReady || !TextUtils.isEmpty(engine)) {
            ensureTts();
        } else {
            showEngineDialog(this.context);
        }
    }

    /**
     * Sets engineReady first, so the init that follows shows no loading or progress dialogs.
     * Choosing an engine resets the session and language, saves the engine and checks its data
     * with request code 1003. That code leaves walk mode off, so any passing voice list is
     * accepted.
     */
    public void showEngineDialog(final Context aContext) {
        getInstance(aContext).engineReady = true;
        TextToSpeech tts = new TextToSpeech(aContext, null);
        final List<TextToSpeech.EngineInfo> engines = tts.getEngines();
        int engineCount = engines.size();
        if (engineCount > 0) {
            String[] levels = new String[engineCount];
            for (int iEngine = 0; iEngine < engineCount; iEngine++) {
                levels[iEngine] = engines.get(iEngine).label;
            }
            final Activity activity = getActivity();
            if (activity != null) {
                try {
                    Builder builder = new Builder(activity);
                    builder.setTitle(StringResources.chooseEngineTitle);
                    builder.setSingleChoiceItems(levels, -1, new OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            TextToSpeech.EngineInfo engine = engines.get(i);
                            String oldEngine = TtsPrefs.INSTANCE.getEngine();
                            Logger2.getInstance().notifyListener("TTS1_tts_change", "TTS Engine change from=" + oldEngine + ",to=" + engine.name);
                            TtsManager.this.shutdownTts();
                            TtsSessionManager.getSession(aContext).reset();
                            TtsManager.clearVoiceLanguage(aContext);
                            TtsPrefs.INSTANCE.setLabel(engine.label);
                            TtsPrefs.INSTANCE.setEngine(engine.name);
                            TtsPrefs.INSTANCE.setEngineSelected(true);
                            Logger2.getInstance().notifyListener("TTS1_user_choose_engine", engine.name);
                            // With engineReady already true this only closes an open loading
                            // dialog.
                            TtsManager.this.showLoading();
                            TtsManager.this.checkEngineData(activity, engine.name, false);
                            dialogInterface.dismiss();
                        }
                    });
                    builder.create();
                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The engine list was read before shutdown, so the click handler can still use it.
        tts.shutdown();
        hideLoading();
    }

    /**
     * An Activity replaces the weak reference; any other context keeps the previous activity. Only
     * the application context is stored.
     */
    public void updateContext(Context context) {
        if (context instanceof Activity) {
            this.activityRef = new WeakReference<>((Activity) context);
        }
        this.context = context.getApplicationContext();
    }

    /**
     * Reads the stored voice data. Missing, failed or unparsable data opens INSTALL_TTS_DATA with
     * no package. Otherwise it lists each tag by name in the device locale, e.g. "en-US" as
     * "English - United States" on an English device, and preselects the entry equal to the saved
     * language.
     */
    public void showLanguageDialog(final Context context, final OnClickListener onClickListener) {
        String tttLanguageSetting = TtsPrefs.INSTANCE.getVoiceData();
        try {
            JSONObject tttLanguage = new JSONObject(tttLanguageSetting);
            int selected = -1;
            if (tttLanguageSetting.equals("") || tttLanguage.getString("result").equals("failed")) {
                try {
                    Intent intent = new Intent();
                    intent.setFlags(268435456);
                    intent.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(StringResources.noTtsMessage), Toast.LENGTH_LONG).show();
                }
            } else {
                String language = TtsPrefs.INSTANCE.getLanguage();
                try {
                    final JSONArray voiceDataArray = new JSONArray(tttLanguage.getString("data"));
                    CharSequence[] items = new CharSequence[voiceDataArray.length()];
                    for (int i = 0; i < voiceDataArray.length(); i++) {
                        String voiceData = voiceDataArray.optString(i);
                        if (voiceData.equals(language)) {
                            selected = i;
                        }
                        String[] voiceValues = voiceData.split("-");
                        Locale deviceLocale = context.getResources().getConfiguration().locale;
                        if (voiceValues.length == 1) {
                            items[i] = new Locale(voiceValues[0]).getDisplayLanguage(deviceLocale);
                        } else if (voiceValues.length > 1) {
                            Locale l = new Locale(voiceValues[0], voiceValues[1]);
                            items[i] = l.getDisplayLanguage(deviceLocale) + " - " + l.getDisplayCountry(deviceLocale);
                        } else {
                            items[i] = "";
                        }
                    }
                    Activity activity = getActivity();
                    if (activity != null) {
                        new Builder(activity).setSingleChoiceItems(items, selected, new OnClickListener() {
                            public void onClick(DialogInterface i, int which) {
                                i.dismiss();
                                try {
                                    // The new language applies on the next init, so the engine is
                                    // restarted before the session is reset and the caller's
                                    // listener runs.
                                    TtsPrefs.INSTANCE.setLanguage(voiceDataArray.getString(which));
                                    Logger2.getInstance().notifyListener("TTS1_click_change_tts_language", "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                TtsManager.this.shutdownTts();
                                TtsManager.this.ensureTts();
                                TtsSessionManager.getSession(context).reset();
                                if (onClickListener != null) {
                                    onClickListener.onClick(i, which);
                                }
                            }
                        }).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    try {
                        Intent intent2 = new Intent();
                        intent2.setFlags(268435456);
                        intent2.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                        context.startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
            try {
                Intent intent3 = new Intent();
                intent3.setFlags(268435456);
                intent3.setAction("android.speech.tts.engine.INSTALL_TTS_DATA");
                context.startActivity(intent3);
            } catch (ActivityNotFoundException e4) {
                e4.printStackTrace();
            }
        }
    }

    /**
     * The negative button leads to the not-hear help dialog; nothing is shown without an activity.
     */
    public void showFailDialog(DialogCallback dialogCallback) {
        try {
            final Activity activity = getActivity();
            if (activity != null) {
                Builder builder = new Builder(activity);
                builder.setMessage(StringResources.failMessage);
                builder.setPositiveButton(StringResources.failConfirm, new OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                builder.setNegativeButton(StringResources.notHearVoice, new OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        showNotHearDialog(null);
                    }
                });
                builder.create();
                builder.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces any open loading dialog and shows nothing once engineReady is set or the activity
     * is finishing.
     */
    protected void showLoading() {
        hideLoading();
        if (!this.engineReady) {
            try {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing()) {
                    Log.v("testTTS", "showLoading context=" + activity.toString());
                    this.loadingDialog = new ProgressDialog(activity);
                    this.loadingDialog.setMessage(this.context.getString(StringResources.loadingMessage));
                    this.loadingDialog.setCancelable(true);
                    this.loadingDialog.setIndeterminate(true);
                    this.loadingDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shown until the user presses any button, which sets the no-TTS pref. Both positive variants
     * open activityClass when one is set and differ only in their label.
     */
    public void showNoTtsDialog(final Context aContext, final boolean engineSelected) {
        if (!TtsPrefs.INSTANCE.isNoTtsShown()) {
            Builder builder = new Builder(aContext);
            builder.setTitle(StringResources.noTtsTitle);
            builder.setMessage(StringResources.noTtsMessage);
            if(engineSelected)
            {
                builder.setPositiveButton(StringResources.noTtsSettings, new OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TtsPrefs.INSTANCE.setNoTtsShown(true);
                        if (activityClass != null) {
                            try {
                                Intent intent = new Intent(aContext, activityClass);
                                aContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(aContext, aContext.getString(StringResources.noTtsMessage), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }
            else{
                builder.setPositiveButton(StringResources.noTtsConfirm, new OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        TtsPrefs.INSTANCE.setNoTtsShown(true);
                        if (activityClass != null) {
                            try {
                                Intent intent = new Intent(aContext, activityClass);
                                aContext.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                                Toast.makeText(aContext, aContext.getString(StringResources.noTtsMessage), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                });
            }
            builder.setNegativeButton(StringResources.cancel, new OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    TtsPrefs.INSTANCE.setNoTtsShown(true);
                }
            });
            builder.create();
            builder.show();
        }
    }

    /**
     * Stops the fake progress and closes the init dialog itself (an interrupt skips the progress
     * thread's own finish steps) before taking the lock.
     * TtsEngineManager is reset to not ready.
     */
    public void shutdownTts() {
        TtsEngineManager.getInstance().init(this.context, false);
        if (this.progressRunnable != null) {
            this.progressRunnable.setStopped(true);
            this.progressRunnable = null;
        }
        if (this.progressThread != null) {
            this.progressThread.interrupt();
            this.progressThread = null;
            dismissInitDialog();
        }
        // Taken after the progress cleanup so a running init listener finishes configuring before
        // the engine is released.
        synchronized (this.lock) {
            try {
                if (this.tts != null) {
                    // stop discards queued utterances before shutdown releases the engine.
                    this.tts.stop();
                    this.tts.shutdown();
                    this.tts = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean shouldResumeTts;

    /** Starts the saved engine for a screen that offers the voice settings. */
    public void init(Context context) {
        updateContext(context);
        ensureTts();
    }

    /**
     * Speaks through the application context and flushes any queued text.
     */
    public void speak(String text) {
        speak(this.context, text, true);
    }

    public static void openTtsHelp(Context context) {
        getInstance(context).showNotHearDialog(null);
    }

    public static void openVoiceDownload(Context context) {
        openTtsDataInstaller(context);
    }

    /**
     * Releases the singleton's engine; the next speak or ensureTts call builds a new one.
     */
    public static void release(Context context) {
        getInstance(context).shutdownTts();
    }

    public void speak(Context context, String text, boolean flush) {
        speakWithCallback(context, text, flush, null);
    }

    /**
     * Text is lowercased and also used as the utterance id; null becomes "". When the engine is
     * missing or not ready the text is dropped and only init is started. flush chooses QUEUE_FLUSH
     * (0) over QUEUE_ADD (1). A result of 0 (SUCCESS) resets errorCount; the first failure since
     * then gets one recovery attempt.
     */
    public void speakWithCallback(Context context, String text, boolean flush, SpeakCallback callback) {
        if (this.disabled) {
            if (callback != null) {
                callback.speak(text);
            }
            return;
        }
        String textToSpeak = "";
        if (!TextUtils.isEmpty(text)) {
            textToSpeak = text.toLowerCase();
        }
        TextToSpeech tts = ensureTts();
        this.interrupted = false;
        if (tts != null && TtsEngineManager.getInstance().isReady(context)) {
            try {
                Bundle params = new Bundle();
                params.putFloat("volume", volume);
                int result = tts.speak(textToSpeak, flush ? 0 : 1, params, textToSpeak);
                // A new listener replaces the old one on every call; its callbacks run on the
                // engine's thread and set the static speaking flag and audio focus.
                tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                    public void onDone(String s) {
                        TtsManager.speaking = false;
                        if (!TtsManager.this.interrupted) {
                            TtsManager.this.setAudioFocus(false);
                        }
                    }

                    public void onError(String s) {
                        TtsManager.speaking = false;
                        TtsManager.this.setAudioFocus(false);
                    }

                    public void onStart(String s) {
                        TtsManager.speaking = true;
                        TtsManager.this.setAudioFocus(true);
                    }
                });
                if (result == 0) {
                    this.errorCount = 0;
                    return;
                }
                if (this.errorCount < 1) {
                    Logger2.getInstance().release(context);
                    ensureTts();
                    this.errorCount++;
                }
                Logger2.getInstance().notifyListener("TTS1_play_error", "" + result);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Logger2.getInstance().notifyListener("TTS1_play_ERROR", e.getClass() + " " + e.getMessage());
            }
        }
    }


    /**
     * Passes engineReady as term, so a failed launch shows no no-TTS dialog once an engine is
     * ready; first selects request code 1002 over 1003.
     */
    public void checkEngineData(Activity activity, String engine, boolean first) {
        openCheckData(activity, engine, this.engineReady, first);
    }

    /**
     * With an empty engine the first installed engine is targeted, and with none installed the
     * intent has no package. Request code 1002 puts handleActivityResult into walk mode and 1003
     * does not. A null engine throws inside the try and is handled like a failed launch.
     */
    public void openCheckData(Activity activity, String engine, boolean term, boolean request) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.speech.tts.engine.CHECK_TTS_DATA");
            if (!engine.equals("")) {
                intent.setPackage(engine);
            } else {
                TextToSpeech localTts = new TextToSpeech(activity.getApplicationContext(), null);
                List<TextToSpeech.EngineInfo> enginesList = localTts.getEngines();
                if (enginesList.size() >= 1) {
                    intent.setPackage(enginesList.get(0).name);
                }
                localTts.shutdown();
            }
            if (request) {
                activity.startActivityForResult(intent, 1002);
            } else {
                activity.startActivityForResult(intent, 1003);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!term) {
                showNoTtsDialog(activity, false);
            }
        }
    }

    public void playSample(String text) {
        playSampleWithListener(text, null);
    }

    /**
     * Samples started this way always show the loading dialog.
     */
    public void playSampleWithListener(String text, DialogCallback dialogCallback) {
        playSampleText(text, true, dialogCallback);
    }

    public void playSampleWithLoading(String text, boolean showLoading) {
        playSampleText(text, showLoading, null);
    }

    /**
     * A ready engine plays the sample at once. Otherwise the engine is restarted and the sample
     * queued as pendingAction for after onInit; only the most recent queued sample is kept.
     */
    public void playSampleText(final String text, final boolean showLoading, DialogCallback dialogCallback) {
        if (!this.disabled) {
            Log.v("testTTS", "text=" + text);
            if (TtsEngineManager.getInstance().isReady(this.context)) {
                new PlaySampleTask(dialogCallback, showLoading).execute(new String[]{text});
            } else {
                shutdownTts();
                ensureTts();
                this.pendingAction = new PendingAction() {
                    public void perform() {
                        new PlaySampleTask(null, showLoading).execute(new String[]{text});
                        TtsManager.this.pendingAction = null;
                    }
                };
            }
        }
    }

    /**
     * Focus changes from other apps are not acted upon.
     */
    @Override
    public void onAudioFocusChange(int focusChange)
    {
    }

    /**
     * Must be called from the Activity's onActivityResult. Other request codes return false, and
     * 1002 enables walk mode. On failure the loading dialog is closed and, before engineReady, the
     * no-TTS dialog offered.
     */
    public boolean handleActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
        boolean ready = false;
        if (requestCode == 1003 || requestCode == 1002) {
            if (requestCode == 1002) {
                ready = true;
            }
            boolean res = handleEngineResult(activity, resultCode, intent, ready);
            if (res) {
                ensureTts();
            } else {
                hideLoading();
                if (!this.engineReady) {
                    showNoTtsDialog(activity, true);
                }
            }
            return res;
        } else {
            return false;
        }
    }

    /**
     * Only when the check pref is on. For the first engine package the install dialog is offered
     * only when data or voice is missing; for the second it is offered every time, still at most
     * once through its pref. Other engines get nothing.
     */
    public void checkEngineSettings(Context context) {
        if (TtsPrefs.INSTANCE.isCheckEnabled()) {
            String name = getSavedEngine(context);
            if (TextUtils.equals(name, "com.google.android.tts")) {
                if (!(TtsChecker.hasTtsData(context) && TtsChecker.hasTtsVoice(context))) {
                    showInstallDataDialog(name);
                }
                return;
            }
            if (TextUtils.equals(name, "com.samsung.SMT")) {
                showInstallDataDialog(name);
            }
        }
    }
}
