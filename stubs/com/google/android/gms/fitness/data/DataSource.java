// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.data;

import android.content.Context;

public final class DataSource {
    public static final int TYPE_RAW = 0;

    private final String packageName;
    private final DataType dataType;
    private final int type;

    private DataSource(Builder b) {
        packageName = b.packageName;
        dataType = b.dataType;
        type = b.type;
    }

    public DataType getDataType() { return dataType; }

    public static final class Builder {
        private String packageName;
        private DataType dataType;
        private int type;

        public Builder setAppPackageName(String packageName) { this.packageName = packageName; return this; }
        public Builder setAppPackageName(Context context) { return setAppPackageName(context.getPackageName()); }
        public Builder setDataType(DataType dataType) { this.dataType = dataType; return this; }
        public Builder setType(int type) { this.type = type; return this; }
        public DataSource build() { return new DataSource(this); }
    }
}
