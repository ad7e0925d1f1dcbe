/*
 * Wraps the system AudioManager: requestFocus asks for lasting music focus with this object as the
 * listener, and later focus changes are forwarded to the shared MusicPlayer2.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;

/** Audio focus for the workout music: asked before playing, given up on pause. */
public class AudioFocusManager implements AudioManager.OnAudioFocusChangeListener {
    private final AudioManager audioManager;

    public AudioFocusManager(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestFocus() {
        // Only AUDIOFOCUS_REQUEST_GRANTED gives true; any other result gives false.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        audioManager.abandonAudioFocus(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // A permanent loss pauses, a transient loss that allows ducking only lowers the volume,
        // and regaining focus restores it. Other transient losses are ignored here.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            MusicPlayer2.getInstance().pause(false);
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            MusicPlayer2.getInstance().duck();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            MusicPlayer2.getInstance().restoreVolume();
        }
    }
}
