/*
 * Stand-in for the maker's ad library com.obrobex.baseadlib (not served): keeps whether ads are
 * turned off for this install, in the app's preferences.
 */
package com.obrobex.baseadlib;

import android.content.Context;
import android.content.SharedPreferences;

public final class AdSettings {

    private static final String PREFS = "baseadlib";
    private static final String KEY_DISABLED = "ads_disabled";

    private static SharedPreferences prefs;

    private AdSettings() {
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isDisabled(Context context) {
        if (prefs == null) {
            init(context);
        }
        return prefs.getBoolean(KEY_DISABLED, false);
    }
}
