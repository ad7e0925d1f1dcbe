/*
 * Stand-in for the maker's effects library com.obrobex.funnyad (not served): particle animations
 * drawn on a view.
 */
package com.obrobex.funnyad.effects;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** One kind of particle effect: draws itself inside frame at the given progress (0..1). */
public interface Effect {
    void draw(Canvas canvas, Rect frame, Paint paint, float progress);
}
