package com.zj.ui.resultpage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for com.zj.ui's BMI view (not served): a bar of the BMI bands (underweight to obese)
 * with a marker at the value set.
 */
public class BMIView extends View {

    private static final float MIN = 15f, MAX = 40f;
    private static final float[] BOUNDS = {15f, 16f, 18.5f, 25f, 30f, 35f, 40f};
    private static final int[] COLORS = {0xff4a90e2, 0xff50c8e6, 0xff4cd964, 0xffffcc00, 0xffff9500, 0xffff3b30};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double value;
    private float rectHeight;
    private int backgroundColor = Color.TRANSPARENT;
    private int unitTextColor = Color.DKGRAY;

    public BMIView(Context context) {
        super(context);
        rectHeight = 28f;
        paint.setTextSize(12f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setBMIValue(double value) {
        this.value = value;
        invalidate();
    }

    public void setRectHeightPx(float px) {
        rectHeight = px;
        requestLayout();
    }

    public void setViewBackGroundColor(String color) {
        backgroundColor = parse(color, backgroundColor);
        invalidate();
    }

    public void setUnitTextColor(String color) {
        unitTextColor = parse(color, unitTextColor);
        invalidate();
    }

    private static int parse(String color, int fallback) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (rectHeight + paint.getTextSize() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        float width = getWidth();
        float top = paint.getTextSize() * 1.5f;
        for (int i = 0; i < COLORS.length; i++) {
            paint.setColor(COLORS[i]);
            canvas.drawRect(x(BOUNDS[i], width), top, x(BOUNDS[i + 1], width), top + rectHeight, paint);
        }
        if (value > 0) {
            float vx = x((float) Math.max(MIN, Math.min(MAX, value)), width);
            paint.setColor(unitTextColor);
            canvas.drawRect(vx - 2, top - 4, vx + 2, top + rectHeight + 4, paint);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(String.format("%.1f", value), vx, top - 6, paint);
        }
    }

    private static float x(float bmi, float width) {
        return (bmi - MIN) / (MAX - MIN) * width;
    }
}
