/*
 * Singleton facade over text-to-speech. init stores an event Callback, configures TtsManager and
 * picks an engine: either the name saved in Preferences or one found by detectDefaultEngine. It
 * also checks that engine against EngineBlacklist. Every speak overload funnels into speakItem,
 * which passes text to TtsManager only after several Preferences gates and when TtsEngineManager
 * reports an engine. State is shared through Preferences.instance, TtsManager.getInstance(context)
 * and TtsEngineManager.getInstance(), and engine choices are reported to the Callback by
 * notifyListener.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class Logger2 {

    public boolean initialized = false;
    public boolean debugEnabled;
    /**
     * Written by setup on the singleton; while it is null, notifyListener drops events.
     */
    private Callback listener;

    private Logger2() {

    }

    public interface Callback {
        public void onEvent(String first, String second);
    }

    /**
     * An empty saved engine name triggers detection, which stores a name through saveEngine. A
     * saved name only marks the engine ready.
     */
    private void ensureEngine(Context context) {
        Preferences prefs = Preferences.instance;
        if (TextUtils.isEmpty(prefs.getEngine())) {
            detectDefaultEngine(context);
        } else {
            prefs.setEngineReady(true);
        }
    }

    /**
     * Replaces every "/" with "_", so "a/b" becomes "a_b". Null and empty keys are returned
     * unchanged.
     */
    private String sanitizeKey(String key) {
        return TextUtils.isEmpty(key) ? key : key.replace("/", "_");
    }


    /**
     * Holder's field is created once, when Holder is first loaded on the first call.
     */
    public static Logger2 getInstance() {
        return Holder.INSTANCE;
    }

    private synchronized void setup(Context context, Locale language, Class<?> activityClass, Callback listener, CustomEngine customEngine, boolean engineReady, boolean forceEnable) {
        // The listener is stored before the engine check, so it is kept even when setup stops
        // early.
        Logger2.getInstance().listener = listener;
        // Without any engine, setup returns here, before the locale check, so a null locale throws
        // only when an engine exists.
        if (!TtsManager.hasTtsEngine(context)) {
            return;
        }
        if (language == null) {
            throw new IllegalArgumentException("locale can not be null");
        }
        TtsManager.getInstance(context).language = language;
        TtsManager.getInstance(context).engineReady = engineReady;
        ensureEngine(context);
        TtsManager.getInstance(context).setActivityClassAndInit(activityClass);
        // Read after ensureEngine so that it sees a name that detection may just have saved.
        final String engine = Preferences.instance.getEngine();
        // forceEnable skips the blacklist, and init always passes true.
        if (!forceEnable && EngineBlacklist.isDisabled(context, engine)) {
            DebugLog.info("tts " + engine + " is disable");
            TtsManager.getInstance(context).disabled = true;
        } else {
            TtsManager.getInstance(context).disabled = false;
        }
        // The pending action only clears itself once it is performed.
        TtsManager.getInstance(context).pendingAction = new TtsManager.PendingAction() {
            @Override
            public void perform() {
                TtsManager.getInstance(context).pendingAction = null;
            }
        };
    }

    public static boolean isRunning(Context context) {
        return Preferences.instance.isEnabled();
    }

    /**
     * True while TtsManager is speaking or a TtsSessionManager session is active.
     */
    public static boolean isAvailable() {
        return TtsManager.isSpeaking() || TtsSessionManager.isActive();
    }

    public static boolean isActive() {
        return Preferences.instance.isEngineActive();
    }

    public static void setSpeechEnabled(Context context, boolean enabled) {
        Preferences.instance.setSpeechEnabled(enabled);
    }

    /**
     * Lists the installed engines with a temporary TextToSpeech, resets TtsEngineManager's retry
     * state and stores the list there. Choice order is the two package names looked up explicitly,
     * then the first listed engine, else the no-engine path. Only the first two branches mark the
     * engine ready in Preferences. Exceptions are printed and swallowed.
     */
    private void detectDefaultEngine(Context context) {
        TextToSpeech systemTts = new TextToSpeech(context, null);
        List<TextToSpeech.EngineInfo> engines = systemTts.getEngines();
        TtsEngineManager.getInstance().retryCount = 0;
        TtsEngineManager.getInstance().checking = false;
        TtsEngineManager.getInstance().engines = engines;
        systemTts.shutdown();
        try {

            TextToSpeech.EngineInfo googleEngine = TtsManager.findEngineByName("com.google.android.tts", engines);
            TextToSpeech.EngineInfo samsungEngine = TtsManager.findEngineByName("com.samsung.SMT", engines);
            if (googleEngine != null) {
                Preferences.instance.setEngineReady(true);
                useEngine(context, googleEngine);
                notifyListener("TTS1_set_default_engine", "google");
            } else if (samsungEngine != null) {
                Preferences.instance.setEngineReady(true);
                useEngine(context, samsungEngine);
                notifyListener("TTS1_set_default_engine", "samsung");
            } else if (engines.size() >= 1) {

                TextToSpeech.EngineInfo otherEngine = TtsManager.findEngineByName(engines.get(0).name,
                        engines);
                if (otherEngine != null) {
                    useEngine(context, otherEngine);
                    notifyListener("TTS1_set_default_engine", systemTts.getDefaultEngine());
                }
            } else {

                // The dialog appears only if TtsManager's engineReady is false. init sets it to
                // true before detection, so a call through init never shows it.
                if (!TtsManager.getInstance(context).engineReady) {
                    TtsManager.getInstance(context).showNoTtsDialog(context, true);
                }
                notifyListener("TTS1_set_default_engine", "no_tts_engine");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean canSpeak(Context context) {
        return TtsEngineManager.getInstance().hasEngine(context);
    }

    /**
     * Passes a null custom engine, engineReady true and forceEnable true.
     */
    public synchronized void init(Context context, Locale language, Class<?> activityClass, Callback listener) {
        setup(context, language, activityClass, listener, null, true, true);
    }

    public boolean isSilenced(Context context) {
        return isSoundOff();
    }

    /** The voice is switched off in the settings. */
    public static boolean isSoundOff() {
        return Preferences.instance.isSilenced();
    }

    /** No engine to speak with: the workout then beeps or vibrates instead (ReminderSender). */
    public boolean isVoiceUnavailable(Context context) {
        return !canSpeak(context);
    }

    /**
     * A null engine is ignored, so nothing is saved or reported.
     */
    public void useEngine(Context context, TextToSpeech.EngineInfo engine) {
        if (engine != null) {
            saveEngine(context, engine.name, engine.label);
        }
    }

    /**
     * Reports engineName before saving it. Through detectDefaultEngine, each choice therefore
     * sends two events: the package name, then a second value.
     */
    public void saveEngine(Context context, String engineName, String label) {
        notifyListener("TTS1_set_default_engine", engineName);
        Preferences prefs = Preferences.instance;
        prefs.setEngineLabel(label);
        prefs.setEngineName(engineName);
    }

    public void speak(Context context, SpeechText locale, boolean queue) {
        speakWithListener(context, locale, queue, null);
    }

    public void speakWithListener(Context context, SpeechText locale, boolean queue, SpeakCallback speakListener) {
        speakItem(context, locale, queue, speakListener, false);
    }

    /**
     * Returns early when isRunning or isActive is true, when the voice is silenced and
     * ignoreSilenced is false, or when the text is null. In each of these cases the callback is
     * never handed on.
     */
    public void speakItem(Context context, SpeechText locale, boolean queue, SpeakCallback callback, boolean ignoreSilenced) {
        if (isRunning(context)) {
            return;
        }
        if (isActive()) {
            return;
        }
        if (!ignoreSilenced && isSilenced(context)) {
            return;
        }
        if (locale == null) {
            return;
        }
        // Without an engine the text is dropped, not queued; only engineReady is set and ensureTts
        // is called.
        if (TtsEngineManager.getInstance().hasEngine(context)) {
            TtsManager.getInstance(context).speakWithCallback(context, locale.getText(), queue, callback);
        } else {
            TtsManager.getInstance(context).engineReady = true;
            TtsManager.getInstance(context).ensureTts();
        }
    }

    public void speak(Context context, String text, boolean queue) {
        speak(context, new SpeechText(sanitizeKey(text)), queue);
    }

    public void notifyListener(String event, String text) {
        if (Logger2.getInstance().listener != null) {
            Logger2.getInstance().listener.onEvent(event, text);
        }
    }

    /**
     * Stops the session, then queues a single space through TtsManager. Failures are printed, not
     * thrown.
     */
    public void stopSpeaking(Context context) {
        try {
            TtsSessionManager.get(context).stop();
            TtsManager.getInstance(context).speak(context, " ", true);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public boolean setMuted(Context context, boolean turnOn) {
        boolean isMuted = !isSilenced(context);
        if (isMuted && turnOn && TtsEngineManager.getInstance().hasEngine(context)) {
            TtsManager.getInstance(context).speak(context, " ", true);
        }
        Preferences.instance.setMuted(isMuted);
        return isMuted;
    }

    /**
     * Releases the session before shutting down the TtsManager engine.
     */
    public void release(Context context) {
        TtsSessionManager.get(context).release();
        TtsManager.getInstance(context).shutdownTts();
    }

    private static class Holder {
        private static final Logger2 INSTANCE = new Logger2();
    }
}
