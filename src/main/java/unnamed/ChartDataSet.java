package unnamed;

import android.graphics.Color;

import java.util.List;

/**
 * Abstract chart data set that adds value and icon drawing flags, a fill colour and a line width
 * on top of DataSetBase, passing the entries and label straight to the superclass.
 */
public abstract class ChartDataSet<T extends Entry> extends DataSetBase<T> {

    /**
     * Defaults to the opaque colour (255, 187, 115); subclasses can also change it directly
     * because the field is protected.
     */
    protected int fillColor = Color.rgb(255, 187, 115);

    private boolean drawValues = false;

    private boolean drawIcons = false;

    /**
     * Width is fixed when the object is built, from 8 run through ChartUtils.dpToPx; no setter or
     * getter for it exists in this class.
     */
    private float lineWidth = ChartUtils.dpToPx(8.0F);

    /**
     * Private with no setter, so isHighlightEnabled always reports false.
     */
    private boolean  highlightEnabled = false;

    public ChartDataSet(List<T> yVals, String label) {
        super(yVals, label);
    }

    public boolean isDrawValues() { return drawValues; }
    public boolean isDrawIcons() { return drawIcons; }

    public int getFillColor() {
        return fillColor;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setDrawValues(boolean enabled) { this.drawValues = enabled; }
    public void setDrawIcons(boolean enabled) { this.drawIcons = enabled; }

    public void setFillColor(int color) {
        fillColor = color;
    }

}
