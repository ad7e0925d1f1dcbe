package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.charts.CombinedChart;

/** Stand-in for MPAndroidChart (not served): maps (x index, value) pairs to pixels of the chart. */
public class Transformer {
    private final CombinedChart chart;

    public Transformer(CombinedChart chart) {
        this.chart = chart;
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = chart.xToPixel(pts[i]);
            pts[i + 1] = chart.yToPixel(pts[i + 1]);
        }
    }
}
