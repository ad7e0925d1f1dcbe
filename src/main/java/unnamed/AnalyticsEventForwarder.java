package unnamed;

import android.os.Bundle;

final class AnalyticsEventForwarder implements MeasurementSdk.EventListener {
    final AnalyticsOwner owner;

    public AnalyticsEventForwarder(AnalyticsOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        if (owner.allowedEvents.contains(name)) {
            Bundle eventBundle = new Bundle();
            int flag = FlagsHolder.flag;
            String eventName = EventNameMapper.map(name);
            if (eventName == null) {
                eventName = name;
            }
            eventBundle.putString("events", eventName);
            AnalyticsOwner.getBridge(owner).send(2, eventBundle);
        }
    }
}
