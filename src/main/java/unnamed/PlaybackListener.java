package unnamed;

/**
 * Listener of MusicPlayer2. The player calls the first five methods; each hands on to the names
 * its listeners implement (MusicPlayer and MusicPopupWindow), which do nothing unless overridden.
 */
public interface PlaybackListener {

    default void onPlayStarted() {
        onPlaybackStarted();
        onPlay();
    }

    default void onPaused() {
        onPlaybackStopped();
        onPause();
    }

    default void onTrackStarted(MusicTrack track) {
        onPlaybackEvent(track);
        updateSong(track);
    }

    default void onProgressUpdated(int progress) {
        onProgress(progress);
        onProgressChanged(progress);
        setProgress(progress);
    }

    default void onBufferingUpdated(int percent) {
        onBuffering(percent);
    }

    default void onPlaybackStarted() {
    }

    default void onPlay() {
    }

    default void onPlaybackStopped() {
    }

    default void onPause() {
    }

    default void onPlaybackEvent(MusicTrack track) {
    }

    default void updateSong(MusicTrack track) {
    }

    default void onProgress(int progress) {
    }

    default void onProgressChanged(int progress) {
    }

    default void setProgress(int progress) {
    }

    default void onBuffering(int percent) {
    }
}
