// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.Session;

import java.util.ArrayList;
import java.util.List;

public final class SessionInsertRequest {
    private Session session;
    private final List<DataSet> dataSets = new ArrayList<>();

    public Session getSession() { return session; }
    public List<DataSet> getDataSets() { return dataSets; }

    public static final class Builder {
        private final SessionInsertRequest r = new SessionInsertRequest();

        public Builder setSession(Session session) { r.session = session; return this; }
        public Builder addDataSet(DataSet dataSet) { r.dataSets.add(dataSet); return this; }
        public SessionInsertRequest build() { return r; }
    }
}
