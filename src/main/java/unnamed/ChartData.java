/*
 * Abstract chart model holding x-value labels and data sets, plus the overall and per-axis y
 * ranges, entry count, y-value sum and average label length. addDataSet widens the ranges step by
 * step as sets are added. calcMinMax asks every data set to recompute its own range for the
 * viewport and then rebuilds all ranges from scratch. init, run by the list constructor, validates
 * sizes and recomputes every aggregate. When only one axis side has data sets, updateAxisRange
 * copies that side's range onto the other side.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for chart data: holds the x-values and a list of data sets together with
 * the value ranges computed from them.
 */
public abstract class ChartData<T extends DataSetBase<? extends ViewItem>> {

    /** maximum y-value in the value array */
    protected float yMax = 0f;

    /** the minimum y-value in the value array */
    protected float yMin = 0f;

    /** maximum y-value of the data sets on the left axis */
    protected float leftYMax = 0f;

    /** minimum y-value of the data sets on the left axis */
    protected float leftYMin = 0f;

    /** maximum y-value of the data sets on the right axis */
    protected float rightYMax = 0f;

    /** minimum y-value of the data sets on the right axis */
    protected float rightYMin = 0f;

    /** sum of the y-values of all DataSets added to this ChartData */
    private float yValueSum = 0f;

    /** number of entries in all DataSets */
    private int entryCount = 0; 

    protected List<String> xValues;

    protected List<T> dataSets;

    /**
     * Last viewport size passed to calcMinMax with data present; init reuses it.
     */
    protected int viewportWidth = 0;
    protected int viewportHeight = 0;

    /** caches the average length calculated from the xvalues */
    private float averageXLabelLength = 0f;

    /**
     * Does not call init, so averageXLabelLength stays 0 until init runs.
     */
    public ChartData() {
        xValues = new ArrayList<String>();
        dataSets = new ArrayList<T>();
    }

    /**
     * The given list is stored as is. Data sets are still empty here, so init's range pass only
     * zeroes yMax and yMin.
     */
    public ChartData(List<String> xVals) {
        this.xValues = xVals;
        this.dataSets = new ArrayList<T>();
        init();
    }

    /**
     * Sums the label lengths plus one and divides by the label count; for example, "Mon" and "Tue"
     * give (1+3+3)/2 = 3.5. With no labels the value is 1, which avoids a division by zero.
     */
    private void calcXLabelLength() {

        if(xValues.size() <= 0) {
            averageXLabelLength = 1f;
            return;
        }

        // Start with one..
        float len = 1f;

        for(int i = 0; i<xValues.size(); i++) {
            len += xValues.get(i).length();
        }

        averageXLabelLength = len / xValues.size();
    }

    /**
     * If no left data set exists, the left range mirrors the right range; otherwise, if no right
     * set exists, the right range mirrors the left. With neither present, the right values are
     * copied to the left.
     */
    private void updateAxisRange(T leftDataSet, T rightDataSet) {

        if(leftDataSet == null) {
            leftYMax = rightYMax;
            leftYMin = rightYMin;

        } else if(rightDataSet == null) {
            rightYMax = leftYMax;
            rightYMin = leftYMin;
        }
    }

    private void checkDataSets() {
        if(this.dataSets == null)
            return;

        for (int i = 0; i < this.dataSets.size(); i++) {
            // A data set may not have more entries than there are x-values.
            if(dataSets.get(i).getEntries().size() > xValues.size())
                throw new IllegalArgumentException("One or more of the DataSet Entry arrays are longer " +
                        "than the x-values array of this ChartData object.");
        }
    }

    public void addDataSet(T d) {

        if(d == null)
            return;

        entryCount += d.getEntryCount();
        yValueSum += d.getYValueSum();

        // The first data set seeds both the overall range and the range of its own side.
        if(dataSets.size() <= 0) {
            yMax = d.getYMax();
            yMin = d.getYMin();

            if(d.getAxisSide() == YAxis.AxisSide.LEFT) {
                leftYMax = d.getYMax();
                leftYMin = d.getYMin();
            } else {
                rightYMax = d.getYMax();
                rightYMin = d.getYMin();
            }
        } else {
            if(yMax < d.getYMax())
                yMax = d.getYMax();

            if(yMin > d.getYMin())
                yMin = d.getYMin();

            if(d.getAxisSide() == YAxis.AxisSide.LEFT) {
                // getFirstLeftDataSet runs before d is added, so null here means d is the first
                // left set. Its values then replace the mirrored ones instead of widening them.
                if(getFirstLeftDataSet() == null || leftYMax < d.getYMax())
                    leftYMax = d.getYMax();

                if(getFirstLeftDataSet() == null || leftYMin > d.getYMin())
                    leftYMin = d.getYMin();
            } else {
                if(getFirstRightDataSet() == null || rightYMax < d.getYMax())
                    rightYMax = d.getYMax();

                if(getFirstRightDataSet() == null || rightYMin > d.getYMin())
                    rightYMin = d.getYMin();
            }
        }

        dataSets.add(d);
        // Must run after the add so the first-set lookups see d.
        updateAxisRange(getFirstLeftDataSet(), getFirstRightDataSet());
    }

    public void calcMinMax(int viewportWidth, int viewportHeight) {

        // With no data sets the ranges reset to 0 and the viewport size is not stored.
        if(dataSets == null || dataSets.size() < 1) {
            yMax = 0f;
            yMin = 0f;
        } else {

            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;

            // Seeding with extreme values lets the first data set's min and max win.
            yMin = Float.MAX_VALUE;
            yMax = -Float.MAX_VALUE;

            for (int i = 0; i < dataSets.size(); i++) {
                dataSets.get(i).calcMinMax(viewportWidth, viewportHeight);

                if(dataSets.get(i).getYMin() < yMin)
                    yMin = dataSets.get(i).getYMin();

                if(dataSets.get(i).getYMax() > yMax)
                    yMax = dataSets.get(i).getYMax();
            }

            // Each side is reseeded from its first data set before the scan, so sets on the other
            // side never affect it.
            T leftDataSet = getFirstLeftDataSet();
            if (leftDataSet != null) {
                leftYMax = leftDataSet.getYMax();
                leftYMin = leftDataSet.getYMin();

                for (T dataSet : dataSets) {
                    if (dataSet.getAxisSide() == YAxis.AxisSide.LEFT) {

                        if (dataSet.getYMin() < leftYMin)
                            leftYMin = dataSet.getYMin();

                        if (dataSet.getYMax() > leftYMax)
                            leftYMax = dataSet.getYMax();

                    }
                }
            }

            T rightDataSet = getFirstRightDataSet();
            if (rightDataSet != null) {
                rightYMax = rightDataSet.getYMax();
                rightYMin = rightDataSet.getYMin();

                for (T dataSet : dataSets) {
                    if (dataSet.getAxisSide() == YAxis.AxisSide.RIGHT) {

                        if (dataSet.getYMin() < rightYMin)
                            rightYMin = dataSet.getYMin();

                        if (dataSet.getYMax() > rightYMax)
                            rightYMax = dataSet.getYMax();

                    }
                }
            }

            // A side with no data sets takes the other side's range.
            updateAxisRange(leftDataSet, rightDataSet);
        }
    }

    protected void calcEntryCount() {

        entryCount = 0;

        if(dataSets == null)
            return;

        int count = 0;

        for(int i = 0; i < dataSets.size(); i++) {
            count += dataSets.get(i).getEntryCount();
        }

        entryCount = count;
    }

    protected void calcYValueSum() {

        yValueSum = 0;

        if(dataSets == null)
            return;

        for (int i = 0; i < dataSets.size(); i++) {
            // Absolute values are summed, so sets with sums of -3 and 5 give 8.
            yValueSum += Math.abs(dataSets.get(i).getYValueSum());
        }
    }

    public T getDataSetByIndex(int index) {
        if(dataSets == null || index < 0 || index >= dataSets.size())
            return null;

        return dataSets.get(index);
    }

    public int getDataSetCount() {
        if(dataSets == null)
            return 0;

        return dataSets.size();
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /**
     * Indexes are not checked here; an out-of-range data set index throws from List.get.
     */
    public ViewItem getEntryForHighlight(Highlight highlight) {
        return dataSets.get(highlight.getDataSetIndex())
                .getEntryForXIndex(highlight.getXIndex());
    }

    public T getFirstLeftDataSet() {

        for (T dataSet : dataSets) {
            if(dataSet.getAxisSide() == YAxis.AxisSide.LEFT)
                return dataSet;
        }

        return null;
    }

    public T getFirstRightDataSet() {

        for (T dataSet : dataSets) {
            if(dataSet.getAxisSide() == YAxis.AxisSide.RIGHT)
                return dataSet;
        }

        return null;
    }

    /**
     * Matches by reference, not by equals, and returns -1 when the set is absent.
     */
    public int getDataSetIndex(T dataSet) {

        for (int i = 0; i < dataSets.size(); i++) {
            if(dataSets.get(i) == dataSet)
                return i;
        }

        return -1;
    }

    public float getAverageXLabelLength() {
        return averageXLabelLength;
    }

    public int getXValueCount() {
        return xValues.size();
    }

    public List<String> getXValues() {
        return xValues;
    }

    public float getYMax() {
        return yMax;
    }

    /**
     * Any side other than LEFT, including null, yields the right-axis value.
     */
    public float getYMax(YAxis.AxisSide side) {
        return side == YAxis.AxisSide.LEFT
                ? leftYMax
                :  rightYMax;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMinFor(YAxis.AxisSide side) {
        return side == YAxis.AxisSide.LEFT
                ? leftYMin
                :  rightYMin;
    }

    public int getEntryCount() {
        return entryCount;
    }

    public float getYValueSum() {
        return yValueSum;
    }

    protected void init() {
        // Runs first so an oversized data set throws before any aggregate changes.
        checkDataSets();
        calcMinMax(viewportWidth, viewportHeight);
        calcYValueSum();
        calcEntryCount();
        calcXLabelLength();
    }

}
