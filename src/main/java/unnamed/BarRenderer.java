/*
 * Turns a list of bar entries into rectangle coordinates, written as four floats per bar (or per
 * stacked value) into the inherited float array through addQuad. fillBuffer works out each bar's
 * centre x from the entry's x, its position in the list, stride, spacing and offset. It then
 * writes a bar of unit width minus padding, with one of the two y bounds multiplied by the
 * inherited phaseY. When inverted is set, the two y bounds are written in the opposite order. The
 * setters change fields that fillBuffer reads, so they take effect on the next fill, which ends by
 * calling reset().
 */
package unnamed;

import java.util.List;

public class BarRenderer extends ChartBuffer<BarEntry>
{
    /**
     * Total width taken off each bar, half from each side of its unit width, so 0.2 leaves a bar
     * 0.8 wide.
     */
    protected float padding = 0.0F;
    /**
     * Added to every bar's x in fillBuffer, which shifts the whole series.
     */
    protected int offset = 0;
    /**
     * When true, fillBuffer writes the zero-or-negative bound before the zero-or-positive one
     * instead of after it.
     */
    protected boolean inverted = false;
    /**
     * Gap between neighbouring bars: bar i gains i * spacing plus half of spacing on its x.
     */
    protected float spacing;
    /**
     * fillBuffer moves bar i right by an extra i * (stride - 1).
     */
    protected int stride;
    /**
     * If stacked is on and an entry has y values, one quad is written for each value instead of
     * one for the entry.
     */
    protected boolean stacked;

    public BarRenderer(int capacity, float spacing, int stride, boolean stacked)
    {
        super(capacity);

        this.spacing = spacing;
        this.stride = stride;
        this.stacked = stacked;
    }

    /**
     * Writes left, y, right, y into the inherited array at index and advances index by four. Here
     * buffer is the inherited field, not fillBuffer's list parameter, and the caller must leave
     * room for four more floats.
     */
    protected void addQuad(float x1, float y1, float x2, float y2)
    {
        buffer[(index++)] = x1;
        buffer[(index++)] = y1;
        buffer[(index++)] = x2;
        buffer[(index++)] = y2;
    }

    /**
     * The list parameter shadows the inherited float array, so inside this method buffer means the
     * entries.
     */
    public void fillBuffer(List<BarEntry> buffer)
    {
        float dataSetCount = buffer.size() * this.dataSetCount;
        int incrementStep = stride - 1;
        float halfPadding = padding / 2.0F;
        float halfSpacing = spacing / 2.0F;

        for (int i = 0; i < dataSetCount; i++)
        {
            BarEntry barEntry = buffer.get(i);
            // Example: getX 2 at i 2 with stride 3, spacing 0.2 and offset 0 gives 2 + 4 + 0 + 0.4
            // + 0.1 = 6.5. With padding 0.2 the quad then runs from 6.1 to 6.9.
            float x = barEntry.getX() + i * incrementStep + offset + i * spacing + halfSpacing;
            float top;
            float bottom = barEntry.getY();
            float[] vals = barEntry.getYVals();
            float value;
            float total;
            float y1;

            if (inverted)
            {
                if ((stacked) && (vals != null))
                {
                    value = barEntry.getY();
                    // value starts at the entry's y and loses one stacked value per step, so y1 is
                    // the amount left before this value is taken off. For y 6 and vals {1, 2, 3},
                    // y1 is 6, then 5, then 3, and each quad spans from zero to that y1.
                    for (int j = 0; j < vals.length; j++)
                    {
                        total = vals[j];
                        value -= total;
                        y1 = total + value;
                        if (y1 >= 0.0F) {
                            bottom = y1;
                        } else {
                            bottom = 0.0F;
                        }
                        if (y1 <= 0.0F) {
                            top = y1;
                        } else {
                            top = 0.0F;
                        }
                        if (top > 0.0F) {
                            top *= phaseY;
                        } else {
                            bottom *= phaseY;
                        }
                        // In inverted order the zero-or-negative bound goes in the first y slot
                        // and the zero-or-positive bound in the second.
                        addQuad(x - 0.5F + halfPadding, top, x + 0.5F - halfPadding, bottom);
                    }
                }
                else
                {
                    // total keeps the part above zero and y1 the part below, so at least one of
                    // them is zero.
                    if (bottom >= 0.0F) {
                        total = bottom;
                    } else {
                        total = 0.0F;
                    }
                    if (bottom <= 0.0F) {
                        y1 = bottom;
                    } else {
                        y1 = 0.0F;
                    }
                    if (y1 > 0.0F) {
                        y1 *= phaseY;
                    } else {
                        total *= phaseY;
                    }
                    addQuad(x - 0.5F + halfPadding, y1, x + 0.5F - halfPadding, total);
                }
            }
            else if ((stacked) && (vals != null))
            {
                value = barEntry.getY();
                // Same running-amount walk as the inverted case, but here the zero-or-positive
                // bound is written first.
                for (int j = 0; j < vals.length; j++)
                {
                    total = vals[j];
                    value -= total;
                    y1 = total + value;
                    if (y1 >= 0.0F) {
                        bottom = y1;
                    } else {
                        bottom = 0.0F;
                    }
                    if (y1 <= 0.0F) {
                        top = y1;
                    } else {
                        top = 0.0F;
                    }
                    // Only the non-zero side is scaled by phaseY: bottom when it is positive,
                    // otherwise top.
                    if (bottom > 0.0F) {
                        bottom *= phaseY;
                    } else {
                        top *= phaseY;
                    }
                    addQuad(x - 0.5F + halfPadding, bottom, x + 0.5F - halfPadding, top);
                }
            }
            else
            {
                if (bottom >= 0.0F) {
                    total = bottom;
                } else {
                    total = 0.0F;
                }
                if (bottom <= 0.0F) {
                    y1 = bottom;
                } else {
                    y1 = 0.0F;
                }
                // Example with phaseY 0.5: y 5 gives total 2.5 and y1 0, while y -4 gives total 0
                // and y1 -2.
                if (total > 0.0F) {
                    total *= phaseY;
                } else {
                    y1 *= phaseY;
                }
                addQuad(x - 0.5F + halfPadding, total, x + 0.5F - halfPadding, y1);
            }
        }
        reset();
    }

    public void setPadding(float padding)
    {
        this.padding = padding;
    }

    public void setOffset(int offset)
    {
        this.offset = offset;
    }

    public void setInverted(boolean inverted)
    {
        this.inverted = inverted;
    }
}
