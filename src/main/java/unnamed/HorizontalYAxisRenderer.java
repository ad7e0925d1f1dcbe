/*
 * Draws a value axis laid out horizontally. Entry values become x pixels, and labels, grid lines
 * and the axis line sit along the top content edge for a LEFT dependency or the bottom edge
 * otherwise. computeAxisMinMax takes the visible range from the content edges when zoomed and
 * passes it to computeAxis. renderLabels and renderGridLines then read yAxis.entries and
 * entryCount. renderLabels fixes one baseline for all labels and hands pixel positions to
 * drawLabels. Paints are set again on every render call from the axis or limit-line settings.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class HorizontalYAxisRenderer extends BaseYAxisRenderer {

   
    public HorizontalYAxisRenderer(ChartTransformer viewPortHandler, ChartYAxis yAxis, Transformer2 trans) {
        super(viewPortHandler, yAxis, trans);

        // Limit-line labels are drawn left-aligned from their x position, and renderLimitLines
        // never changes this alignment.
        limitLinePaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Computes the axis values.
     * @param yMin - the minimum y-value in the data object for this axis
     * @param yMax - the maximum y-value in the data object for this axis
     */
    @Override
    public void computeAxisMinMax(float yMin, float yMax) {

        // calculate the starting and entry point of the y-labels (depending on
        // zoom / contentrect bounds)
        if (viewPortHandler.contentRight() - viewPortHandler.contentLeft() > 10 && !viewPortHandler.isFullyZoomedOutX()) {

            // This runs only when the content is wider than 10 px and zoomed in on x. The left and
            // right content edges are mapped back to values, and their x parts become the range.
            // For example, edges mapping to 20 and 80 give yMin 20 and yMax 80, swapped when the
            // axis is inverted. Otherwise the data's own yMin and yMax are kept.
            DoublePoint p1 = transformer.getValuesByTouchPoint(viewPortHandler.contentLeft(), viewPortHandler.contentTop());
            DoublePoint p2 = transformer.getValuesByTouchPoint(viewPortHandler.contentRight(), viewPortHandler.contentTop());

            if (!yAxis.isInverted()) {

                yMin = (float) p1.x;
                yMax = (float) p2.x;
            } else {

                yMin = (float) p2.x;
                yMax = (float) p1.x;
            }
        }

        computeAxis(yMin, yMax);
    }

    @Override
    protected void drawLabels(Canvas canvas, float fixedPosition, float[] positions, float offset) {

        axisLabelPaint.setTypeface(yAxis.getTypeface());
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        axisLabelPaint.setColor(yAxis.getTextColor());

        for (int i = 0; i < yAxis.entryCount; i++) {
            String text = yAxis.getFormattedLabel(i);
            
            // With the top label disabled, the loop stops at the last index; for entryCount 5 only
            // labels 0 to 3 are drawn.
            if (!yAxis.isDrawTopYLabelEntryEnabled() && i >= yAxis.entryCount-1)
                return;
            
            // positions holds interleaved pairs, so entry i's pixel x is at index 2i. Every label
            // shares one baseline, fixedPosition minus offset.
            canvas.drawText(text, positions[i * 2], fixedPosition - offset, axisLabelPaint);
        }
    }

    @Override
    public void renderLabels(Canvas canvas) {
        if (!yAxis.isEnabled() || !yAxis.isDrawLabelsEnabled())
            return;

        // Two slots per entry let pointValuesToPixel treat the array as x,y pairs. Only the even x
        // slots are filled; the odd ones stay 0.
        final int labelCount = yAxis.entryCount * 2;
        
        float[] positions = new float[labelCount];
        
        for (int j = 0; j < labelCount; j += 2)
            positions[j] = yAxis.entries[j / 2];

        transformer.pointValuesToPixel(positions);

        axisLabelPaint.setTypeface(yAxis.getTypeface());
        axisLabelPaint.setTextSize(yAxis.getTextSize());
        axisLabelPaint.setColor(yAxis.getTextColor());
        // Centered so each label sits over its tick; drawLabels keeps this alignment.
        axisLabelPaint.setTextAlign(Paint.Align.CENTER);

        // The height of "A" plus the axis y offset. Negated below, it moves labels down by this
        // amount from the edge.
        float xOffset = ChartUtils.calcTextHeight(axisLabelPaint, "A") + yAxis.getYOffset();
        
        ChartYAxis.AxisDependency dependency = yAxis.getAxisDependency();
        ChartYAxis.YAxisLabelPosition labelPosition = yAxis.getLabelPosition();

        float fixedPosition = 0f;
        float offset = 0f;

        // Baselines are placed as follows: LEFT outside is 3 dp above contentTop and LEFT inside
        // is xOffset below it; RIGHT outside is xOffset below contentBottom and RIGHT inside is 4
        // dp above it. drawLabels subtracts offset, so a negative offset moves text down.
        if (dependency == ChartYAxis.AxisDependency.LEFT) {

            if (labelPosition == ChartYAxis.YAxisLabelPosition.OUTSIDE_CHART) {

                offset = ChartUtils.convertDpToPixel(3f);
                fixedPosition = viewPortHandler.contentTop();
            } else {

                offset = xOffset * -1.f;
                fixedPosition = viewPortHandler.contentTop();
            }
        } else {

            if (labelPosition == ChartYAxis.YAxisLabelPosition.OUTSIDE_CHART) {

                offset = xOffset * -1.f;
                fixedPosition = viewPortHandler.contentBottom();
            } else {

                offset = ChartUtils.convertDpToPixel(4f);
                fixedPosition = viewPortHandler.contentBottom();
            }
        }

        drawLabels(canvas, fixedPosition, positions, offset);
    }

    @Override
    public void renderAxisLine(Canvas canvas) {

        if (!yAxis.isEnabled() || !yAxis.isDrawAxisLineEnabled())
            return;

        axisLinePaint.setColor(yAxis.getAxisLineColor());
        axisLinePaint.setStrokeWidth(yAxis.getAxisLineWidth());

        // LEFT draws along the top content edge; any other dependency draws along the bottom edge.
        if (yAxis.getAxisDependency() == ChartYAxis.AxisDependency.LEFT) {

            canvas.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                    viewPortHandler.contentRight(), viewPortHandler.contentTop(), axisLinePaint);
        } else {

            canvas.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentBottom(),
                    viewPortHandler.contentRight(), viewPortHandler.contentBottom(), axisLinePaint);
        }
    }

    @Override
    public void renderGridLines(Canvas canvas) {

        if (!yAxis.isDrawGridLinesEnabled() || !yAxis.isEnabled())
            return;
        
		// Reused for each entry. Only index 0 is read after the transform, since each grid line
		// spans the full content height.
		float[] position = new float[2];

        gridPaint.setColor(yAxis.getGridColor());
        gridPaint.setStrokeWidth(yAxis.getGridLineWidth());
        for (int i = 0; i < yAxis.entryCount; i++) {

            position[0] = yAxis.entries[i];
            transformer.pointValuesToPixel(position);
            canvas.drawLine(position[0], viewPortHandler.contentTop(), position[0], viewPortHandler.contentBottom(), gridPaint);
        }
    }

    @Override
    public void renderLimitLines(Canvas canvas) {

        List<ChartLimitLine> limitLines = yAxis.getLimitLines();

        // Runs whether or not the axis is enabled; a null or empty list draws nothing.
        if (limitLines == null || limitLines.size() <= 0)
            return;

        float[] pts = new float[4];
        Path limitLinePath = new Path();

        for (int i = 0; i < limitLines.size(); i++) {

            ChartLimitLine l = limitLines.get(i);

            // The limit value fills both x slots so both ends share one pixel x. The y slots are
            // overwritten with the content edges after the transform, which makes a vertical line.
            pts[0] = l.getLimit();
            pts[2] = l.getLimit();
            transformer.pointValuesToPixel(pts);

            pts[1] = viewPortHandler.contentTop();
            pts[3] = viewPortHandler.contentBottom();

            limitLinePath.moveTo(pts[0], pts[1]);
            limitLinePath.lineTo(pts[2], pts[3]);

            limitLinePaint.setStyle(Paint.Style.STROKE);
            limitLinePaint.setColor(l.getLineColor());
            limitLinePaint.setPathEffect(l.getDashPathEffect());
            limitLinePaint.setStrokeWidth(l.getLineWidth());

            canvas.drawPath(limitLinePath, limitLinePaint);
            // Reset so the next limit line starts from an empty path instead of redrawing earlier
            // ones.
            limitLinePath.reset();

            String label = l.getLabel();

            // draw the label if the line has one
            if (label != null && !label.equals("")) {

                float labelLineHeight = l.getLineWidth();
                float add = ChartUtils.convertDpToPixel(4f);
                
                limitLinePaint.setStyle(l.getTextStyle());
                limitLinePaint.setPathEffect(null);
                limitLinePaint.setColor(l.getTextColor());
                limitLinePaint.setStrokeWidth(0.5f);
                limitLinePaint.setTextSize(l.getTextSize());
                
                float labelLineHeight1 = ChartUtils.calcTextHeight(limitLinePaint, label) + add/2f;

                // The label starts to the right of the line by the line's width. POS_RIGHT puts
                // its baseline 4 dp above the bottom; any other position puts it text height plus
                // 2 dp below the top.
                if (l.getLabelPosition() == ChartLimitLine.LabelPosition.POS_RIGHT) {
                    canvas.drawText(label, pts[0] + labelLineHeight,
                            viewPortHandler.contentBottom() - add, limitLinePaint);
                } else {

                    canvas.drawText(label, pts[0] + labelLineHeight,
                            viewPortHandler.contentTop() + labelLineHeight1, limitLinePaint);
                }
            }
        }
    }
}
