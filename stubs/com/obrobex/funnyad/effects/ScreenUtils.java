/*
 * Stand-in for the maker's effects library com.obrobex.funnyad (not served): particle animations
 * drawn on a view.
 */
package com.obrobex.funnyad.effects;

import android.content.Context;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
