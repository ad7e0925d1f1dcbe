package unnamed;

import android.os.Bundle;

final class MeasurementListener implements MeasurementSdk.EventListener
{
    final MeasurementConnector measurementService;
    
    public MeasurementListener(final MeasurementConnector measurementService) {
        this.measurementService = measurementService;
    }
    
    @Override
    public final void onEvent(final String origin, final String name, final Bundle bundle, final long millis) {
        if (origin != null && EventFilter.isSupported(name)) {
            final Bundle eventBundle = new Bundle();
            eventBundle.putString("name", name);
            eventBundle.putLong("timestampInMillis", millis);
            eventBundle.putBundle("params", bundle);
            MeasurementConnector.getListener(this.measurementService).onMessage(3, eventBundle);
        }
    }
}
