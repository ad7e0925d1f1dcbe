package com.github.mikephil.charting.utils;

import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;

/** Stand-in for MPAndroidChart (not served): moves the visible part of the chart. */
public class ViewPortHandler {

    /** Scrolls the chart so that the pixel x of pts[0] comes to the middle of the view. */
    public void centerViewPort(float[] pts, View view) {
        CombinedChart chart = (CombinedChart) view;
        chart.moveViewToX(chart.getLowestVisibleX() + (pts[0] - view.getWidth() / 2f) / chart.getPixelsPerIndex());
    }
}
