package unnamed;

import android.os.Handler;
import android.os.SystemClock;

@Deprecated
public interface AudioRendererEventListener {

    void onAudioEnabled(RendererStats counters);

    void onAudioSessionIdChanged(int audioSessionId, long createdElapsedMs);

    void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs);

    void onAudioDecoderReleased(String decoderName);

    @Deprecated
    void onAudioFormatChanged(Format format);

    void onAudioInputFormatChanged(Format format, DecoderReuseEvaluation decoderReuseEvaluation);

    void onAudioSinkError(Exception error);

    void onDroppedFrames(long count, int i);

    void onAudioDisabled(DecoderCounters counters);

    void onAudioDecoderCountersUpdated(DecoderCounters counters);

    void onRenderedFirstFrame(Object output, long renderTimeMs);

    final class EventDispatcher {

        private final Handler handler;
        private final AudioRendererEventListener listener;

        public EventDispatcher(Handler handler, AudioRendererEventListener listener) {
            this.handler = listener != null ? BufferUtil.checkNotNull(handler) : null;
            this.listener = listener;
        }

        /**
         * Invokes {@link AudioRendererEventListener#onAudioDecoderInitialized(String, long, long)}.
         */
        public void notifyAudioDecoderInitialized(final String decoderName, final long initializedTimestampMs, final long initializationDurationMs) {
            if (handler != null) {
                handler.post(() -> dispatchAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs));
            }
        }

        private void dispatchAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
            DeviceInfo.castNonNull(listener)
                    .onAudioDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
        }

        /**
         * Invokes {@link AudioRendererEventListener#onAudioInputFormatChanged}.
         */
        public void notifyAudioInputFormatChanged(Format outputFormat, DecoderReuseEvaluation decoderReuseEvaluation) {
            if (handler != null) {
                handler.post(() -> dispatchAudioInputFormatChanged(outputFormat, decoderReuseEvaluation));
            }
        }

        private void dispatchAudioInputFormatChanged(Format outputFormat, DecoderReuseEvaluation decoderReuseEvaluation) {
            DeviceInfo.castNonNull(listener).onAudioFormatChanged(outputFormat);
            DeviceInfo.castNonNull(listener).onAudioInputFormatChanged(outputFormat, decoderReuseEvaluation);
        }

        /**
         * Invokes {@link AudioRendererEventListener#onAudioDecoderReleased}.
         */
        public void notifyAudioDecoderReleased(final String decoderName) {
            if (handler != null) {
                handler.post(() -> dispatchAudioDecoderReleased(decoderName));
            }
        }

        private void dispatchAudioDecoderReleased(String decoderName) {
            DeviceInfo.castNonNull(listener).onAudioDecoderReleased(decoderName);
        }

        /**
         * Invokes {@link AudioRendererEventListener#onAudioDisabled(DecoderCounters)}.
         */
        public void notifyAudioDisabled(final DecoderCounters decoderCounters) {
            decoderCounters.ensureUpdated();
            if (handler != null) {
                handler.post(() -> dispatchAudioDisabled(decoderCounters));
            }
        }

        private void dispatchAudioDisabled(DecoderCounters decoderCounters) {
            decoderCounters.ensureUpdated();
            DeviceInfo.castNonNull(listener).onAudioDisabled(decoderCounters);
        }

        /**
         * Invokes {@link AudioRendererEventListener#onAudioSessionIdChanged(int, long)}.
         */
        public void notifyAudioSessionIdChanged(final int audioSessionId, final long createdElapsedMs) {
            if (handler != null) {
                handler.post(() -> dispatchAudioSessionIdChanged(audioSessionId, createdElapsedMs));
            }
        }

        private void dispatchAudioSessionIdChanged(int audioSessionId, long createdElapsedMs) {
            DeviceInfo.castNonNull(listener).onAudioSessionIdChanged(audioSessionId, createdElapsedMs);
        }

        /**
         * Invokes {@link AudioRendererEventListener#onAudioEnabled}.
         */
        public void notifyAudioEnabled(RendererStats newEnabledCounter) {
            if (handler != null) {
                handler.post(() -> dispatchAudioEnabledCounters(newEnabledCounter));
            }
        }

        private void dispatchAudioEnabledCounters(RendererStats newEnabledCounter) {
            DeviceInfo.castNonNull(listener).onAudioEnabled(newEnabledCounter);
        }

        /**
         * Invokes {@link AudioRendererEventListener#onAudioDecoderCountersUpdated}.
         */
        public void notifyAudioEnabledDecoderCounters(DecoderCounters decoderCounters) {
            if (handler != null) {
                handler.post(() -> dispatchAudioEnabled(decoderCounters));
            }
        }

        private void dispatchAudioEnabled(DecoderCounters decoderCounters) {
            DeviceInfo.castNonNull(listener).onAudioDecoderCountersUpdated(decoderCounters);
        }

        public void notifyAudioSinkError(Exception audioSinkError) {
            if (handler != null) {
                handler.post(() -> dispatchAudioSinkError(audioSinkError));
            }
        }

        private void dispatchAudioSinkError(Exception audioSinkError) {
            DeviceInfo.castNonNull(listener).onAudioSinkError(audioSinkError);
        }

        /**
         * Invokes {@link AudioRendererEventListener#onDroppedFrames}.
         */
        public void notifyDroppedFrames(long frameCount, int elapsedMs) {
            if (handler != null) {
                handler.post(() -> dispatchDroppedFrames(frameCount, elapsedMs));
            }
        }

        private void dispatchDroppedFrames(long frameCount, int elapsedMs) {
            DeviceInfo.castNonNull(listener).onDroppedFrames(frameCount, elapsedMs);
        }

        public void notifyRenderedFirstFrame(final Object output) {
            if (handler != null) {
                final long renderTimeMs = SystemClock.elapsedRealtime();
                handler.post(() -> dispatchRenderedFirstFrame(output, renderTimeMs));
            }
        }

        private void dispatchRenderedFirstFrame(Object output, long renderTimeMs) {
            DeviceInfo.castNonNull(listener).onRenderedFirstFrame(output, renderTimeMs);
        }
    }
}
