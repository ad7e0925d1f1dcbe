package unnamed;

/**
 * Callback contract for ad loading: load start and success, free-form events with source, type and
 * data, errors, progress values and status codes.
 */
public interface AdEventListener {
  void onLoadStart();
  void onLoadSuccess();
  void onEvent(String source, String eventType, String eventData);
  void onError(Throwable throwable);
  void onProgress(int value);
  void onStatusChanged(int statusCode);
}
