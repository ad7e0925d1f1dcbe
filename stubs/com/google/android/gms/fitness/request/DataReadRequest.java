// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DataReadRequest {
    private final List<DataType> types = new ArrayList<>();
    private long startMillis, endMillis;
    private int limit;

    public List<DataType> getDataTypes() { return types; }

    public static final class Builder {
        private final DataReadRequest r = new DataReadRequest();

        public Builder read(DataType type) { r.types.add(type); return this; }
        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            r.startMillis = unit.toMillis(start);
            r.endMillis = unit.toMillis(end);
            return this;
        }
        public Builder setLimit(int limit) { r.limit = limit; return this; }
        public DataReadRequest build() { return r; }
    }
}
