package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Day buttons and the add / added marks of the recipe screens. */
public class RecipeDrawables {
    public static final int day_selected_bg = R.drawable.recipe_day_selected;
    public static final int day_unselected_bg = R.drawable.recipe_day_unselected;
    public static final int icAdd = R.drawable.ic_recipe_add;
    public static final int icAddAll = R.drawable.ic_recipe_add_all;
    public static final int icAdded = R.drawable.ic_recipe_added;
    public static final int icRemoveAll = R.drawable.ic_recipe_remove_all;
}
