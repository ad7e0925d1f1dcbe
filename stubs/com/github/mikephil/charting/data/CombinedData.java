package com.github.mikephil.charting.data;

import java.util.List;

/** Stand-in for MPAndroidChart (not served): the x labels and the data a combined chart draws (lines here). */
public class CombinedData {
    private final List<String> xVals;
    private LineData lineData;

    public CombinedData(List<String> xVals) {
        this.xVals = xVals;
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public List<String> getXVals() {
        return xVals;
    }
}
