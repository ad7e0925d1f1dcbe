package unnamed;

public abstract class XAxisBounds {
    protected ChartTransformer transformer;

    protected int minX = 0;
    protected int maxX = 0;

    public XAxisBounds(ChartTransformer t) {
        this.transformer = t;
    }

    /**
     * Calculates the minimum and maximum visible x indices, aligned to the group size.
     */
    public void computeBounds(ChartView chart,int groupSpaceIndexCount) {
        int lowestVisibleX = chart.getLowestVisibleXIndex();
        int highestVisibleX = chart.getHighestVisibleXIndex();  //下标

        int remainder = lowestVisibleX % groupSpaceIndexCount;   //余数
        boolean x;
        if(remainder == 0){     //余数为0，表示能被整除，加一条数据
            x = true;       //需偏移,查看左边界处的前一条数据
        }else{
            x = false;      //不需偏移
        }
        this.minX = Math.max((lowestVisibleX / groupSpaceIndexCount) * groupSpaceIndexCount - (x ? groupSpaceIndexCount : 0),0);
        this.maxX = Math.min(highestVisibleX / groupSpaceIndexCount * groupSpaceIndexCount + groupSpaceIndexCount,(int) chart.getXChartMax());
    }
}
