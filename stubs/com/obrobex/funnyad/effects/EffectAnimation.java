/*
 * Stand-in for the maker's effects library com.obrobex.funnyad (not served): particle animations
 * drawn on a view.
 */
package com.obrobex.funnyad.effects;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Runs one effect from 0 to 1 over its duration. */
public class EffectAnimation extends ValueAnimator {
    private final Effect effect;
    private final Rect frame;
    private final Paint paint;

    public EffectAnimation(Effect effect, Rect frame, Paint paint) {
        this.effect = effect;
        this.frame = frame;
        this.paint = paint;
        setFloatValues(0f, 1f);
        setDuration(3000L);
    }

    public void draw(Canvas canvas) {
        effect.draw(canvas, frame, paint, (Float) getAnimatedValue());
    }

    public void release() {
        removeAllUpdateListeners();
        cancel();
    }
}
