/*
 * Maps the TTS screens' text names to string resource ids. TtsVoiceDialog reads voiceTitle for its
 * dialog title and tts_sample_text for the line spoken after a voice is picked. Each constant is
 * only an id, so a Context is still needed to turn it into text.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Texts of the TTS screens and dialogs. */
public final class StringResources {
    public static final int cancel = R.string.tts_cancel;
    public static final int chooseEngineTitle = R.string.tts_choose_engine;
    public static final int failConfirm = R.string.tts_fail_confirm;
    public static final int failMessage = R.string.tts_fail_message;
    public static final int initDialogTitle = R.string.tts_init_title;
    public static final int installVoiceData = R.string.tts_install_voice_data;
    public static final int installVoiceDataMessage = R.string.tts_install_voice_data_message;
    public static final int loadingMessage = R.string.tts_loading;
    public static final int noTtsConfirm = R.string.tts_no_tts_confirm;
    public static final int noTtsMessage = R.string.tts_no_tts_message;
    public static final int noTtsSettings = R.string.tts_no_tts_settings;
    public static final int noTtsTitle = R.string.tts_no_tts_title;
    public static final int notHearVoice = R.string.tts_not_hear_voice;
    public static final int stepProgress = R.string.tts_step;
    /**
     * This is the same resource as stepProgress, so code using either name gets identical text.
     */
    public static final int step_progress = R.string.tts_step;
    public static final int tts_sample_text = R.string.test_tts;
    public static final int voiceTitle = R.string.tts_voice_category;

    /**
     * The constructor is private so the class only serves its constants.
     */
    private StringResources() {
    }
}
