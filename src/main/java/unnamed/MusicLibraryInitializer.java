package unnamed;

import android.content.Context;

import com.obrobex.musiclib.MusicManager;

/** The music library's set-up: the same as MusicManager.init, which BaseApp calls. */
public class MusicLibraryInitializer {
    public static void init(Context context) {
        MusicManager.init(context);
    }
}
