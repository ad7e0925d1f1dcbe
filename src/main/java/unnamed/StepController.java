/*
 * Runs the two checks of the TTS setup wizard and reports them through StepCallback. start resets
 * to step 1, and startChecking runs the current step's check and arms repeat checks, which
 * onResume runs until a check passes and disarms them. Step 1 checks at once by listing the
 * installed engines. Step 2 opens a TextToSpeech bound to the Google engine and tests the current
 * locale once that instance has initialised. release disarms the repeat checks and shuts down any
 * pending checker.
 */
package unnamed;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

import java.util.List;
import java.util.Locale;

/**
 * Drives the TTS wizard's checks: step 1 passes once the Google engine is installed, step 2 once
 * that engine has voice data for the app's language. A check runs when asked and again on every
 * resume until it passes (the user comes back from the store or the installer).
 */
public class StepController {
    public interface StepCallback {
        void onStepChanged(StepInfo currStep);

        void onStep1Result(boolean success);

        void onStep2Result(boolean success);
    }

    static final String ENGINE = "com.google.android.tts";

    private final Activity activity;
    private final StepCallback callback;
    /**
     * Moves forward from STEP1 to STEP2 only inside check; start sets it back to STEP1.
     */
    private StepInfo step = StepInfo.STEP1;
    /**
     * True while onResume should check again; a passing check or release clears it.
     */
    private boolean checking;
    private TextToSpeech checker;

    public StepController(Activity activity, StepCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void start() {
        step = StepInfo.STEP1;
        callback.onStepChanged(step);
    }

    public void startChecking() {
        checking = true;
        check();
    }

    public void onResume() {
        if (checking) {
            check();
        }
    }

    public void release() {
        checking = false;
        shutdownChecker();
    }

    private boolean engineInstalled() {
        // A throwaway instance used only to list the installed engines, shut down straight after.
        TextToSpeech tts = new TextToSpeech(activity, null);
        List<TextToSpeech.EngineInfo> engines = tts.getEngines();
        tts.shutdown();
        return TtsManager.findEngineByName(ENGINE, engines) != null;
    }

    private void check() {
        if (step == StepInfo.STEP1) {
            boolean installed = engineInstalled();
            // On success the step advances and onStepChanged fires before onStep1Result, so the
            // callback already sees step 2. On failure checking stays set and the next resume
            // checks again.
            if (installed) {
                checking = false;
                step = StepInfo.STEP2;
                callback.onStepChanged(step);
            }
            callback.onStep1Result(installed);
            return;
        }
        // Any earlier checker is shut down first, so only one engine connection is open at a time.
        shutdownChecker();
        final Locale locale = activity.getResources().getConfiguration().locale;
        // Bound to the Google engine by package name; if that engine cannot start, onInit gets a
        // status other than SUCCESS and the check fails.
        checker = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
            public void onInit(final int status) {
                // The result is handled on the UI thread, where the callback and the shared fields
                // are also used.
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // A null checker means release or shutdownChecker ran before this result
                        // arrived, so the result is dropped and no callback fires.
                        if (checker == null) {
                            return;
                        }
                        boolean hasVoice = status == TextToSpeech.SUCCESS
                                && checker.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE;
                        shutdownChecker();
                        if (hasVoice) {
                            checking = false;
                            // Clears the stored flag that voice data is missing; a failed check
                            // leaves the flag unchanged.
                            TtsPrefs.INSTANCE.setDataNotInstalled(false);
                        }
                        callback.onStep2Result(hasVoice);
                    }
                });
            }
        }, ENGINE);
    }

    /**
     * Does nothing when no checker is open, so release and check can both call it at any time.
     */
    private void shutdownChecker() {
        if (checker != null) {
            checker.shutdown();
            checker = null;
        }
    }
}
