/*
 * Stand-in for the maker's music library com.obrobex.musiclib (not served): holds the application
 * context the player works with, sets up the workout player (MusicPlayer2) and moves an old copy
 * of the downloaded music from external storage.
 */
package com.obrobex.musiclib;

import android.content.Context;

import unnamed.MusicPlayer2;
import unnamed.MusicPlayerManager;

public final class MusicManager {

    private static Context context;

    private MusicManager() {
    }

    public static void init(Context context) {
        MusicManager.context = context.getApplicationContext();
        MusicPlayer2.getInstance().init(MusicManager.context);
        MusicPlayerManager.migrateLegacyMusic(MusicManager.context);
    }
}
