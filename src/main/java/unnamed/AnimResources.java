/*
 * Pairs the forward slides (in from the right, out to the left) with the reverse pair used when
 * going back.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Slide animations between the TTS wizard's pages. */
public final class AnimResources {
    public static final int enter = R.anim.tts_slide_in_right;
    public static final int exit = R.anim.tts_slide_out_left;
    public static final int pop_enter = R.anim.tts_slide_in_left;
    public static final int pop_exit = R.anim.tts_slide_out_right;

    private AnimResources() {
    }
}
