/*
 * Gives callers the process-wide default EventBus; both getters return that same instance, so
 * posts and subscribers meet.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/** The app's one event bus. */
public final class EventBusProvider {

    private EventBusProvider() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
