package unnamed;

@Deprecated
final class MediaClockProxy implements MediaClock {
    private final Listener listener;
    private final StandaloneMediaClock standaloneClock;
    private boolean started;
    private MediaClock rendererClock;
    private Renderer syncedRenderer;
    private boolean pendingSync;

    public MediaClockProxy(Listener listener, Clock clock) {
        this.listener = listener;
        this.standaloneClock = new StandaloneMediaClock(clock);
        this.pendingSync = true;
    }

    private boolean isRendererUnusable(boolean allowLateRenders) {
        Renderer renderer = this.syncedRenderer;
        if (renderer != null && !renderer.isEnded()) {
            if (!this.syncedRenderer.isReady()) {
                return allowLateRenders || this.syncedRenderer.hasReadStreamToEnd();
            }
            return false;
        }
        return true;
    }

    private void updatePositionFromRenderer(boolean allowLateRenderers) {
        if (isRendererUnusable(allowLateRenderers)) {
            this.pendingSync = true;
            if (this.started) {
                this.standaloneClock.start();
            }
        } else {
            MediaClock mediaClock2 = BufferUtil.checkNotNull(this.rendererClock);
            long positionUs = mediaClock2.getPositionUs();
            if (this.pendingSync) {
                if (positionUs < this.standaloneClock.getPositionUs()) {
                    this.standaloneClock.stop();
                    return;
                }
                this.pendingSync = false;
                if (this.started) {
                    this.standaloneClock.start();
                }
            }
            this.standaloneClock.resetPosition(positionUs);
            PlaybackParameters playbackParameters = mediaClock2.getPlaybackParameters();
            if (!playbackParameters.equals(this.standaloneClock.getPlaybackParameters())) {
                this.standaloneClock.setPlaybackParameters(playbackParameters);
                this.listener.onPlaybackParametersChanged(playbackParameters);
            }
        }
    }

    public void onRendererDisabled(Renderer renderer) {
        if (renderer == this.syncedRenderer) {
            this.rendererClock = null;
            this.syncedRenderer = null;
            this.pendingSync = true;
        }
    }

    public void onRendererEnabled(Renderer renderer) throws DecodeException {
        MediaClock mediaClock = renderer.getMediaClock();
        if (mediaClock != null) {
            MediaClock currentClock = this.rendererClock;
            if (mediaClock != currentClock) {
                if (currentClock == null) {
                    this.rendererClock = mediaClock;
                    this.syncedRenderer = renderer;
                    mediaClock.setPlaybackParameters(this.standaloneClock.getPlaybackParameters());
                    return;
                }
                throw DecodeException.createForCause(new IllegalStateException("Multiple renderer media clocks enabled."));
            }
        }
    }

    public void resetPosition(long positionUs) {
        this.standaloneClock.resetPosition(positionUs);
    }

    public void start() {
        this.started = true;
        this.standaloneClock.start();
    }

    public void stop() {
        this.started = false;
        this.standaloneClock.stop();
    }

    public long syncAndGetPosition(boolean z) {
        updatePositionFromRenderer(z);
        return getPositionUs();
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        PlaybackParameters playbackParameters2;
        MediaClock currentClock = this.rendererClock;
        if (currentClock != null) {
            currentClock.setPlaybackParameters(playbackParameters);
            playbackParameters2 = this.rendererClock.getPlaybackParameters();
        } else {
            playbackParameters2 = playbackParameters;
        }
        this.standaloneClock.setPlaybackParameters(playbackParameters2);
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        MediaClock currentClock = this.rendererClock;
        return currentClock != null ? currentClock.getPlaybackParameters() : this.standaloneClock.getPlaybackParameters();
    }

    @Override
    public long getPositionUs() {
        if (this.pendingSync) {
            return this.standaloneClock.getPositionUs();
        }
        return BufferUtil.checkNotNull(this.rendererClock).getPositionUs();
    }

    public interface Listener {
        void onPlaybackParametersChanged(PlaybackParameters playbackParameters);
    }
}
