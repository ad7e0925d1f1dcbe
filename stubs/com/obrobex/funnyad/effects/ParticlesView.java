/*
 * Stand-in for the maker's effects library com.obrobex.funnyad (not served): particle animations
 * drawn on a view.
 */
package com.obrobex.funnyad.effects;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Draws running effect animations on top of the screen. */
public class ParticlesView extends View {
    private final List<EffectAnimation> animations = new ArrayList<>();

    public ParticlesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(List<EffectAnimation> effects) {
        stop();
        animations.addAll(effects);
        for (EffectAnimation animation : animations) {
            animation.addUpdateListener(a -> invalidate());
            animation.start();
        }
    }

    public void stop() {
        for (EffectAnimation animation : animations) {
            animation.cancel();
        }
    }

    public void release() {
        for (EffectAnimation animation : animations) {
            animation.release();
        }
        animations.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (EffectAnimation animation : animations) {
            if (animation.isRunning()) {
                animation.draw(canvas);
            }
        }
    }
}
