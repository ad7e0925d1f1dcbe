/*
 * The range is whatever is set, 0 to 100 by default, and is never computed from the data as
 * MPAndroidChart does.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart (not served): a y axis with a fixed range and labels.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private float axisMaxValue = 100f;
    private float axisMinValue;
    private boolean startAtZero = true;
    private int labelCount = 6;
    private boolean drawTopYLabelEntry = true;
    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private ValueFormatter valueFormatter;

    public void setAxisMaxValue(float max) {
        axisMaxValue = max;
    }

    public float getAxisMaxValue() {
        return axisMaxValue;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }

    public float getAxisMinValue() {
        return startAtZero ? Math.min(0f, axisMinValue) : axisMinValue;
    }

    public void setStartAtZero(boolean startAtZero) {
        this.startAtZero = startAtZero;
    }

    /**
     * The count is stored unclamped, while MPAndroidChart limits it to 2–25.
     */
    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setDrawTopYLabelEntry(boolean draw) {
        drawTopYLabelEntry = draw;
    }

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
