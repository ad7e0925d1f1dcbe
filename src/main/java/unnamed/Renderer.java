/*
 * Deprecated interface for a component that renders samples read from a SampleStream, extending
 * PlayerMessages.Target so it can receive messages. Its methods cover enabling with formats and
 * positions, starting, stopping, seeking, volume, stream offsets and error reporting, and a nested
 * listener receives ready and ended events.
 */
package unnamed;

@Deprecated
public interface Renderer extends PlayerMessages.Target {
  boolean isReady();

  boolean isEnded();

  void disable();

  SampleStream getStream();

  int getTrackType();

  String getName();

  int getState();

  boolean isCurrentStreamFinal();

  void resetStream();

  void startStreams(Format[] formats, SampleStream sampleStream, long startPositionUs, long offsetUs);

  void enable(MediaPeriod mediaPeriod, Format[] formats, SampleStream stream, long positionUs, boolean joining, boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws DecodeException;

  Decoder getCapabilities();

  void setVolume(float currentVolume, float targetVolume) throws DecodeException;

  void handleMessage(int messageType, RendererMessage message);

  void release();

  void reset();

  void start();

  void stop();

  void setStreamOffset(long startPositionUs, long offsetUs);

  void maybeThrowError() throws MediaSourceException, PlaybackFailure.RendererError;

  long getReadingPositionUs();

  void seekToUs(long positionUs) throws DecodeException;

  boolean hasReadStreamToEnd();

  MediaClock getMediaClock();

  interface RendererListener {
    void onReady();

    void onEnded();
  }
}
