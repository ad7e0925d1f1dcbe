/*
 * Gives the meal plan and recipe screens named handles on string resources. Each field only copies
 * an R.string value, and some fields share a resource.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Texts of the meal plan and the recipe details screen. */
public class RecipeStrings {
    public static final int addAllToShoppingList = R.string.recipe_add_all;
    public static final int calories = R.string.recipe_calories;
    public static final int cookTimeUnit = R.string.recipe_calories;
    public static final int dinner = R.string.recipe_dinner;
    public static final int lunch = R.string.recipe_lunch;
    public static final int minute = R.string.recipe_minute;
    public static final int removeAll = R.string.recipe_remove_all;
    public static final int serving = R.string.recipe_serving;
    public static final int servings = R.string.recipe_servings;
    public static final int snack = R.string.recipe_snack;
    /**
     * timeUnit and minute both refer to the recipe_minute string, so editing that resource changes
     * both texts.
     */
    public static final int timeUnit = R.string.recipe_minute;
}
