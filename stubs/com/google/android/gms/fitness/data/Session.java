// Stand-in for play-services-fitness (not served): Fit's data classes with the members the app calls;
// the Fit service is a signed-in cloud service that is not rebuilt, so its clients answer SIGN_IN_REQUIRED.
package com.google.android.gms.fitness.data;

import java.util.concurrent.TimeUnit;

public final class Session {
    private String name, description, identifier, activity;
    private long startMillis, endMillis;

    public String getName() { return name; }
    public String getIdentifier() { return identifier; }
    public long getStartTime(TimeUnit unit) { return unit.convert(startMillis, TimeUnit.MILLISECONDS); }
    public long getEndTime(TimeUnit unit) { return unit.convert(endMillis, TimeUnit.MILLISECONDS); }

    public static final class Builder {
        private final Session s = new Session();

        public Builder setName(String name) { s.name = name; return this; }
        public Builder setDescription(String description) { s.description = description; return this; }
        public Builder setIdentifier(String identifier) { s.identifier = identifier; return this; }
        public Builder setActivity(String activity) { s.activity = activity; return this; }
        public Builder setStartTime(long time, TimeUnit unit) { s.startMillis = unit.toMillis(time); return this; }
        public Builder setEndTime(long time, TimeUnit unit) { s.endMillis = unit.toMillis(time); return this; }
        public Session build() { return s; }
    }
}
