/*
 * Exposes the shopping list screen's layout ids as constants: the screen itself plus one row
 * layout each for dishes and ingredients.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Layouts of the shopping list screen. */
public class Layouts {
    public static final int activity_recipe_shopping_list = R.layout.activity_recipe_shopping_list;
    public static final int item_shopping_dish = R.layout.item_shopping_dish;
    public static final int item_shopping_ingredient = R.layout.item_shopping_ingredient;
}
