// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.List;

public final class DataReadResponse {
    private final List<DataSet> dataSets = new ArrayList<>();

    public DataSet getDataSet(DataType type) {
        for (DataSet set : dataSets) {
            if (set.getDataType() == type) return set;
        }
        return null;
    }
}
