package unnamed;

/** Receives the volume steps of the music player (fade out to mute, back to the set volume). */
public class VolumeFader {
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onRestored(float volume);

        void onMuted(float volume);

        void onVolumeChanged(float volume);
    }
}
