package unnamed;

public interface EventLogger3 {

    void logEvent(String idForAdEvent, String eventName, String eventType, String errorMsg);
}
