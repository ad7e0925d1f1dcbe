/*
 * Holds the entry list and drawing settings, without the value range that MPAndroidChart derives
 * from the entries.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;
import java.util.Locale;

/** Stand-in for MPAndroidChart (not served): the entries of one line and how it is drawn. */
public class LineDataSet {
    private final List<Entry> yVals;
    private final String label;
    int color = Color.BLUE;
    float lineWidth = 1f;
    int circleColor = Color.BLUE;
    float circleSize = 4f;
    boolean drawCircleHole = true;
    int circleColorHole = Color.WHITE;
    boolean drawValues = true;
    float valueTextSize = 10f;
    boolean drawCubic;
    boolean drawFilled;
    int fillColor = Color.BLUE;
    int highLightColor = Color.BLACK;
    boolean drawHighlightIndicators = true;
    ValueFormatter valueFormatter;
    YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    Locale locale = Locale.getDefault();
    String dataLabel = "";

    public LineDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public String getLabel() {
        return label;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public void setDataLabel(String label) {
        dataLabel = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The width is kept raw, while MPAndroidChart clamps line width to 0.2–10 and converts it from
     * dp to pixels, and converts circle size likewise.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public void setDrawCircleHole(boolean draw) {
        drawCircleHole = draw;
    }

    public void setCircleColorHole(int color) {
        circleColorHole = color;
    }

    public void setDrawValues(boolean draw) {
        drawValues = draw;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setDrawCubic(boolean cubic) {
        drawCubic = cubic;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setHighLightColor(int color) {
        highLightColor = color;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void setDrawHighlightIndicators(boolean draw) {
        drawHighlightIndicators = draw;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
