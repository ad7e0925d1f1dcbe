/*
 * Draws twelve dots in evenly spaced columns, with colours cycling every four, each falling
 * through the frame as progress grows and wrapping to the top.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obrobex.funnyad.effects.Effect;
import com.obrobex.funnyad.effects.EffectResources;

/** Dots of colour falling from the top of the frame to the bottom. */
public class FirstEffectType implements Effect {
    private static final int[] COLORS = {0xFFFF5722, 0xFFFFC107, 0xFF4CAF50, 0xFF2196F3};
    private final float radius;

    public FirstEffectType(Context context, EffectResources resources) {
        // The radius is four density-scaled units, for example 8 px at density 2.
        radius = 4 * resources.density;
    }

    @Override
    public void draw(Canvas canvas, Rect frame, Paint paint, float progress) {
        // Dot i is centred at (i + 0.5)/12 of the width, and its i*0.37 offset staggers the
        // heights: at progress 0.8, dot 2 sits at (0.8 + 0.74) % 1 = 0.54 of the height.
        for (int i = 0; i < 12; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            float x = frame.left + frame.width() * (i + 0.5f) / 12;
            float y = frame.top + frame.height() * ((progress + i * 0.37f) % 1f);
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
