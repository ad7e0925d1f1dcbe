package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** View ids of the TTS wizard's voice download page. */
public final class TtsIds {
    public static final int downloadButton = R.id.tv_next;
    public static final int downloadTipText = R.id.tv_download_tip;
    public static final int stepText = R.id.tv_step;

    private TtsIds() {
    }
}
