/*
 * Shows a seven-day meal plan as a row of day buttons, a list of the chosen day's recipes with
 * images, and entries to a premium flow and a shopping list. setupView reads premium state from
 * config.managerListener, binds clicks, defers the day buttons until dayContainer has a width, and
 * starts a worker that parses the JSON asset, picks the day's meals, decodes their bitmaps and
 * hands both to the UI thread to bind the list. selectDay repeats that lookup for another day and
 * refills the same list in place. Bitmaps move from workers to the UI thread through loadedBitmaps
 * under loadLock.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Process;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import android.widget.Space;

import com.cylalor.sevendays.recipe.activity.RecipeDetailsActivity;
import com.cylalor.sevendays.recipe.activity.RecipeShoppingListActivity;
import calvavan.hipsworkout.bootyworkout.legworkouts.view.LinearLayoutForListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecipeListFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Stays false until managerListener.shouldShow returns true; it gates day taps, recipe clicks
     * and the shopping list.
     */
    private boolean premium = false;
    /**
     * The very list the adapter holds; selectDay clears and refills this instance so a refresh
     * shows the new day without a new adapter.
     */
    private List<MealHelper.MealItem> recipes;
    /**
     * Images for the bound recipes, read by bindView at the row's position and touched only on the
     * UI thread.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * Held around getRecipesForDay and the hand-off of loadedBitmaps, so the setupView and
     * selectDay workers do not interleave on them.
     */
    private final Object loadLock = new Object();
    /**
     * Filled by getRecipesForDay on a worker, then taken and replaced by an empty list under
     * loadLock.
     */
    private List<Bitmap> loadedBitmaps = new ArrayList<>();
    private ItemAdapter<MealHelper.MealItem> recipeAdapter;
    private RecipeConfig config;
    /**
     * Recipe name to recipe, built from the "sevenMealDishBeans" array.
     */
    private Map<String, MealHelper.MealItem> recipesByName;

    // View
    private LinearLayout dayContainer;
    private RelativeLayout mealPlanLayout;
    private RelativeLayout dayBarLayout;
    private CardView premiumCard;
    private LinearLayoutForListView recipeListView;
    private LinearLayout freeContent;
    private LinearLayout premiumPrompt;
    private RelativeLayout premiumPromptExtra;
    private RelativeLayout unlockedContent;
    private RelativeLayout shoppingEntry;
    private RelativeLayout shoppingEntryAlt;
    private TextView badgeText, selectorIndicator;

    /**
     * One-based day, 1 to 7; dayViews and dayMealNames are indexed with selectedDay - 1.
     */
    private int selectedDay = 1;
    private int selectedTextColor;
    private int unselectedTextColor;
    /**
     * Becomes true once the first load has produced recipes; the shopping list opens only after
     * that.
     */
    private boolean dataLoaded = false;
    /**
     * Lets the first onResume skip re-selecting the day, since setupView has just chosen it.
     */
    private boolean firstLoad = true;
    /**
     * The seven day buttons in order, added by buildDayButtons.
     */
    private List<TextView> dayViews = new ArrayList<>();

    /**
     * One list of recipe names per day, parsed from "lists".
     */
    private List<List<String>> dayMealNames;

    public void setConfig(RecipeConfig config) {
        this.config = config;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the current images and clears the holder that click handlers fill before starting
        // another activity.
        recycleBitmaps(bitmaps);
        RecipeConfigHolder.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isAdded()) {
            return;
        }
        // Asks shouldShow again so a premium state that changed since setupView updates the
        // visible views.
        if (!premium) {
            if (config != null && config.managerListener != null) {
                premium = config.managerListener.shouldShow(getActivity());
            }
            updateViewVisibility();
        }
        if (premium) {
            try {
                // Day count and pending shopping groups are computed off the UI thread, then
                // applied on it.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        final int currDay = MealHelper.updateTodayCount(getActivity(), false);
                        final int lockMealCount = MealHelper.countPendingGroups(MealHelper.loadShop(getActivity()));
                        if (!isAdded()) {
                            return;
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!isAdded()) {
                                    return;
                                }
                                // Re-selects only when the day count moved and this is not the
                                // first resume; selectDay recolours the buttons and reloads that
                                // day's recipes.
                                if (selectedDay != currDay && !firstLoad) {
                                    selectedDay = currDay;
                                    selectDay(selectedDay - 1);
                                    updateIndicatorPosition();
                                }
                                firstLoad = false;
                                if (badgeText != null) {
                                    // The badge shows the pending count, for example 3, and hides
                                    // at zero.
                                    if (lockMealCount > 0) {
                                        badgeText.setText(lockMealCount + "");
                                        badgeText.setVisibility(View.VISIBLE);
                                    } else {
                                        badgeText.setVisibility(View.GONE);
                                    }

                                }
                            }
                        });

                    }
                }.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void initViews() {
        // Each cast must match the view type in the layout, or it throws ClassCastException.
        dayContainer = (LinearLayout) findView(RecipeIds.day_container);
        mealPlanLayout = (RelativeLayout) findView(RecipeIds.meal_plan_layout);
        dayBarLayout = (RelativeLayout) findView(RecipeIds.day_bar_layout);
        premiumCard = (CardView) findView(RecipeIds.premium_card);
        recipeListView = (LinearLayoutForListView) findView(RecipeIds.recipe_list_view);
        freeContent = (LinearLayout) findView(RecipeIds.free_content);
        premiumPrompt = (LinearLayout) findView(RecipeIds.premium_prompt);
        premiumPromptExtra = (RelativeLayout) findView(RecipeIds.premium_prompt_extra);
        unlockedContent = (RelativeLayout) findView(RecipeIds.unlocked_content);
        shoppingEntry = (RelativeLayout) findView(RecipeIds.shopping_entry);
        shoppingEntryAlt = (RelativeLayout) findView(RecipeIds.shopping_entry_alt);
        badgeText = (TextView) findView(RecipeIds.badge_text);
        selectorIndicator = (TextView) findView(RecipeIds.selector_indicator);
    }

    @Override
    public int getLayoutId() {
        return RecipeLayouts.fragment_recipe_list;
    }

    @Override
    public void setupView() {
        if (!isAdded()) {
            return;
        }
        // Reset so the shopping list stays closed until this load finishes.
        dataLoaded = false;
        if (config != null && config.managerListener != null) {
            premium = config.managerListener.shouldShow(getActivity());
        }
        if (premium) {
            // The selected day comes from the day count, passing config.enabled, or false when no
            // config is set.
            int currDay = MealHelper.updateTodayCount(getActivity(), config != null ? config.enabled : false);
            selectedDay = currDay;
            if (config != null && config.resultListener != null) {
                config.resultListener.onSuccess(getActivity(), "recipe_todayMeal", selectedDay + "");
            }
        }
        // Runs after premium is resolved, since it chooses which views show.
        updateViewVisibility();

        // Bind click listeners
        premiumCard.setOnClickListener(this);
        mealPlanLayout.setOnClickListener(this);
        shoppingEntry.setOnClickListener(this);
        shoppingEntryAlt.setOnClickListener(this);

        selectedTextColor = getResources().getColor(RecipeColors.day_selected_text);
        unselectedTextColor = getResources().getColor(RecipeColors.day_unselected_text);

        // Day buttons must be built after layout is measured
        dayContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isAdded()) {
                    return;
                }
                if (dayContainer.getWidth() != 0) {
                    dayContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    buildDayButtons();
                }
            }
        });

        // Load recipe data on background thread
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Parsing and decoding run at background priority so they yield to the UI thread.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                try {
                    loadRecipeData();
                    final List<Bitmap> newBitmaps;
                    synchronized (loadLock) {
                        // Reads selectedDay as the worker finds it; getRecipesForDay also fills
                        // loadedBitmaps, which is taken here under the same lock.
                        recipes = getRecipesForDay(selectedDay - 1);
                        newBitmaps = loadedBitmaps;
                        loadedBitmaps = new ArrayList<>();
                    }
                    // Null means no config, missing data or an empty day set; the list is then
                    // never bound and dataLoaded stays false.
                    if (recipes == null) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }
                    // Set on the worker thread, just before the list is bound on the UI thread.
                    dataLoaded = true;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The new bitmaps are installed before the list is bound; the
                            // previous ones are freed once the new adapter is set.
                            List<Bitmap> oldBitmaps = bitmaps;
                            bitmaps = newBitmaps;
                            setupRecipeList();
                            recycleBitmaps(oldBitmaps);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // "Go Premium" -> click card or meal plan layout
        if (viewId == RecipeIds.premium_card || viewId == RecipeIds.meal_plan_layout) {
            goPremium();
        } else if (viewId == RecipeIds.shopping_entry || viewId == RecipeIds.shopping_entry_alt) {
            // "Shopping List"
            if (!isAdded()) {
                return;
            }
            // A premium tap does nothing until the first load has finished; a non-premium tap goes
            // to the premium flow instead.
            if (premium) {
                if (dataLoaded) {
                    if (config != null && config.resultListener != null) {
                        config.resultListener.onSuccess(getActivity(), "recipe_List", "go_shoppinglist");
                    }

                    // The config is placed in the shared holder before starting the activity;
                    // onDestroy clears it.
                    RecipeConfigHolder.set(config);
                    startActivity(new Intent(getActivity(), RecipeShoppingListActivity.class));
                }
            } else {
                goPremium();
            }
            // The transition is applied on every shopping tap, even when no activity was started.
            getActivity().overridePendingTransition(RecipeAnims.enter_anim, RecipeAnims.exit_anim);
        }
    }

    private void updateViewVisibility() {
        // Premium shows the recipe content and hides the prompt, card, meal plan layout and first
        // shopping entry; shoppingEntryAlt is left as it is in both branches.
        if (premium) {
            freeContent.setVisibility(View.VISIBLE);
            premiumPrompt.setVisibility(View.GONE);
            premiumPromptExtra.setVisibility(View.GONE);
            unlockedContent.setVisibility(View.VISIBLE);
            premiumCard.setVisibility(View.GONE);
            mealPlanLayout.setVisibility(View.GONE);
            shoppingEntry.setVisibility(View.GONE);
        } else {
            freeContent.setVisibility(View.GONE);
            premiumPrompt.setVisibility(View.VISIBLE);
            premiumPromptExtra.setVisibility(View.VISIBLE);
            unlockedContent.setVisibility(View.GONE);
            premiumCard.setVisibility(View.VISIBLE);
            mealPlanLayout.setVisibility(View.VISIBLE);
            shoppingEntry.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports a "go_premium" event, then hands the activity to managerListener.onAttach.
     */
    private void goPremium() {
        if (!isAdded()) {
            return;
        }
        if (config != null && config.resultListener != null) {
            config.resultListener.onSuccess(getActivity(), "recipe_List", "go_premium");
        }
        if (config != null && config.managerListener != null) {
            config.managerListener.onAttach(getActivity());
        }

        getActivity().overridePendingTransition(RecipeAnims.enter_anim, RecipeAnims.exit_anim);
    }

    private void loadRecipeData() {
        // Without a config there is no data path, so the fields stay null and getRecipesForDay
        // later returns null.
        if (config == null) {
            return;
        }
        final String json = LanguageManager.readAsset(getActivity().getAssets(), config.dataPath);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Both keys must be present; if either is missing the method returns and leaves the
            // fields as they were.
            if (!jsonObject.has("sevenMealDishBeans")) {
                return;
            }
            if (!jsonObject.has("lists")) {
                return;
            }
            // Day lists are parsed first; if they fail to parse, the recipe map is not built.
            dayMealNames = parseDayLists(jsonObject.getJSONArray("lists"));
            if (dayMealNames == null) {
                return;
            }
            recipesByName = parseRecipes(jsonObject.getJSONArray("sevenMealDishBeans"));
        } catch (JSONException e) {
            // A parse error is printed and leaves whatever fields were set before it.
            e.printStackTrace();
        }
    }

    /**
     * Builds a map from recipe name to MealItem, reading nutrition strings, servings, time, image
     * number, directions and ingredients; any JSONException discards the whole map and returns
     * null.
     */
    public static Map<String, MealHelper.MealItem> parseRecipes(JSONArray jsonArray) {
        try {
            Map<String, MealHelper.MealItem> map = new HashMap<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                if (null != object) {
                    MealHelper.MealItem item = new MealHelper.MealItem();
                    item.name = object.optString("name");
                    item.calories = MealHelper.trimTrailingZeros(object.optString("calories"));
                    item.carb = MealHelper.trimTrailingZeros(object.optString("carb"));
                    item.fat = MealHelper.trimTrailingZeros(object.optString("fat"));
                    item.protein = MealHelper.trimTrailingZeros(object.optString("protrin"));
                    item.servings = object.optInt("serving");
                    // Integer division drops the remainder: 150 gives 2, 59 gives 0.
                    item.time = object.optInt("time") / 60;
                    item.image = object.optInt("image");
                    // Only items with a non-negative image are kept; optInt yields 0 when "image"
                    // is absent, so such items are kept too.
                    if (item.image >= 0) {
                        JSONArray directions = object.optJSONArray("directions");
                        for (int j = 0; j < directions.length(); j++) {
                            item.directions.add(directions.optString(j).trim());
                        }
                        JSONArray ingredients = object.optJSONArray("ingredients");
                        for (int j = 0; j < ingredients.length(); j++) {
                            JSONObject ingredientObj = ingredients.optJSONObject(j);
                            if (null != ingredientObj) {
                                MealHelper.Fraction ingredient = new MealHelper.Fraction();
                                // Each ingredient is a fraction, numerator from "molecular" and
                                // denominator from "Denominator", plus a name, unit and shopping
                                // note.
                                ingredient.numerator = ingredientObj.optInt("molecular");
                                ingredient.denominator = ingredientObj.optInt("Denominator");
                                ingredient.label = ingredientObj.optString("ingredients").trim();
                                ingredient.unit = ingredientObj.optString("clazz");
                                ingredient.note = ingredientObj.optString("shoppinglist").trim();
                                item.fractions.add(ingredient);
                            }
                        }
                        // Items with the same name overwrite each other, so the last one in the
                        // array wins.
                        map.put(item.name, item);
                    }
                }
            }
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Turns an array of arrays into lists of strings, one per day; a non-array element makes
     * getJSONArray throw and the method returns null.
     */
    public static List<List<String>> parseDayLists(JSONArray jsonArray) {
        try {
            List<List<String>> lists = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONArray array = jsonArray.getJSONArray(i);
                List<String> list = new ArrayList<>();
                for (int j = 0; j < array.length(); j++) {
                    // optString turns non-string values into text and yields an empty string for a
                    // null entry.
                    list.add(array.optString(j));
                }
                lists.add(list);
            }
            return lists;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the day's recipes in plan order and, when a config is set, decodes their images into
     * loadedBitmaps; both callers hold loadLock.
     */
    private List<MealHelper.MealItem> getRecipesForDay(int dayIndex) {
        // Null, not an empty list, when either source is empty, which the callers treat as nothing
        // to show.
        if (recipesByName == null || recipesByName.size() == 0) {
            return null;
        }
        if (dayMealNames == null || dayMealNames.size() == 0) {
            return null;
        }
        List<MealHelper.MealItem> list = new ArrayList<>();
        // dayIndex is zero-based and must be below the number of day lists, or get throws.
        List<String> mealNames = dayMealNames.get(dayIndex);
        for (int i = 0; i < mealNames.size(); i++) {
            final String mealName = mealNames.get(i);
            // Names with no matching recipe are dropped, so the list can be shorter than the day's
            // names.
            if (recipesByName.containsKey(mealName)) {
                list.add(recipesByName.get(mealName));
            }
        }
        // Without a config no images are decoded and loadedBitmaps keeps its current list.
        if (config == null) {
            return list;
        }
        // Bitmaps are decoded into a new list that the caller installs on the UI thread, where the
        // previous day's bitmaps are freed.
        final List<Bitmap> decoded = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MealHelper.MealItem item = list.get(i);
            // The path is imagePath, a slash and the image number; image 12 gives imagePath +
            // "/12".
            Bitmap bitmap = DisplayUtils.loadBitmap(getActivity(), config.imagePath + "/" + item.image);
            // An image that fails to load is left out rather than stored as null.
            if (null != bitmap) {
                decoded.add(bitmap);
            }

        }
        loadedBitmaps = decoded;
        return list;
    }

    /**
     * Recycles each bitmap not already recycled, then empties the list; any Throwable is printed
     * and swallowed.
     */
    private void recycleBitmaps(List<Bitmap> bitmaps) {
        try {
            if (bitmaps != null) {
                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap bitmap = bitmaps.get(i);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                bitmaps.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void setupRecipeList() {
        if (!isAdded()) {
            return;
        }
        // Pre-load string resources
        final String lunchText = getString(RecipeStrings.lunch);
        final String snackText = getString(RecipeStrings.snack);
        final String dinnerText = getString(RecipeStrings.dinner);

        final String caloriesText = getString(RecipeStrings.calories);
        final String minuteText = getString(RecipeStrings.minute);
        // The adapter wraps the recipes field itself, which selectDay later refills.
        recipeAdapter = new ItemAdapter<MealHelper.MealItem>(getActivity(), recipes, RecipeLayouts.item_recipe) {
            @Override
            public void bindView(ViewHolder viewHolder, MealHelper.MealItem dishBean, int position) {
                if (!isAdded()) {
                    return;
                }
                if (dishBean == null) {
                    return;
                }

                String mealLabel = lunchText;
                // Row 0 and any row past 2 are labelled lunch, row 1 snack, row 2 dinner.
                switch (position) {
                    case 1:
                        mealLabel = snackText;
                        break;
                    case 2:
                        mealLabel = dinnerText;
                        break;
                }

                // Populate item views
                ((TextView) viewHolder.findView(RecipeIds.recipe_name)).setText(dishBean.name);
                ((TextView) viewHolder.findView(RecipeIds.meal_label)).setText(mealLabel);
                ((TextView) viewHolder.findView(RecipeIds.recipe_info)).setText(dishBean.time + " " + minuteText + ".  " + dishBean.calories + " " + caloriesText);
                // A row with no bitmap at its position makes get throw; the catch leaves that
                // row's image unset.
                try {
                    if (bitmaps != null) {
                        Bitmap bitmap = bitmaps.get(position);
                        if (null != bitmap && !bitmap.isRecycled()) {
                            ((ImageView) viewHolder.findView(RecipeIds.recipe_image)).setImageBitmap(bitmap);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        recipeListView.setAdapter(recipeAdapter);

        recipeListView.setOnItemClickListener(new LinearLayoutForListView.ItemClickListener() {
            @Override
            public void onItemClick(View view, Object item, final int position) {
                if (!isAdded()) {
                    return;
                }
                // Non-premium taps on a recipe go to the premium flow instead of its details.
                if (!premium) {
                    goPremium();
                    return;
                }
                // The list can be refilled by selectDay, so the position is checked against its
                // current size.
                if (recipes == null || position >= recipes.size()) {
                    return;
                }
                MealHelper.MealItem dish = recipes.get(position);
                if (dish == null) {
                    return;
                }
                if (config != null && config.resultListener != null) {
                    config.resultListener.onSuccess(getActivity(), "recipe_Click", dish.name);
                }
                // The holder is filled before starting the details activity; onDestroy clears it.
                RecipeConfigHolder.set(config);
                final Intent intent = new Intent(getActivity(), RecipeDetailsActivity.class);
                // The dish is passed as an extra, so MealHelper.MealItem must be serializable or
                // parcelable.
                intent.putExtra("meal_data", dish);
                startActivity(intent);
                getActivity().overridePendingTransition(RecipeAnims.enter_anim, RecipeAnims.exit_anim);
            }
        });
    }

    /**
     * Recolours the buttons so only index is shown as selected, reports the tap with its
     * zero-based index, and reloads that day's recipes on a worker.
     */
    private void selectDay(final int index) {
        for (int i = 0; i < dayViews.size(); i++) {
            TextView dayView = dayViews.get(i);
            if (null != dayView) {
                if (index == i) {
                    dayView.setTextColor(selectedTextColor);
                    dayView.setBackgroundResource(RecipeDrawables.day_selected_bg);
                } else {
                    dayView.setTextColor(unselectedTextColor);
                    dayView.setBackgroundResource(RecipeDrawables.day_unselected_bg);
                }
            }
        }

        if (config != null && config.resultListener != null) {
            config.resultListener.onSuccess(getActivity(), "recipe_List", "todayClick:" + index);
        }

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Runs on a worker thread and decodes the new day's bitmaps; they replace the
                    // shared bitmaps on the UI thread.
                    synchronized (loadLock) {
                        // This local list shadows the field; the field is the adapter's list and
                        // is refilled below.
                        final List<MealHelper.MealItem> recipes = getRecipesForDay(index);
                        final List<Bitmap> newBitmaps = loadedBitmaps;
                        loadedBitmaps = new ArrayList<>();
                        // If the first load never bound a list, there is nothing to refresh.
                        if (RecipeListFragment.this.recipes == null) {
                            return;
                        }
                        if (!isAdded()) {
                            return;
                        }
                        // The runnable is posted while the lock is held but runs later on the UI
                        // thread, outside the lock.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (RecipeListFragment.this.recipes != null && recipeListView != null) {
                                    RecipeListFragment.this.recipes.clear();
                                    // getRecipesForDay can return null when data is missing,
                                    // which leaves the list empty.
                                    if (recipes != null) {
                                        for (MealHelper.MealItem item : recipes) {
                                            RecipeListFragment.this.recipes.add(item);
                                        }
                                    }
                                    // The new images are installed before refresh and the old ones
                                    // recycled after it, so the rows never draw a recycled bitmap.
                                    List<Bitmap> oldBitmaps = bitmaps;
                                    bitmaps = newBitmaps;
                                    recipeListView.refresh();
                                    recycleBitmaps(oldBitmaps);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void buildDayButtons() {
        if (!isAdded()) {
            return;
        }
        if (dayContainer == null) {
            return;
        }
        // Seven buttons of 2 × spacing and six gaps of spacing fill 20 × spacing; a width of 1080
        // gives spacing 54, buttons of 108 and 756 + 324 = 1080.
        final int spacing = dayContainer.getWidth() / 20;
        final Typeface font = FontManager.getInstance().getTypeface(getActivity());
        for (int day = 1; day < 8; day++) {
            final int dayIndex = day - 1;
            final TextView dayView = new TextView(getActivity());
            dayView.setGravity(Gravity.CENTER);
            // selectedDay is one-based, like the loop variable, so it is compared with day, not
            // dayIndex.
            if (selectedDay == day) {
                dayView.setTextColor(selectedTextColor);
                dayView.setBackgroundResource(RecipeDrawables.day_selected_bg);
            } else {
                dayView.setTextColor(unselectedTextColor);
                dayView.setBackgroundResource(RecipeDrawables.day_unselected_bg);
            }
            dayView.setTextSize(20);
            dayView.setTypeface(font);
            dayView.setText(day + "");
            dayView.setLayoutParams(new ViewGroup.LayoutParams(spacing * 2, spacing * 2));
            dayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Day taps are ignored until the user is premium.
                    if (!premium) {
                        return;
                    }
                    if (!isAdded()) {
                        return;
                    }
                    selectDay(dayIndex);
                }
            });
            dayViews.add(dayView);
            dayContainer.addView(dayView);
            // No gap follows the seventh button, keeping the row at exactly twenty spacings.
            if (day != 7) {
                Space space = new Space(getActivity());
                space.setLayoutParams(new ViewGroup.LayoutParams(spacing, spacing));
                dayContainer.addView(space);
            }
        }
        // Posted so the indicator is placed after the new buttons have been laid out and have a
        // position.
        dayBarLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                updateIndicatorPosition();
            }
        });
    }

    private void updateIndicatorPosition() {
        if (mealPlanLayout == null || dayBarLayout == null || selectorIndicator == null) {
            return;
        }
        // Give the meal plan layout the same height as the day bar
        ViewGroup.LayoutParams layoutParams = mealPlanLayout.getLayoutParams();
        // The meal plan layout takes the day bar's height so the two line up.
        layoutParams.height = dayBarLayout.getHeight();
        mealPlanLayout.setLayoutParams(layoutParams);
        // Align the indicator with the horizontal center of the selected day
        try {
            // Throws when the buttons are not yet built; the catch then leaves the indicator where
            // it was.
            TextView dayText = dayViews.get(selectedDay - 1);
            int[] location = new int[2];
            dayText.getLocationOnScreen(location);
            // Centres the indicator under the button: a button at 100 with width 108 and an
            // indicator 40 wide gives 100 + 54 - 20 = 134.
            int indicatorLeftMargin = dayText.getWidth() / 2 + location[0] - selectorIndicator.getWidth() / 2;
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) selectorIndicator.getLayoutParams();
            // The top margin is a fixed 14 dp, converted to pixels for this screen.
            indicatorParams.setMargins(indicatorLeftMargin, DpUtils.dpToPx(getActivity(), 14f), 0, 0);
            selectorIndicator.setLayoutParams(indicatorParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
