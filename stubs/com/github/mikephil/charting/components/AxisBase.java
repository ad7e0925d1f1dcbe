/*
 * Keeps every axis setting just as passed, while MPAndroidChart converts axis and grid line widths
 * from dp to pixels in their setters.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served): what both axes have: axis line, grid and limit lines.
 */
public abstract class AxisBase extends ComponentBase {
    protected final List<LimitLine> limitLines = new ArrayList<>();
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected boolean drawLimitLinesBehindData;
    protected int axisLineColor = Color.GRAY;
    protected float axisLineWidth = 1f;
    protected int gridColor = Color.LTGRAY;
    protected float gridLineWidth = 1f;

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        drawLimitLinesBehindData = behind;
    }

    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public void setAxisLineWidth(float width) {
        axisLineWidth = width;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }
}
