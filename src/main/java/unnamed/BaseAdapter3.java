package unnamed;

import android.graphics.Color;

import java.util.List;

/**
 * Dataset defaults: a light blue line, fill alpha 85 of 255, width 2.5 and fill off.
 */
public abstract class BaseAdapter3<T extends ViewItem> extends ChartDataSet<T> {
    private int lineColor = Color.rgb(140, 234, 255);
    private int fillAlpha = 85;
    /**
     * The default is not converted to pixels, unlike values set through setLineWidth.
     */
    private float lineWidth2 = 2.5F;
    private boolean drawFilled = false;

    public BaseAdapter3(List<T> yValues, String label) {
        super(yValues, label);
    }

    public int getFillAlpha() {
        return this.fillAlpha;
    }

    public int getColor() {
        return this.lineColor;
    }

    /**
     * Returns the line width.
     */
    public float getLineWidth() {
        return this.lineWidth2;
    }

    /**
     * Returns true if filled drawing is enabled, false if not
     */
    public boolean isDrawFilled() {
        return this.drawFilled;
    }

    /**
     * Sets the line width.
     * Values below 0.2f become 0.5f, maximum 10.0f
     */
    public void setLineWidth(float width) {
        if (width < 0.2f) {
            width = 0.5f;
        }
        if (width > 10.0f) {
            width = 10.0f;
        }
        // Stored in pixels after clamping, so for example 20 becomes 10 dp before conversion.
        this.lineWidth2 = ChartUtils.convertDpToPixel(width);
    }
}
