// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.data;

import java.util.ArrayList;
import java.util.List;

public final class DataSet {
    private final DataSource dataSource;
    private final List<DataPoint> points = new ArrayList<>();

    private DataSet(DataSource dataSource) { this.dataSource = dataSource; }

    public static Builder builder(DataSource dataSource) { return new Builder(dataSource); }

    public List<DataPoint> getDataPoints() { return points; }
    public DataType getDataType() { return dataSource.getDataType(); }

    public static final class Builder {
        private final DataSet set;

        private Builder(DataSource dataSource) { set = new DataSet(dataSource); }

        public Builder add(DataPoint point) { set.points.add(point); return this; }
        public DataSet build() { return set; }
    }
}
