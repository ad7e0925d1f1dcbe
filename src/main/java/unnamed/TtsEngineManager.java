package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The engine search state (engines listed on the device, the one being checked, the pico fallback)
 * and whether the current engine finished its start-up.
 */
public class TtsEngineManager {
    private static final TtsEngineManager instance = new TtsEngineManager();

    public List<TextToSpeech.EngineInfo> engines = new ArrayList<>();
    public int index;
    public int retryCount;
    public boolean checking;
    public boolean picoFound;
    public String picoLabel;
    public JSONArray picoVoices;
    private volatile boolean ready;

    public static TtsEngineManager getInstance() {
        return instance;
    }

    public void init(Context context, boolean ready) {
        this.ready = ready;
    }

    public boolean isReady(Context context) {
        return ready;
    }

    public boolean hasEngine(Context context) {
        return !TextUtils.isEmpty(TtsPrefs.INSTANCE.getEngine());
    }
}
