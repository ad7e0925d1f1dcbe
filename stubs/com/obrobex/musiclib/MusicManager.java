/*
 * Stand-in for the maker's music library com.obrobex.musiclib (not served): holds the application
 * context the player works with.
 */
package com.obrobex.musiclib;

import android.content.Context;

public final class MusicManager {

    private static Context context;

    private MusicManager() {
    }

    public static void init(Context context) {
        MusicManager.context = context.getApplicationContext();
    }
}
