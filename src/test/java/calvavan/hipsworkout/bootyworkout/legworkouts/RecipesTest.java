/*
 * Exercises the recipe features: the recipe tab of IndexActivity with and without the pro flag,
 * the recipe details and shopping list screens, and MealHelper's fraction, plural, shopping-store
 * and day-counter helpers called directly. Expected dish lists are parsed from the same asset the
 * app reads, DATA, through RecipeListFragment's parsers, so assertions follow the data file rather
 * than copied names. Screens that fill in after setup are waited on with ProTest.runUntil, and the
 * shopping list is given a fixed window size so its RecyclerView has child views to inspect.
 * RecipeConfigHolder is set to config() before details or the shopping list open, so they use DATA
 * and its image folder.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylalor.sevendays.recipe.activity.RecipeDetailsActivity;
import com.cylalor.sevendays.recipe.activity.RecipeShoppingListActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AssetFiles;
import unnamed.MealHelper;
import unnamed.PrefsHelper;
import unnamed.RecipeConfig;
import unnamed.RecipeConfigHolder;
import unnamed.RecipeListFragment;

@RunWith(RobolectricTestRunner.class)
public class RecipesTest {
    /**
     * Asset-relative path of the recipe data; config() points imagePath at its parent folder.
     */
    private static final String DATA = "srecipe_config/lowcal/t";

    private final Context context = RuntimeEnvironment.getApplication();

    private IndexActivity openMealPlan() throws Exception {
        // EXTRA_TAB selects the recipes tab, so the recipe list is the first content shown.
        Intent intent = new Intent(context, IndexActivity.class).putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_RECIPES);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // The rows are added after setup returns, so the test waits until the list has at least
        // one child before reading it.
        ProTest.runUntil(() -> ((ViewGroup) index.findViewById(R.id.recipe_list_view)).getChildCount() > 0);
        return index;
    }

    /**
     * Collects the recipe_name text of each row in display order, so comparing with a parsed day
     * also checks the order.
     */
    private static List<String> shownDishes(View root) {
        ViewGroup list = root.findViewById(R.id.recipe_list_view);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.recipe_name)).getText().toString());
        }
        return names;
    }

    /**
     * Reads and parses the asset on every call; index 0 is the plan's first day, and an index past
     * the last day throws.
     */
    private List<String> day(int index) throws Exception {
        JSONObject data = new JSONObject(AssetFiles.readText(context.getAssets(), DATA));
        return RecipeListFragment.parseDayLists(data.getJSONArray("lists")).get(index);
    }

    /**
     * Looks a dish up by its name in what parseRecipes builds from the asset's sevenMealDishBeans
     * array.
     */
    private MealHelper.MealItem dish(String name) throws Exception {
        JSONObject data = new JSONObject(AssetFiles.readText(context.getAssets(), DATA));
        return RecipeListFragment.parseRecipes(data.getJSONArray("sevenMealDishBeans")).get(name);
    }

    private static RecipeConfig config() {
        RecipeConfig config = new RecipeConfig();
        config.dataPath = DATA;
        config.imagePath = "srecipe_config/lowcal";
        return config;
    }

    /**
     * Runs 400 ms of queued main-looper work so counters and lists updated through posted tasks
     * have been redrawn.
     */
    private static void settle() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(400));
    }

    private RecipeShoppingListActivity openShoppingList() throws Exception {
        RecipeConfigHolder.set(config());
        RecipeShoppingListActivity list = Robolectric.buildActivity(RecipeShoppingListActivity.class).setup().get();
        RecyclerView cards = list.findViewById(R.id.recycler_view);
        // The screen shows either cards or the empty view, so the wait ends on whichever appears
        // first.
        ProTest.runUntil(() -> cards.getAdapter() != null || list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        // Without a layout pass the RecyclerView has no children, and title() or getChildAt would
        // find nothing.
        layout(list);
        return list;
    }

    private static void layout(RecipeShoppingListActivity list) {
        View root = list.getWindow().getDecorView();
        // Exact 480 by 4000 pixel specs make the window tall enough for every card in these tests
        // to be laid out at once.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
    }

    /**
     * i is a child index among laid-out cards, not an adapter position, so it is only valid after
     * layout(list).
     */
    private static String title(RecyclerView cards, int i) {
        return ((TextView) cards.getChildAt(i).findViewById(R.id.tv_text)).getText().toString();
    }

    @Test
    public void proUserSeesTheDishesOfTheChosenDayAndOpensOne() throws Exception {
        // Paid by test code only: the billing stand-in itself answers unpaid.
        PrefsHelper.putBoolean(context, "pro_subscribed", true);
        IndexActivity index = openMealPlan();
        assertEquals(View.GONE, index.findViewById(R.id.premium_card).getVisibility());
        // With pro, the gate is gone and the list holds the first day's dishes in file order.
        assertEquals(day(0), shownDishes(index.findViewById(R.id.index_container)));

        ViewGroup days = index.findViewById(R.id.day_container);
        // Thirteen children are seven day buttons at even indices 0 to 12 with six spaces between,
        // so child 4 is the third button and day(2).
        assertEquals(13, days.getChildCount());
        days.getChildAt(4).performClick();   // day 3 (buttons and spaces alternate)
        // runUntil takes a lambda that cannot throw checked exceptions, so the wait uses safeDay
        // instead of day.
        ProTest.runUntil(() -> shownDishes(index.findViewById(R.id.index_container)).equals(safeDay(2)));
        assertEquals(day(2), shownDishes(index.findViewById(R.id.index_container)));

        ((ViewGroup) index.findViewById(R.id.recipe_list_view)).getChildAt(1).performClick();
        // Tapping the second dish starts RecipeDetailsActivity with the MealItem in the meal_data
        // extra, whose name matches day(2).get(1).
        Intent details = shadowOf(index).getNextStartedActivity();
        assertEquals(RecipeDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(day(2).get(1), ((MealHelper.MealItem) details.getSerializableExtra("meal_data")).name);
    }

    /**
     * Rethrows day()'s checked exception unchecked so it can be called inside a lambda.
     */
    private List<String> safeDay(int i) {
        try {
            return day(i);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void withoutProTheGateShowsAndLeadsToTheOffer() throws Exception {
        // No pro flag is stored here, so the premium card shows and the unlocked content stays
        // hidden.
        IndexActivity index = openMealPlan();
        assertEquals(View.VISIBLE, index.findViewById(R.id.premium_card).getVisibility());
        assertEquals(View.GONE, index.findViewById(R.id.unlocked_content).getVisibility());

        ((ViewGroup) index.findViewById(R.id.recipe_list_view)).getChildAt(0).performClick();
        // While locked, tapping a dish opens the offer screen instead of recipe details; the
        // shopping entry leads there too.
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(ProInstructionActivityNew.class.getName(), next.getComponent().getClassName());
        index.findViewById(R.id.shopping_entry).performClick();
        assertEquals(ProInstructionActivityNew.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ingredientsAddedToADishShowGroupedByCategoryTickedGroupsCollapseAndClearEmpties() throws Exception {
        // The details screen loads its cover from config().imagePath, so the config is set before
        // it is built.
        RecipeConfigHolder.set(config());
        Intent intent = new Intent(context, RecipeDetailsActivity.class).putExtra("meal_data", dish("Chicken salad"));
        RecipeDetailsActivity details = Robolectric.buildActivity(RecipeDetailsActivity.class, intent).setup().get();
        ImageView cover = details.findViewById(R.id.cover_image);
        // The cover is loaded asynchronously; the wait ends once the ImageView has a drawable.
        ProTest.runUntil(() -> cover.getDrawable() != null);
        assertNotNull(cover.getDrawable());
        ViewGroup ingredients = details.findViewById(R.id.ingredient_list);
        // Chicken salad has four ingredient rows in the asset, the first being one chicken breast.
        assertEquals(4, ingredients.getChildCount());
        assertEquals("1 chicken breast", ((TextView) ingredients.getChildAt(0).findViewById(R.id.item_text)).getText().toString());
        ingredients.getChildAt(0).findViewById(R.id.add_button).performClick();
        settle();
        // One add makes the counter 1; add-all then brings it to 4, so the ingredient added first
        // is not counted twice.
        assertEquals("1", ((TextView) details.findViewById(R.id.shopping_count_text)).getText().toString());
        ((ViewGroup) details.findViewById(R.id.ingredient_list)).getChildAt(0).findViewById(R.id.add_all_layout).performClick();
        settle();
        assertEquals("4", ((TextView) details.findViewById(R.id.shopping_count_text)).getText().toString());

        details.findViewById(R.id.shopping_list_layout).performClick();
        assertEquals(RecipeShoppingListActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        // Robolectric only records started intents, so the shopping list is built directly once
        // the intent has been checked.
        RecipeShoppingListActivity list = openShoppingList();
        RecyclerView cards = list.findViewById(R.id.recycler_view);
        // The four ingredients fall into three category cards, which appear in the order asserted
        // below.
        assertEquals(3, cards.getChildCount());
        assertEquals("Meat & fish", title(cards, 0));
        assertEquals("Pantry", title(cards, 1));
        assertEquals("Produce", title(cards, 2));
        ViewGroup produce = cards.getChildAt(2).findViewById(R.id.ll_container);
        assertEquals(2, produce.getChildCount());
        // The half is shown as the single character U+00BD, followed by the unit and name.
        assertEquals("\u00BD cup cherry tomatoes", ((TextView) produce.getChildAt(0).findViewById(R.id.tv_text)).getText().toString());
        assertEquals("2 cups lettuce", ((TextView) produce.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());

        produce.getChildAt(0).performClick();
        // With one of Produce's two items ticked, the collapse arrow stays hidden.
        assertEquals(View.GONE, cards.getChildAt(2).findViewById(R.id.iv_arrow).getVisibility());
        produce.getChildAt(1).performClick();
        View arrow = cards.getChildAt(2).findViewById(R.id.iv_arrow);
        // Once every item in the group is ticked, the arrow appears and tapping it hides the
        // group's item container.
        assertEquals(View.VISIBLE, arrow.getVisibility());
        arrow.performClick();
        assertEquals(View.GONE, produce.getVisibility());
        settle();
        layout(list);
        // After the posted work and a fresh layout the Produce card is read again and is still
        // collapsed, while Meat & fish stays open.
        assertEquals(View.GONE, cards.getChildAt(2).findViewById(R.id.ll_container).getVisibility());
        assertEquals(View.VISIBLE, cards.getChildAt(0).findViewById(R.id.ll_container).getVisibility());

        // Clear all empties the stored shopping JSON as well as the screen, which then shows the
        // empty view.
        shadowOf(list).clickMenuItem(R.id.action_clear_all);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        assertEquals(0, MealHelper.loadShop(list).length());
    }

    @Test
    public void emptyListFillsWithTodaysOrAllSevenDaysIngredients() throws Exception {
        RecipeShoppingListActivity list = openShoppingList();
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty_view).getVisibility());
        list.findViewById(R.id.tv_add_today).performClick();
        // The ingredients are added asynchronously; the wait ends once the stored shopping JSON
        // has any category.
        ProTest.runUntil(() -> MealHelper.loadShop(list).length() > 0);
        JSONObject shop = MealHelper.loadShop(list);
        // Day 1: chicken salad, apple and almonds, veggie omelette.
        assertTrue(shop.getJSONObject("Dairy & eggs").getJSONObject("egg||eggs").has("Veggie omelette"));
        assertFalse(shop.has("Grains & bread"));

        list.findViewById(R.id.tv_add_seven_days).performClick();
        ProTest.runUntil(() -> MealHelper.loadShop(list).has("Grains & bread"));
        JSONObject week = MealHelper.loadShop(list).getJSONObject("Dairy & eggs").getJSONObject("egg||eggs");
        // After the whole week is added, two dishes hold egg entries and Veggie omelette's entry
        // has molecular 3.
        assertEquals(2, week.length());
        assertEquals(3, week.getJSONObject("Veggie omelette").getInt("molecular"));
    }

    @Test
    public void amountsAddUpAndShowAsFractionsWithTheRightPlural() {
        MealHelper.Fraction half = new MealHelper.Fraction();
        half.numerator = 1;
        half.denominator = 2;
        MealHelper.Fraction quarter = new MealHelper.Fraction();
        quarter.numerator = 1;
        quarter.denominator = 4;
        MealHelper.Fraction sum = MealHelper.addFractions(half, quarter);
        // 1/2 + 1/4 gives 3/4, which formats as the U+00BE character plus a trailing space.
        assertEquals("\u00BE ", MealHelper.formatFraction(sum.numerator, sum.denominator, false));
        // 3/2 splits into a whole part and a remainder: 1 and 1/2, written as "1 ½ ". 4/2 reduces
        // to the whole number 2, and a zero numerator gives an empty string.
        assertEquals("1 \u00BD ", MealHelper.formatFraction(3, 2, false));
        assertEquals("2 ", MealHelper.formatFraction(4, 2, false));
        assertEquals("", MealHelper.formatFraction(0, 2, false));
        // Text before || is used for an amount of 1/1 and text after it for 3/2; a plain "egg"
        // with amount 2 gets an s added, and text from ## on is dropped.
        assertEquals("cup oats", MealHelper.formatMessage("cup oats||cups oats", 1, 1));
        assertEquals("cups oats", MealHelper.formatMessage("cup oats||cups oats", 3, 2));
        assertEquals("eggs", MealHelper.formatMessage("egg", 2, 1));
        assertEquals("salt", MealHelper.formatMessage("salt##to taste", 2, 1));
        // Only zeros after the decimal point are removed, so "1.500" becomes "1.5" while "100"
        // keeps its zeros.
        assertEquals("1.5", MealHelper.trimTrailingZeros("1.500"));
        assertEquals("100", MealHelper.trimTrailingZeros("100"));
    }

    @Test
    public void sameIngredientOfOneDishCountsOnceAndRemovingPrunesEmptyGroups() throws Exception {
        JSONObject shop = new JSONObject();
        MealHelper.Fraction egg = new MealHelper.Fraction();
        egg.numerator = 1;
        egg.denominator = 1;
        MealHelper.saveFraction("Omelette", "Dairy", "eggs", "egg||eggs", egg, shop);
        MealHelper.saveFraction("Omelette", "Dairy", "eggs", "egg||eggs", egg, shop);
        MealHelper.saveFraction("Omelette", "Dairy", "beaten eggs", "egg||eggs", egg, shop);
        // Three saves for Omelette under one category and group key leave molecular 2 in its entry
        // and one pending group in the store.
        assertEquals(2, shop.getJSONObject("Dairy").getJSONObject("egg||eggs").getJSONObject("Omelette").getInt("molecular"));
        assertEquals(1, MealHelper.countPendingGroups(shop));

        MealHelper.removeFraction("Omelette", "Dairy", "eggs", "egg||eggs", shop);
        // Removing the eggs item also removes the beaten eggs item under the same group key, and
        // the Dairy category, now empty, is pruned from the store.
        assertFalse(MealHelper.hasSavedFraction("Omelette", "Dairy", "beaten eggs", "egg||eggs", shop));
        assertFalse(shop.has("Dairy"));
    }

    @Test
    public void theDayOfThePlanMovesOnEachNewDayAndWrapsAfterSeven() {
        // Without the new-day flag the count stays at 1; each flagged call moves it on once, and
        // the call after day 7 wraps back to 1.
        assertEquals(1, MealHelper.updateTodayCount(context, false));
        assertEquals(1, MealHelper.updateTodayCount(context, false));
        for (int day = 2; day <= 7; day++) {
            assertEquals(day, MealHelper.updateTodayCount(context, true));
        }
        assertEquals(1, MealHelper.updateTodayCount(context, true));
        // Setting meal_time_one to two days ago makes an unflagged call move on by one day, from 1
        // to 2, not by two; getTodayCount then reads that value back unchanged.
        PrefsHelper.putLong(context, "meal_time_one", System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        assertEquals(2, MealHelper.updateTodayCount(context, false));
        assertEquals(2, MealHelper.getTodayCount(context));
    }
}
