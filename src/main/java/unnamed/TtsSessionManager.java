package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;

/**
 * The speaking session of the current engine: stops what is being said when the workout stops,
 * or when the engine or voice language changes.
 */
public class TtsSessionManager {
    private static TtsSessionManager session;
    private final Context context;

    private TtsSessionManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TtsSessionManager getSession(Context context) {
        if (session == null) {
            session = new TtsSessionManager(context);
        }
        return session;
    }

    public static TtsSessionManager get(Context context) {
        return getSession(context);
    }

    public static boolean isActive() {
        return TtsManager.isSpeaking();
    }

    public void reset() {
        stop();
    }

    public void stop() {
        TextToSpeech tts = TtsManager.getInstance(context).tts;
        if (tts != null) {
            tts.stop();
        }
    }

    public synchronized void release() {
        stop();
        session = null;
    }
}
