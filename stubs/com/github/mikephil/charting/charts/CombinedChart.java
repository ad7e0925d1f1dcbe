/*
 * Unlike MPAndroidChart's CombinedChart, this stub draws only line data, every set in dark gray
 * with fixed dots, plus left-axis limit lines and the x-axis month lines. The legend, description,
 * right axis and axis labels are never drawn.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartScrollListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's CombinedChart (not served): draws the lines of its data over a window of x indexes
 * that the user drags sideways, with the left axis range, limit lines and month marks it is given.
 */
public class CombinedChart extends View {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Transformer transformer = new Transformer(this);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private volatile CombinedData data;
    private String noDataText = "";
    private String description = "";
    private int gridBackgroundColor = Color.WHITE;
    private boolean drawGridBackground;
    private float visibleXRange = 30f;
    private float lowestVisibleX;
    private int scrollToValue;
    private OnChartScrollListener scrollListener;
    private float lastTouchX;
    private boolean pastEdgeReported;

    public CombinedChart(Context context) {
        super(context);
        paint.setTextSize(10f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * One transformer serves both axes here, whatever the dependency, whereas MPAndroidChart keeps
     * one per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency dependency) {
        return transformer;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setData(CombinedData data) {
        this.data = data;
        postInvalidate();
    }

    public CombinedData getData() {
        return data;
    }

    public void clear() {
        data = null;
        postInvalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean draw) {
        drawGridBackground = draw;
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    /**
     * This setter and the five after it do nothing here, so highlighting, zoom, scaling and draw
     * order have no effect, whereas MPAndroidChart applies them.
     */
    public void setHighlightIndicatorEnabled(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setClearHighlightWhenDrag(boolean clear) {
    }

    public void setDrawScrollXHighlightLine(boolean draw) {
    }

    public void setDrawOrder(DrawOrder[] order) {
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    public void setVisibleXRange(float range) {
        visibleXRange = range;
    }

    public void setOnChartScrollListener(OnChartScrollListener listener) {
        scrollListener = listener;
    }

    public OnChartScrollListener getOnChartScrollListener() {
        return scrollListener;
    }

    public void setScrollToValue(int value) {
        scrollToValue = value;
    }

    public int getScrollToValue() {
        return scrollToValue;
    }

    /** Scrolls so that x index x is the first one shown. */
    public void moveViewToX(float x) {
        lowestVisibleX = Math.max(0f, Math.min(x, Math.max(0f, xCount() - visibleXRange)));
        postInvalidate();
    }

    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public float getPixelsPerIndex() {
        return Math.max(1, getWidth()) / visibleXRange;
    }

    public float xToPixel(float xIndex) {
        return (xIndex - lowestVisibleX) * getPixelsPerIndex();
    }

    public float yToPixel(float value) {
        float max = axisLeft.getAxisMaxValue(), min = axisLeft.getAxisMinValue();
        float top = paint.getTextSize(), bottom = getHeight() - paint.getTextSize() * 2;
        return max == min ? bottom : bottom - (value - min) / (max - min) * (bottom - top);
    }

    private int xCount() {
        CombinedData d = data;
        return d == null || d.getXVals() == null ? 0 : d.getXVals().size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                pastEdgeReported = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float wanted = lowestVisibleX - (event.getX() - lastTouchX) / getPixelsPerIndex();
                lastTouchX = event.getX();
                moveViewToX(wanted);
                if (scrollListener != null) {
                    if (!pastEdgeReported && wanted < 0) {
                        pastEdgeReported = true;
                        scrollListener.onScrolledPastStart();
                    } else if (!pastEdgeReported && wanted > xCount() - visibleXRange) {
                        pastEdgeReported = true;
                        scrollListener.onScrolledPastEnd();
                    } else if (lowestVisibleX + visibleXRange / 2 < scrollToValue) {
                        scrollListener.onScrolledAfterMark();
                    } else {
                        scrollListener.onScrolledBeforeMark();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGridBackground) {
            canvas.drawColor(gridBackgroundColor);
        }
        CombinedData d = data;
        paint.setStyle(Paint.Style.FILL);
        if (d == null || d.getLineData() == null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        paint.setTextAlign(Paint.Align.LEFT);
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            float y = yToPixel(line.getLimit());
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (LimitLine line : xAxis.getMonthLines()) {
            float x = xToPixel(line.getLimit());
            paint.setColor(line.getLineColor());
            canvas.drawLine(x, 0, x, getHeight(), paint);
            paint.setColor(line.getTextColor());
            canvas.drawText(line.getLabel(), x + 4, getHeight() - 4, paint);
        }
        for (LineDataSet set : d.getLineData().getDataSets()) {
            // The sets' own colors and circle settings are ignored, whereas MPAndroidChart draws
            // each set with its own colors.
            paint.setColor(Color.DKGRAY);
            Entry prev = null;
            for (Entry e : set.getYVals()) {
                float x = xToPixel(e.getXIndex()), y = yToPixel(e.getVal());
                if (prev != null) {
                    canvas.drawLine(xToPixel(prev.getXIndex()), yToPixel(prev.getVal()), x, y, paint);
                }
                canvas.drawCircle(x, y, 4f, paint);
                prev = e;
            }
        }
    }
}
