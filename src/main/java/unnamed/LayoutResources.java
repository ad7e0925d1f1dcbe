/*
 * Gathers the layout ids of the text-to-speech setup screens, steps and dialogs into constants, so
 * their code refers to one place. The private constructor keeps this holder from being
 * instantiated.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Layouts of the TTS screens and dialogs. */
public final class LayoutResources {
    public static final int activity_tts_not_found = R.layout.activity_tts_not_found;
    public static final int fragment_tts_not_found_step1 = R.layout.fragment_tts_not_found_step1;
    public static final int fragment_tts_not_found_step1_waiting = R.layout.fragment_tts_not_found_step1_waiting;
    public static final int fragment_tts_not_found_step1_complete = R.layout.fragment_tts_not_found_step1_complete;
    /**
     * The step-two layout is exposed under a shorter name than the other step layouts.
     */
    public static final int ttsStep2 = R.layout.fragment_tts_not_found_step2;
    public static final int fragment_tts_not_found_step2_complete = R.layout.fragment_tts_not_found_step2_complete;
    public static final int initProgressDialog = R.layout.tts_init_progress_dialog;
    public static final int notHearDialog = R.layout.dialog_tts_not_hear;

    private LayoutResources() {
    }
}
