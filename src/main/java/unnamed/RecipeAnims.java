package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Screen changes of the recipe screens: the next screen slides in from the right, closing slides back. */
public class RecipeAnims {
    public static final int closeEnter = R.anim.tts_slide_in_left;
    public static final int closeExit = R.anim.tts_slide_out_right;
    public static final int enter_anim = R.anim.tts_slide_in_right;
    public static final int exit_anim = R.anim.tts_slide_out_left;
    public static final int openEnter = R.anim.tts_slide_in_right;
    public static final int openExit = R.anim.tts_slide_out_left;
}
