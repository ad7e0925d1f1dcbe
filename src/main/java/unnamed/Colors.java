/*
 * Colour resource ids for the shopping list's app bar and for the text of its checked and
 * unchecked items.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Colours of the shopping list screen. */
public class Colors {
    public static final int app_bar_background = R.color.recipe_app_bar;
    public static final int checked_text_color = R.color.recipe_checked_text;
    public static final int unchecked_text_color = R.color.recipe_unchecked_text;
}
