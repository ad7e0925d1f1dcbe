package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Layout of the TTS wizard's voice download page. */
public final class TtsLayouts {
    public static final int fragmentStep2Waiting = R.layout.fragment_tts_not_found_step2_waiting;

    private TtsLayouts() {
    }
}
