package com.github.mikephil.charting.listener;

/**
 * Stand-in for the chart's scroll callbacks (not served): the view moved before or after the scroll mark,
 * or was dragged past the first or last x index.
 */
public interface OnChartScrollListener {
    void onScrolledBeforeMark();

    void onScrolledPastStart();

    void onScrolledPastEnd();

    void onScrolledAfterMark();
}
