package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

class RectEvaluator implements TypeEvaluator<Rect> {
    private Rect reusableRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        int _left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int _top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int _right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int _bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
        if (reusableRect == null) {
            return new Rect(_left, _top, _right, _bottom);
        } else {
            reusableRect.set(_left, _top, _right, _bottom);
            return reusableRect;
        }
    }
}
