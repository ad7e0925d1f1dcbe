package unnamed;

/**
 * Callbacks for each stage of a PlaybackSource's life, from prepared through buffering, error and
 * completion to release, plus queries for playing, paused and prepared state and a reset.
 */
interface PlaybackStateListener {


    void onPrepared(PlaybackSource source);

    boolean isPlaying();

    void onStarted(PlaybackSource source);

    void onPaused(PlaybackSource source);

    void onResumed(PlaybackSource source);



    void onStopped(PlaybackSource source);

    void onCompleted(PlaybackSource source);

    void onError(PlaybackSource source);

    void onBuffering(PlaybackSource source);

    boolean isPaused();

    boolean isPrepared();

    void onReleased(PlaybackSource source);

    void reset();
}
