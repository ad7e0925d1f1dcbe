package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;

/**
 * The workout's sound and vibration cues (CountDownService): 0 an exercise starts, 1 it ends,
 * 3 and 6 a counted second, 5 halfway, 8 a repetition. Each is a short beep and a vibration.
 */
public class ReminderSender {
    private static ReminderSender instance;
    private ToneGenerator toneGenerator;

    public static synchronized ReminderSender get(Context context) {
        if (instance == null) {
            instance = new ReminderSender();
        }
        return instance;
    }

    public void send(Context context, int type) {
        int millis = type == 1 ? 600 : type == 0 ? 400 : 150;
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            }
            toneGenerator.startTone(type == 1 ? ToneGenerator.TONE_PROP_ACK : ToneGenerator.TONE_PROP_BEEP, millis);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(millis);
        }
    }
}
