/*
 * Stand-in for the maker's effects library com.obrobex.funnyad (not served): particle animations
 * drawn on a view.
 */
package com.obrobex.funnyad.effects;

import android.content.Context;
import android.content.res.Resources;

/** What the effects draw with, shared between them. */
public class EffectResources {
    public final Resources resources;
    public final float density;

    public EffectResources(Context context) {
        this.resources = context.getResources();
        this.density = resources.getDisplayMetrics().density;
    }
}
