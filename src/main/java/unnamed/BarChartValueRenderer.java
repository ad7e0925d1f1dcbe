/*
 * Draws a horizontal bar chart. Bar rectangles and value labels are laid out along the x axis, and
 * each label is placed beside the end of its bar. initBuffers must run before drawDataSet, because
 * it sizes the per-data-set point buffers that drawDataSet fills, transforms to pixels and draws
 * as rectangles. drawValues asks generateTransformedValues for x,y pixel pairs and offsets each
 * label horizontally by the sign of its value. For each data set it also sets valueOffset, which
 * drawValue adds to y to centre the text vertically on the bar.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class BarChartValueRenderer extends BaseBarRenderer {
    /**
     * Half the height of "10" in the current value paint. It is recomputed for each data set after
     * that set's text style is applied.
     */
    private float valueOffset;

    public BarChartValueRenderer(BarChartProvider chart, PhaseAnimator animator, ChartTransformer chartTransformer) {
        super(chart, animator, chartTransformer);
        this.valueOffset=0f;
        this.valuePaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public void drawValues(Canvas c) {
        // The whole pass is skipped when too many entries are visible; see isDrawingValuesAllowed.
        if(this.isDrawingValuesAllowed()) {
            List<ListItem> dataSets = this.chart.getBarData().getDataSets();
            float yOffset = ChartUtils.dpToPx(5f);
            // In this method "inverted" means labels go outside the bar end. It is separate from
            // the axis inversion read into isInverted below.
            boolean inverted = this.chart.isValueAboveBar();
            // Both branches set LEFT alignment. The horizontal placement comes entirely from
            // posOffset and negOffset.
            if(inverted) {
                this.valuePaint.setTextAlign(Paint.Align.LEFT);
            } else {
                this.valuePaint.setTextAlign(Paint.Align.LEFT);
            }

            for(int dataSetIndex = 0; dataSetIndex < this.chart.getBarData().getDataSetCount(); ++dataSetIndex) {
                ListItem dataSet = (ListItem)dataSets.get(dataSetIndex);
                if(dataSet.isDrawValuesEnabled()) {
                    boolean isInverted = this.chart.isInverted(dataSet.getAxisDependency());
                    this.applyValueTextStyle(dataSet);
                    this.valueOffset = ChartUtils.textHeight(this.valuePaint, "10") / 2.0f;
                    ValueFormatter formatter = dataSet.getValueFormatter();
                    Transformer2 trans = this.chart.getTransformer(dataSet.getAxisDependency());
                    List entries = dataSet.getEntries();
                    float[] valuePoints = this.generateTransformedValues(trans, entries, dataSetIndex);
                    int j;
                    String val;
                    float valueTextWidth;
                    float px;
                    if(!this.chart.isStackValuesEnabled()) {
                        // valuePoints holds x,y pairs, so j steps by 2. The bound scales with
                        // phaseX during animation: 10 floats (5 bars) at phaseX 0.5 give j < 5, so
                        // j is 0, 2 and 4, which draws three labels.
                        for(j = 0; j < valuePoints.length * this.animator.getPhaseX(); j += 2) {
                            if(this.viewPort.isInBoundsX(valuePoints[j])) {
                                // The first point above the content top ends the loop for this
                                // data set, so no later label in it is drawn.
                                if(!this.viewPort.isInBoundsTop(valuePoints[j + 1])) {
                                    break;
                                }

                                if(this.viewPort.isInBoundsBottom(valuePoints[j + 1])) {
                                    float aj = ((BarEntry)entries.get(j / 2)).c();
                                    val = formatter.a(aj);
                                    valueTextWidth = ChartUtils.textWidth(this.valuePaint, val);
                                    // With text width 30 and yOffset 5, an outside label for a
                                    // positive value starts 5 px right of the bar end, and a
                                    // negative one starts 35 px left of it so it ends 5 px before
                                    // the bar. The inside placement swaps the two.
                                    float posOffset = inverted ? yOffset : -(valueTextWidth + yOffset);
                                    float negOffset = inverted ? -(valueTextWidth + yOffset) : yOffset;
                                    // Axis inversion mirrors each offset p to -p - width. For
                                    // example, 5 becomes -35, so the text keeps the same gap on
                                    // the opposite side.
                                    if(isInverted) {
                                        posOffset = -posOffset - valueTextWidth;
                                        negOffset = -negOffset - valueTextWidth;
                                    }
                                    px = aj >= 0.0F ? posOffset : negOffset;
                                    this.drawValue(c, val, valuePoints[j] + px, valuePoints[j + 1]);
                                }
                            }
                        }
                    } else {
                        // Here the bound is (length - 1) * phaseX, with j still stepping over x,y
                        // pairs.
                        for(j = 0; j < (valuePoints.length - 1) * this.animator.getPhaseX(); j += 2) {
                            BarEntry idx = (BarEntry)entries.get(j / 2);
                            float[] vals = idx.g();
                            // A null stack array means a single-value bar, which is labelled the
                            // same way as in the non-stacked branch.
                            if(vals == null) {
                                if(this.viewPort.isInBoundsX(valuePoints[j])) {
                                    if(!this.viewPort.isInBoundsTop(valuePoints[j + 1])) {
                                        break;
                                    }

                                    if(this.viewPort.isInBoundsBottom(valuePoints[j + 1])) {
                                        val = formatter.a(idx.c());
                                        valueTextWidth = ChartUtils.textWidth(this.valuePaint, val);
                                        float posOffset = inverted ? yOffset : -(valueTextWidth + yOffset);
                                        float negOffset = inverted ? -(valueTextWidth + yOffset) : yOffset;
                                        if(isInverted) {
                                            posOffset = -posOffset - valueTextWidth;
                                            negOffset = -negOffset - valueTextWidth;
                                        }
                                        px = idx.c() >= 0.0F ? posOffset : negOffset;
                                        this.drawValue(c, val, valuePoints[j] + px, valuePoints[j + 1]);
                                    }
                                }
                            } else {
                                // Two floats are kept for each stack value. Only the x slots are
                                // filled; the y of every segment label comes from the bar's own
                                // point, valuePoints[j + 1].
                                int y = vals.length * 2;
                                float[] transformed = new float[y];
                                float posY = idx.c();
                                int k = 0;

                                // each stack value is placed at the running total measured from the top of the bar
                                int color;
                                for(color = 0; color < y; color += 2) {
                                    float label = vals[k];
                                    posY -= label;
                                    // For a bar total of 10 with segments {3, 7}: the first step
                                    // gives posY 7 and x = 3 + 7 = 10, and the second gives posY 0
                                    // and x = 7. The labels therefore sit at 10 and 7, each then
                                    // scaled by phaseY.
                                    transformed[color] = (label + posY) * this.animator.getPhaseY();
                                    ++k;
                                }

                                // Converts the segment positions to pixels in place, before any
                                // width or bound check uses them.
                                trans.valuesToPixels(transformed);

                                for(color = 0; color < y; color += 2) {
                                    val = formatter.a(vals[color / 2]);
                                    valueTextWidth = ChartUtils.textWidth(this.valuePaint, val);
                                    float posOffset = inverted ? yOffset : -(valueTextWidth + yOffset);
                                    float negOffset = inverted ? -(valueTextWidth + yOffset) : yOffset;
                                    if(isInverted) {
                                        posOffset = -posOffset - valueTextWidth;
                                        negOffset = -negOffset - valueTextWidth;
                                    }
                                    // Each segment's own sign picks its offset, so mixed-sign
                                    // stacks place labels on different sides.
                                    px = vals[color / 2] >= 0.0F ? posOffset : negOffset;
                                    float x = transformed[color] + px;
                                    float y1 = valuePoints[j + 1];
                                    if(this.viewPort.isInBoundsX(x)) {
                                        // This break leaves only the segment loop. The next bar is
                                        // still processed.
                                        if(!this.viewPort.isInBoundsTop(y1)) {
                                            break;
                                        }

                                        if(this.viewPort.isInBoundsBottom(y1)) {
                                            this.drawValue(c, val, x, y1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void initBuffers() {
        ScaledItemList barData = this.chart.getBarData();
        // One buffer per data set, indexed the same way drawDataSet's index argument is.
        this.buffers = new HorizontalBarPointBuffer[barData.getDataSetCount()];

        for(int i = 0; i < this.buffers.length; ++i) {
            ListItem dataSet = barData.getDataSetByIndex(i);
            // Four floats per rectangle per stack segment. For example, 5 entries with stack size
            // 3 give 60 floats.
            this.buffers[i] = new HorizontalBarPointBuffer(dataSet.getEntryCount() * 4 * dataSet.getStackSize(), barData.getGroupSpace(), barData.getDataSetCount(), dataSet.isStacked());
        }
    }

    @Override
    protected void drawDataSet(Canvas c, ListItem dataSet, int index) {
        Transformer2 trans = this.chart.getTransformer(dataSet.getAxisDependency());
        this.shadowPaint.setColor(dataSet.getBarShadowColor());
        float phaseX = this.animator.getPhaseX();
        float phaseY = this.animator.getPhaseY();
        List<BarEntry> entries = dataSet.getEntries();
        BarPointBuffer buffer = this.buffers[index];
        // The phases, spacing, data-set index and inversion must be set before feed, which fills
        // points from entries using them.
        buffer.setPhases(phaseX, phaseY);
        buffer.setBarSpace(dataSet.getBarSpace());
        buffer.setDataSet(index);
        buffer.setInverted(this.chart.isInverted(dataSet.getAxisDependency()));
        buffer.feed(entries);
        // Converts the buffer's points to pixels in place, so the loop below works in screen
        // coordinates.
        trans.valuesToPixels(buffer.points);

        // Each group of four floats is left, top, right, bottom, matching the drawRect call below.
        for(int j = 0; j < buffer.size(); j += 4) {
            // Once a bar's bottom edge (j + 3) is above the content top, the loop stops for the
            // rest of this data set.
            if(!this.viewPort.isInBoundsTop(buffer.points[j + 3])) {
                break;
            }

            if(this.viewPort.isInBoundsBottom(buffer.points[j + 1])) {
                if(this.chart.isDrawBarShadow()) {
                    // The shadow spans the full content width between the bar's top and bottom
                    // edges.
                    c.drawRect(this.viewPort.contentLeft(), buffer.points[j + 1], this.viewPort.contentRight(), buffer.points[j + 3], this.shadowPaint);
                }

                // j / 4 is the rectangle's index, so colours cycle per rectangle rather than per
                // entry.
                this.renderPaint.setColor(dataSet.getColor(j / 4));
                c.drawRect(buffer.points[j], buffer.points[j + 1], buffer.points[j + 2], buffer.points[j + 3], this.renderPaint);
            }
        }

    }

    @Override
    protected void drawValue(Canvas c, String valueText, float x, float y) {
        // Shifts y down by half the text height so the label centres on the bar.
        super.drawValue(c, valueText, x, y+this.valueOffset);
    }

    @Override
    public float[] generateTransformedValues(Transformer2 trans, List<BarEntry> entries, int dataSetIndex) {
        return trans.generateBarValues(entries, dataSetIndex, this.chart.getBarData(), this.animator.getPhaseY());
    }

    @Override
    protected boolean isDrawingValuesAllowed() {
        // For example, with a max visible count of 100 and a viewport scale of 1.5, values are
        // drawn only when there are fewer than 150 entries in total.
        return this.chart.getBarData().getTotalEntryCount() < this.chart.getMaxVisibleCount() * this.viewPort.getScale();
    }
    
    @Override
    protected void prepareBarHighlight(float x, float y1, float barWidthHalf, float y2, Transformer2 trans) {
        // With barWidthHalf 0.15, left = x - 0.35 and right = x + 0.35. This gives the bar's
        // extent across its own position.
        float left = x - 0.5f + barWidthHalf;
        float right = x + 0.5f - barWidthHalf;
        float top = y1 >= y2 ? y1 : y2;
        float bottom = y1 <= y2 ? y1 : y2;
        // The arguments are swapped into (top, left, bottom, right) order: the value range becomes
        // the rect's horizontal extent and the x position becomes its vertical extent, as
        // rectToPixelsHorizontal expects. top holds the larger y.
        this.barRect.set(top, left, bottom, right);
        trans.rectToPixelsHorizontal(this.barRect, this.animator.getPhaseY());
    }
}
