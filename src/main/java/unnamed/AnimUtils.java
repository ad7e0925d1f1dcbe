package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/** Small view animations. */
public class AnimUtils {
    /** The countdown number: grows from the text size towards the given height and shrinks back. */
    public static AnimatorSet createScaleAnimator(View view, float textSize, int height) {
        float scale = textSize > 0 ? Math.max(1f, Math.min(2f, height / (textSize * 4))) : 1f;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, View.SCALE_X, 1f, scale, 1f),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 1f, scale, 1f));
        set.setDuration(800);
        return set;
    }
}
