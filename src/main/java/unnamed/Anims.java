package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Closing animation of the shopping list screen. */
public class Anims {
    public static final int close_enter = R.anim.tts_slide_in_left;
    public static final int close_exit = R.anim.tts_slide_out_right;
}
