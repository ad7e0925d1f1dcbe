/*
 * Draws one frame of a looping animation from the progress value alone, so a caller animates it
 * just by advancing progress between calls. The caller's Paint keeps the colour set here after the
 * call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obrobex.funnyad.effects.Effect;
import com.obrobex.funnyad.effects.EffectResources;

/** Pale bubbles rising from the bottom of the frame, growing as they go. */
public class SecondEffectType implements Effect {
    private final float radius;

    public SecondEffectType(Context context, EffectResources resources) {
        radius = 6 * resources.density;
    }

    @Override
    public void draw(Canvas canvas, Rect frame, Paint paint, float progress) {
        paint.setColor(0x66FFFFFF);
        for (int i = 0; i < 8; i++) {
            // Each bubble is offset by 0.53 of a cycle per index so they do not rise together, and
            // the modulo wraps a bubble back to the bottom; e.g. progress 0.8 and i 1 give (0.8 +
            // 1×0.53) % 1 = 0.33.
            float rise = (progress + i * 0.53f) % 1f;
            float x = frame.left + frame.width() * (i + 0.25f) / 8;
            float y = frame.bottom - frame.height() * rise;
            // The radius grows with the rise, from half the base radius at the bottom to just
            // under 1.5 times it near the top.
            canvas.drawCircle(x, y, radius * (0.5f + rise), paint);
        }
    }
}
