/*
 * Answers voice checks from stored prefs alone, without asking an engine. voices() parses the
 * saved voice data into a list of voice tags. hasTtsData needs the installed flag plus a non-empty
 * list, and hasTtsVoice looks for a tag matching the chosen or device language.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the saved voice-check result: whether voice data exists and covers the chosen voice. */
public final class TtsChecker {
    private TtsChecker() {
    }

    public static boolean hasTtsData(Context context) {
        return !TtsPrefs.INSTANCE.isDataNotInstalled() && voices().length() > 0;
    }

    public static boolean hasTtsVoice(Context context) {
        String wanted = TtsPrefs.INSTANCE.getLanguage();
        if (TextUtils.isEmpty(wanted)) {
            wanted = Locale.getDefault().getLanguage();
        }
        JSONArray voices = voices();
        for (int i = 0; i < voices.length(); i++) {
            // Only the part before the first dash is compared, as a prefix: "en-US" becomes "en"
            // and matches a voice "en_GB".
            if (voices.optString(i).startsWith(wanted.split("-")[0])) {
                return true;
            }
        }
        return false;
    }

    private static JSONArray voices() {
        try {
            JSONObject data = new JSONObject(TtsPrefs.INSTANCE.getVoiceData());
            return new JSONArray(data.optString("data", "[]"));
        } catch (Exception e) {
            return new JSONArray();
        }
    }
}
