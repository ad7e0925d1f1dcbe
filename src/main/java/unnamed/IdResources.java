/*
 * Collects the view ids of the TTS screens and dialogs under the names their code uses. It holds
 * only static constants, and the private constructor keeps it from being instantiated.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** View ids of the TTS screens and dialogs. */
public final class IdResources {
    public static final int btn_next = R.id.btn_next;
    public static final int cl_panel = R.id.cl_panel;
    public static final int cl_root = R.id.cl_root;
    public static final int fragment_container = R.id.fragment_container;
    public static final int iv_close = R.id.iv_close;
    public static final int tv_next = R.id.tv_next;
    public static final int tv_step = R.id.tv_step;
    /**
     * The TTS progress bar and text map to ids whose resource names differ from these constant
     * names.
     */
    public static final int initProgressBar = R.id.tts_progress_bar;
    public static final int initProgressText = R.id.tts_progress_text;
    public static final int languageText = R.id.tv_language;
    /**
     * nextButton and tv_next hold the same id, as do stepText and tv_step, so either name finds
     * the same view.
     */
    public static final int nextButton = R.id.tv_next;
    public static final int stepText = R.id.tv_step;
    public static final int chooseEngineButton = R.id.btn_choose_engine;
    public static final int moreEnginesButton = R.id.btn_more_engines;

    private IdResources() {
    }
}
