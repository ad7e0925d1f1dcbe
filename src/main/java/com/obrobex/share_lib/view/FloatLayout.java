/*
 * Draws the overlay layer above the background: text stickers and bitmap layers read from the
 * ImageEditState singleton and placed by fractions of the view size. It measures itself to the
 * same screen-width square as BgView, so the same fractions land on the same area of the
 * background. Nothing is cached here, so callers redraw it with invalidate after changing the
 * shared lists.
 */
package com.obrobex.share_lib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;

import unnamed.ImageEditState;
import unnamed.Sticker;
import unnamed.TextLayer;

public class FloatLayout extends View {

    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Paint paint = new Paint();

    int viewWidth;
    int viewHeight;


    /**
     * The text size is given in sp and converted to pixels with the current display metrics before
     * any measuring or drawing.
     */
    private void drawItem(Canvas canvas, Paint paint, Sticker item) {
        if (item == null) {
            return;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(item.color);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, item.size, getContext().getResources().getDisplayMetrics()));
        Typeface typeface = item.typeface;
        if (typeface != null) {
            paint.setTypeface(typeface);
        }

        // positive ratios anchor from the left/top, negative ones from the right/bottom
        float left = 0;
        float top = 0;
        // When both ratios are zero the baseline sits at (0, 0), so most glyphs fall above the
        // view's top edge.
        if (item.posX != 0 || item.posY != 0) {
            if (item.posX >= 0) {
                left = item.posX * viewWidth;
            } else {
                // Right-aligns the text: posX -0.1 in a 1080-pixel view ends it at 0.9 * 1080 =
                // 972, so it starts at 972 minus its measured width.
                left = (item.posX + 1) * viewWidth - paint.measureText(item.text);
            }

            if (item.posY >= 0) {
                // Subtracting the descent puts the bottom of the descenders, not the baseline, on
                // the target row.
                top = item.posY * viewHeight - paint.getFontMetrics().descent;
            } else {
                top = (item.posY + 1) * viewHeight - paint.getFontMetrics().descent;
            }
        }


        canvas.drawText(item.text, left, top, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Stickers are drawn first, so bitmap layers paint over them.
        ArrayList<Sticker> stickers = ImageEditState.getInstance().stickers;
        if (stickers != null) {
            for (Sticker item : stickers) {
                drawItem(canvas, paint, item);
            }
        }

        ArrayList<TextLayer> textItems = ImageEditState.getInstance().textItems;
        if (textItems != null) {
            for (TextLayer item : textItems) {
                // The layer's top-left corner goes at its ratios; ratioX 0.5 in a 1080 view starts
                // it at x = 540.
                float left = item.ratioX * viewWidth;
                float top = item.ratioY * viewHeight;

                canvas.drawBitmap(item.bitmap, left, top, paint);
            }
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        viewHeight = viewWidth;
        super.setMeasuredDimension(viewWidth, viewWidth);
    }
}
