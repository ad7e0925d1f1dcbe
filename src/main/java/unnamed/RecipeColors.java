package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Colours of the meal plan's day buttons and the recipe details screen. */
public class RecipeColors {
    public static final int appBarBackground = R.color.recipe_app_bar;
    public static final int day_selected_text = R.color.recipe_day_selected_text;
    public static final int day_unselected_text = R.color.recipe_day_unselected_text;
    public static final int stepBackgroundEven = R.color.recipe_step_even;
    public static final int stepBackgroundOdd = R.color.recipe_step_odd;
}
