package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Locale;

/**
 * Settings of the workout music player, kept in their own preferences file; save writes the
 * choices that last (volume, play mode, loop, track selection).
 */
public class AppSettings {
    private static AppSettings instance;

    private final Context context;
    public boolean autoTrackSelection = true;
    public int currentUseFor;
    public float volume = 0.5f;
    public boolean loopSingle;
    public int playMode;
    public String theme;
    public int badgeIconRes;
    public float textSize;
    public Locale locale;
    public boolean badgeEnabled;

    private AppSettings(Context context) {
        this.context = context.getApplicationContext();
        SharedPreferences prefs = prefs();
        autoTrackSelection = prefs.getBoolean("auto_track", true);
        currentUseFor = prefs.getInt("use_for", 0);
        volume = prefs.getFloat("volume", volume);
        loopSingle = prefs.getBoolean("loop_single", false);
        playMode = prefs.getInt("play_mode", 0);
    }

    public static synchronized AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences("music_settings", Context.MODE_PRIVATE);
    }

    /** Called when the player is bound: the bundled and downloaded tracks are read anew. */
    public void init(Context context) {
        MusicPlayer2.getInstance().reloadPlaylist();
    }

    public List<MusicTrack> getTracks() {
        return MusicLibrary.getInstance().loadMusicList(context);
    }

    public void save() {
        prefs().edit().putBoolean("auto_track", autoTrackSelection).putInt("use_for", currentUseFor)
                .putFloat("volume", volume).putBoolean("loop_single", loopSingle).putInt("play_mode", playMode).apply();
    }
}
