package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Texts of the TTS wizard's voice download page. */
public final class TtsStrings {
    public static final int downloadLanguageFormat = R.string.tts_download_language;
    public static final int stepFormat = R.string.tts_step;

    private TtsStrings() {
    }
}
