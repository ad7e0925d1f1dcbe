/*
 * Builds a single-choice dialog from the running engine's voices. It keeps the voices whose
 * language matches the current voice's locale, or the manager's language when no voice is set, and
 * marks the current voice. A pick dismisses the dialog, switches the engine to that voice and
 * speaks the sample text. When there is nothing to list, it opens the TTS help instead.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Lists the running engine's voices for the voice language; the one picked speaks from then on. */
public class TtsVoiceDialog {
    private final Context context;

    public TtsVoiceDialog(Context context) {
        this.context = context;
    }

    public void show() {
        final TtsManager manager = TtsManager.getInstance(context);
        // This may be null if no engine started, and then the empty list leads to the help page.
        final TextToSpeech tts = manager.ensureTts();
        final List<Voice> voices = new ArrayList<>();
        if (tts != null && tts.getVoices() != null) {
            Locale language = tts.getVoice() != null ? tts.getVoice().getLocale() : manager.language;
            for (Voice voice : tts.getVoices()) {
                // A null language lets every voice through.
                if (language == null || voice.getLocale().getLanguage().equals(language.getLanguage())) {
                    voices.add(voice);
                }
            }
        }
        if (voices.isEmpty()) {
            TtsManager.openTtsHelp(context);
            return;
        }
        String[] names = new String[voices.size()];
        // This stays -1, leaving no row checked, when the current voice isn't among those listed.
        int selected = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = voices.get(i).getName();
            if (voices.get(i).equals(tts.getVoice())) {
                selected = i;
            }
        }
        new AlertDialog.Builder(context).setTitle(StringResources.voiceTitle)
                .setSingleChoiceItems(names, selected, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        tts.setVoice(voices.get(which));
                        manager.speak(context.getString(StringResources.tts_sample_text));
                    }
                }).show();
    }
}
