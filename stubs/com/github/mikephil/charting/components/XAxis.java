/*
 * This axis defaults to BOTTOM, while MPAndroidChart's XAxis starts at TOP.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart (not served): the x axis: one label per x index, and month marks.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private List<String> values = new ArrayList<>();
    private final List<LimitLine> monthLines = new ArrayList<>();
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int spaceBetweenLabels = 4;
    private String axisLabel = "";
    private int monthLineColor;

    public void setValues(List<String> values) {
        this.values = values;
    }

    public List<String> getValues() {
        return values;
    }

    public void addMonthLine(LimitLine line) {
        monthLines.add(line);
    }

    public void removeAllMonthLines() {
        monthLines.clear();
    }

    public List<LimitLine> getMonthLines() {
        return monthLines;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setSpaceBetweenLabels(int space) {
        spaceBetweenLabels = space;
    }

    public void setAxisLabel(String label) {
        axisLabel = label;
    }

    public void setMonthLineColor(int color) {
        monthLineColor = color;
    }
}
