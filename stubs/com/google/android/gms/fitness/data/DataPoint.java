// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.data;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class DataPoint {
    private final DataSource dataSource;
    private final Map<Field, Value> values = new HashMap<>();
    private long startNanos;
    private long endNanos;

    private DataPoint(DataSource dataSource) { this.dataSource = dataSource; }

    public static Builder builder(DataSource dataSource) { return new Builder(dataSource); }

    public DataSource getDataSource() { return dataSource; }
    /**
     * A field never set gives null here, while Fit returns an unset Value object instead.
     */
    public Value getValue(Field field) { return values.get(field); }
    public long getTimestamp(TimeUnit unit) { return unit.convert(endNanos, TimeUnit.NANOSECONDS); }
    public long getStartTime(TimeUnit unit) { return unit.convert(startNanos, TimeUnit.NANOSECONDS); }

    public static final class Builder {
        private final DataPoint point;

        private Builder(DataSource dataSource) { point = new DataPoint(dataSource); }

        /**
         * Any field is accepted here, while Fit throws for a field outside the data type.
         */
        public Builder setField(Field field, float value) { point.values.put(field, new Value(value)); return this; }
        public Builder setTimestamp(long timestamp, TimeUnit unit) {
            point.startNanos = point.endNanos = unit.toNanos(timestamp);
            return this;
        }
        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            point.startNanos = unit.toNanos(start);
            point.endNanos = unit.toNanos(end);
            return this;
        }
        public DataPoint build() { return point; }
    }
}
