package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * Stand-in for MPAndroidChart (not served): a line across the chart at one value (y on a y axis, an x index on the x axis),
 * with an optional label.
 */
public class LimitLine extends ComponentBase {
    private final float limit;
    private String label = "";
    private int lineColor = Color.RED;
    private float lineWidth = 1f;
    private boolean dashed;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() {
        return limit;
    }

    public void enableDashedLine() {
        dashed = true;
    }

    public boolean isDashed() {
        return dashed;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setLineColor(int color) {
        lineColor = color;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getTextColor() {
        return textColor;
    }
}
