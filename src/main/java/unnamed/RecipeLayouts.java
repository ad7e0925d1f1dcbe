/*
 * Gives the recipe screens named handles on layout resources: one activity layout, one list
 * fragment layout and three row layouts for lists. Each field only copies an R.layout value.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Layouts of the meal plan and the recipe details screen. */
public class RecipeLayouts {
    public static final int activityRecipeDetails = R.layout.activity_recipe_details;
    public static final int fragment_recipe_list = R.layout.fragment_recipe_list;
    public static final int itemRecipeIngredient = R.layout.item_recipe_ingredient;
    public static final int itemRecipeStep = R.layout.item_recipe_step;
    public static final int item_recipe = R.layout.item_recipe;
}
