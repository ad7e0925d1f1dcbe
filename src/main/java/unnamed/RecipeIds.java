/*
 * Gives the meal plan and recipe details code named handles on view ids from the generated R
 * class, so views can be found through these fields. Each field copies one R.id value and adds no
 * logic. Camel-case and snake-case names are mixed, and callers must use each name exactly as it
 * stands.
 */
package unnamed;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/** Views of the meal plan and the recipe details screen. */
public class RecipeIds {
    /**
     * Each of the three add-all ids belongs to its own view, so the icon, the text and the layout
     * holding them can be changed separately.
     */
    public static final int addAllIcon = R.id.add_all_icon;
    public static final int addAllLayout = R.id.add_all_layout;
    public static final int addAllText = R.id.add_all_text;
    public static final int addButton = R.id.add_button;
    public static final int addIcon = R.id.add_icon;
    public static final int appBar = R.id.app_bar;
    public static final int backButton = R.id.back_button;
    public static final int backToTop = R.id.back_to_top;
    public static final int badge_text = R.id.badge_text;
    public static final int cookTimeText = R.id.cook_time_text;
    public static final int coverImage = R.id.cover_image;
    public static final int day_bar_layout = R.id.day_bar_layout;
    public static final int day_container = R.id.day_container;
    public static final int free_content = R.id.free_content;
    public static final int infoLayout = R.id.info_layout;
    public static final int ingredientList = R.id.ingredient_list;
    public static final int itemText = R.id.item_text;
    public static final int meal_label = R.id.meal_label;
    public static final int meal_plan_layout = R.id.meal_plan_layout;
    public static final int nameText = R.id.name_text;
    /**
     * Each of the three numbered nutrient fields points at its own view id.
     */
    public static final int nutrient1Text = R.id.nutrient1_text;
    public static final int nutrient2Text = R.id.nutrient2_text;
    public static final int nutrient3Text = R.id.nutrient3_text;
    /**
     * The three premium ids are distinct views, so each can be shown or hidden on its own.
     */
    public static final int premium_card = R.id.premium_card;
    public static final int premium_prompt = R.id.premium_prompt;
    public static final int premium_prompt_extra = R.id.premium_prompt_extra;
    public static final int recipe_image = R.id.recipe_image;
    public static final int recipe_info = R.id.recipe_info;
    public static final int recipe_list_view = R.id.recipe_list_view;
    public static final int recipe_name = R.id.recipe_name;
    public static final int scrollView = R.id.scroll_view;
    public static final int selector_indicator = R.id.selector_indicator;
    public static final int servingsText = R.id.servings_text;
    public static final int shoppingCountText = R.id.shopping_count_text;
    public static final int shoppingListLayout = R.id.shopping_list_layout;
    /**
     * shopping_entry and shopping_entry_alt are two different ids, so each view must be looked up
     * by its own field.
     */
    public static final int shopping_entry = R.id.shopping_entry;
    public static final int shopping_entry_alt = R.id.shopping_entry_alt;
    public static final int stepLayout = R.id.step_layout;
    public static final int stepList = R.id.step_list;
    public static final int stepNumber = R.id.step_number;
    public static final int timeText = R.id.time_text;
    public static final int unlocked_content = R.id.unlocked_content;
}
