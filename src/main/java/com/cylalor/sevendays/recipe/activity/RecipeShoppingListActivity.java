/*
 * Shows a saved shopping list of recipe ingredients grouped by dish, lets the user tick
 * ingredients off, and fills the list from a bundled recipe plan for today or for all seven days.
 * loadShoppingData reads the stored JSON on a worker thread, builds the sorted dish names and
 * per-dish ingredient groups, then installs a fresh DishAdapter on the UI thread. DishAdapter
 * merges each ingredient's entries into one checked row and one unchecked row. It writes check
 * changes back into the shared JSON, saves it, and refreshes the list after a short delay. A dish
 * whose rows are all checked gets an arrow that hides its rows, and that state lives in
 * expandedState, saved on toggle, clear and pause.
 */
package com.cylalor.sevendays.recipe.activity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.cylalor.sevendays.recipe.view.ScrollHLView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.LanguageManager;
import unnamed.StatusBarHelper;
import unnamed.MealHelper;
import unnamed.RecipeListFragment;
import unnamed.Layouts;
import unnamed.Menus;
import unnamed.Colors;
import unnamed.Strings;
import unnamed.ViewIds;
import unnamed.BaseActivity;
import unnamed.Anims;

public class RecipeShoppingListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Posts the delayed list refresh after an ingredient row is toggled.
     */
    private static Handler handler = new Handler();

    private AppBarLayout appBarLayout;
    private TextView titleText;
    private RelativeLayout backToTopButton;
    private TextView addSevenDaysButton;
    private TextView addTodayButton;
    private RelativeLayout emptyView;
    private ImageView logoView;
    private ImageView backButton;
    private ScrollHLView scrollView;
    private DishAdapter adapter;
    private RecyclerView recyclerView;

    /**
     * Stored shopping list as returned by MealHelper.loadShop: dish name maps to ingredient name,
     * which maps to entries carrying molecular, denominator and an optional check flag. The
     * adapter edits entries in place and saves this whole object.
     */
    private JSONObject shoppingData;
    /**
     * Ingredient names per dish, each list sorted, kept in the order dishes were read from
     * shoppingData. dishNames is sorted later, so positions here stop matching dishNames and are
     * reached only through dishIndex.
     */
    private List<List<String>> ingredientGroups = new ArrayList();
    private List<String> dishNames = new ArrayList();
    /**
     * Dish name to its index in ingredientGroups, recorded before dishNames is sorted. Example:
     * dishes read as B then A give B→0 and A→1. After sorting, dishNames is [A, B], but A still
     * finds its ingredients at group 1.
     */
    private Map<String, Integer> dishIndex = new HashMap();
    /**
     * Per dish, true means the ingredient rows are hidden and the arrow is turned 180 degrees. An
     * entry is only kept while every row of that dish is checked.
     */
    private Map<String, Boolean> expandedState = new HashMap();

    // Compares character by character; a string that runs out first sorts before the other.
    class StringOrderComparator implements Comparator<String> {
        /**
         * Recursion moves one index per equal character, so its depth grows with the shared
         * prefix. Example: "ab" vs "ac" match at 0, then 'b' < 'c' at index 1 gives -1. "ab" vs
         * "abc" reaches index 2, where the first array has ended, giving -1.
         */
        private int compareFrom(char[] charArray1, char[] charArray2, int index) {
            if (charArray1.length <= index) {
                return -1;
            }
            if (charArray2.length <= index) {
                return 1;
            }

            char c1 = charArray1[index];
            char c2 = charArray2[index];
            if (c1 > c2) {
                return 1;
            } else if (c1 < c2) {
                return -1;
            } else {
                return compareFrom(charArray1, charArray2, index + 1);
            }
        }

        public int compare(String s1, String s2) {
            return compareFrom(s1.toCharArray(), s2.toCharArray(), 0);
        }
    }

    /**
     * Binds one card per entry of dishNames. Each ingredient appears as at most two rows, checked
     * and unchecked, and an arrow can hide a fully checked dish.
     */
    class DishAdapter extends RecyclerView.Adapter<DishViewHolder> {
        private Context context;
        /**
         * Arrow size cached from the first arrow measured after layout and then used as the
         * rotation pivot for every card; -1 means not yet measured.
         */
        private int viewHeight = -1;
        private int viewWidth = -1;
        private int checkedColor;
        private int uncheckedColor;

        /**
         * Resolves the checked and unchecked text colors once, so each bind reuses them.
         */
        public DishAdapter(Context context2) {
            this.context = context2;
            this.checkedColor = RecipeShoppingListActivity.this.getResources().getColor(Colors.checked_text_color);
            this.uncheckedColor = RecipeShoppingListActivity.this.getResources().getColor(Colors.unchecked_text_color);
        }

        @Override
        public DishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Layouts.item_shopping_dish, parent, false);
            return new DishViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DishViewHolder holder, final int position) {
            // Nothing is drawn until shoppingData is loaded. A dish missing from dishIndex keeps a
            // card with only its title.
            if (shoppingData != null) {
                if (position < dishNames.size()) {
                    final String dishName = (String) dishNames.get(position);
                    holder.titleView.setText(dishName);
                    // Holders are recycled, so rows left over from a previous dish must be removed
                    // before new ones are added.
                    holder.ingredientsContainer.removeAllViews();

                    if (dishIndex.containsKey(dishName) && ((Integer) dishIndex.get(dishName)).intValue() >= 0) {
                        try {
                            List ingredients = (List) ingredientGroups.get(((Integer) dishIndex.get(dishName)).intValue());
                            final JSONObject jd = shoppingData.getJSONObject(dishName);
                            // One counter per bind, shared by this card's row listeners, so
                            // toggles keep the count in step with the rows shown until the next
                            // refresh rebuilds it.
                            final CheckCounter counter = new CheckCounter();

                            for (int i = 0; i < ingredients.size(); i++) {
                                String name = (String) ingredients.get(i);
                                // For ingredients that MealHelper.isHidden flags, the amount is
                                // forced to 0/0 and molecular and denominator are never read.
                                boolean specialMessage = MealHelper.isHidden(name);
                                JSONObject ingredientData = jd.getJSONObject(name);

                                final List checkedItems = new ArrayList();
                                final List uncheckedItems = new ArrayList();

                                MealHelper.Fraction checkedFraction = null;
                                MealHelper.Fraction uncheckedFraction = null;

                                // Sums this ingredient's entries into at most two totals by their
                                // check flag; an entry with no check key counts as unchecked.
                                // Example: entries 1/2 unchecked, 1/4 unchecked and 1 checked give
                                // a checked row for the 1 and an unchecked row for 1/2 combined
                                // with 1/4 by MealHelper.addFractions. The entries themselves go
                                // into checkedItems and uncheckedItems, so a click can update each
                                // one.
                                Iterator<String> keys = ingredientData.keys();
                                while (keys.hasNext()) {
                                    String key = (String) keys.next();
                                    JSONObject item = ingredientData.getJSONObject(key);
                                    MealHelper.Fraction fraction = new MealHelper.Fraction();
                                    fraction.numerator = specialMessage ? 0 : item.getInt("molecular");
                                    fraction.denominator = specialMessage ? 0 : item.getInt("denominator");

                                    if (item.has("check") && item.getBoolean("check")) {
                                        checkedItems.add(item);
                                        if (checkedFraction != null) {
                                            fraction = MealHelper.addFractions(checkedFraction, fraction);
                                        }

                                        checkedFraction = fraction;
                                    } else {
                                        uncheckedItems.add(item);
                                        if (uncheckedFraction != null) {
                                            fraction = MealHelper.addFractions(uncheckedFraction, fraction);
                                        }

                                        uncheckedFraction = fraction;
                                    }
                                }

                                // Pass 0 builds the checked row and pass 1 the unchecked row, so a
                                // checked row always comes first. A pass with no entries adds no
                                // row.
                                for (int i1 = 0; i1 < 2; i1++) {
                                    MealHelper.Fraction fraction = i1 == 0 ? checkedFraction : uncheckedFraction;
                                    if (fraction != null) {
                                        View ingredientView = LayoutInflater.from(RecipeShoppingListActivity.this).inflate(Layouts.item_shopping_ingredient, holder.ingredientsContainer, false);
                                        final CheckBox checkBox = (CheckBox) ingredientView.findViewById(ViewIds.cb_check);
                                        final TextView textView = (TextView) ingredientView.findViewById(ViewIds.tv_text);
                                        if (i1 == 0) {
                                            counter.checked += 1;
                                            checkBox.setChecked(true);
                                            textView.setTextColor(this.checkedColor);
                                        } else {
                                            checkBox.setChecked(false);
                                            textView.setTextColor(this.uncheckedColor);
                                        }

                                        counter.total += 1;
                                        // Row text is the formatted amount followed by whatever
                                        // MealHelper.formatMessage returns for this ingredient and
                                        // amount.
                                        String ff = MealHelper.formatFraction(fraction.numerator, fraction.denominator, false);
                                        textView.setText(ff + MealHelper.formatMessage(name, fraction.numerator, fraction.denominator));
                                        // Records which group this row stands for, so a click
                                        // writes the new flag to exactly the entries merged into
                                        // it.
                                        final int ci = i1;

                                        ingredientView.setOnClickListener(new View.OnClickListener() {
                                            public void onClick(View v) {
                                                // A tap updates the counter and color at once, then
                                                // writes the new check flag into every underlying
                                                // JSON entry of the row.
                                                boolean isChecked = !checkBox.isChecked();
                                                checkBox.setChecked(isChecked);
                                                if (isChecked) {
                                                    counter.checked += 1;
                                                    checkBox.setChecked(true);
                                                    textView.setTextColor(checkedColor);
                                                } else {
                                                    counter.checked -= 1;
                                                    checkBox.setChecked(false);
                                                    textView.setTextColor(uncheckedColor);
                                                }

                                                // The arrow is shown only while every row on this
                                                // card is checked.
                                                if (counter.allChecked()) {
                                                    holder.arrowView.setVisibility(View.VISIBLE);
                                                } else {
                                                    holder.arrowView.setVisibility(View.GONE);
                                                }

                                                List items;
                                                if (ci == 0) {
                                                    items = checkedItems;
                                                } else {
                                                    items = uncheckedItems;
                                                }

                                                if (jd != null && shoppingData != null) {
                                                    for (JSONObject item : (List<JSONObject>) items) {
                                                        try {
                                                            item.put("check", isChecked);
                                                        } catch (JSONException e) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                    // MealHelper.saveShop receives the whole shopping
                                                    // list after each toggle, not just this dish.
                                                    MealHelper.saveShop(RecipeShoppingListActivity.this, shoppingData);
                                                }

                                                // The rebuild waits 300 ms so the tap's visual
                                                // change shows before rows are regrouped. After it,
                                                // a newly checked row merges into the ingredient's
                                                // checked row.
                                                handler.postDelayed(new Runnable() {
                                                    public void run() {
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }, 300);
                                            }
                                        });
                                        holder.ingredientsContainer.addView(ingredientView);
                                    }
                                }
                            }

                            // Example: a card with three rows, two checked, has checked 2 < total
                            // 3, so the arrow hides, the rows show and any stored hide state for
                            // the dish is dropped. Once all three are checked, the stored state
                            // decides visibility, defaulting to false, which means shown.
                            if (counter.allChecked()) {
                                holder.arrowView.setVisibility(View.VISIBLE);
                                if (!expandedState.containsKey(dishName)) {
                                    expandedState.put(dishName, Boolean.valueOf(false));
                                }

                                if (((Boolean) expandedState.get(dishName)).booleanValue()) {
                                    holder.ingredientsContainer.setVisibility(View.GONE);
                                    rotateArrow(holder.arrowView, true);
                                } else {
                                    holder.ingredientsContainer.setVisibility(View.VISIBLE);
                                    rotateArrow(holder.arrowView, false);
                                }
                            } else {
                                expandedState.remove(dishName);
                                holder.arrowView.setVisibility(View.GONE);
                                holder.ingredientsContainer.setVisibility(View.VISIBLE);
                            }

                            final String s = dishName;
                            // Flips the dish between hidden and shown rows, turns the arrow to
                            // match, and saves the whole map so the choice survives a reload.
                            holder.arrowView.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (!expandedState.containsKey(s)) {
                                        expandedState.put(s, Boolean.valueOf(false));
                                    }

                                    if (((Boolean) expandedState.get(s)).booleanValue()) {
                                        holder.ingredientsContainer.setVisibility(View.VISIBLE);
                                        rotateArrow(holder.arrowView, false);
                                        expandedState.put(s, Boolean.valueOf(false));
                                    } else {
                                        holder.ingredientsContainer.setVisibility(View.GONE);
                                        rotateArrow(holder.arrowView, true);
                                        expandedState.put(s, Boolean.valueOf(true));
                                    }

                                    MealHelper.saveArrows(RecipeShoppingListActivity.this, expandedState);
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public int getItemCount() {
            return dishNames.size();
        }

        /**
         * Turns the arrow about its centre: 180 degrees when isUp, 0 otherwise.
         */
        private void rotateArrow(final ImageView view, final boolean isUp) {
            if (view != null) {
                // Once one arrow has been measured, later calls reuse that size at once for every
                // card's arrow.
                if (this.viewHeight == -1 || this.viewWidth == -1) {
                    // Size is not known until the view is laid out
                    view.post(new Runnable() {
                        public void run() {
                            DishAdapter.this.viewWidth = view.getWidth();
                            DishAdapter.this.viewHeight = view.getHeight();
                            view.setPivotX((float) (DishAdapter.this.viewWidth / 2));
                            view.setPivotY((float) (DishAdapter.this.viewHeight / 2));
                            view.setRotation(isUp ? 180.0F : 0.0F);
                        }
                    });
                } else {
                    view.setPivotX((float) (this.viewWidth / 2));
                    view.setPivotY((float) (this.viewHeight / 2));
                    view.setRotation(isUp ? 180.0F : 0.0F);
                }

            }
        }
    }

    /**
     * Caches the title, the ingredient row container and the hide arrow of one dish card.
     */
    class DishViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private LinearLayout ingredientsContainer;
        private ImageView arrowView;

        public DishViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(ViewIds.tv_text);
            this.ingredientsContainer = (LinearLayout) itemView.findViewById(ViewIds.ll_container);
            this.arrowView = (ImageView) itemView.findViewById(ViewIds.iv_arrow);
        }
    }

    /**
     * Counts the rows shown on one card and how many of them are checked.
     */
    class CheckCounter {
        int total = 0;
        int checked = 0;

        CheckCounter() {
        }

        public boolean allChecked() {
            // A card with no rows, 0 of 0, also counts as all checked.
            return this.checked >= this.total;
        }
    }

    /**
     * The transition override comes right after finish, so the closing animation replaces the
     * default one.
     */
    private void closeActivity() {
        finish();
        overridePendingTransition(Anims.close_enter, Anims.close_exit);
    }

    /**
     * Handles the back arrow, back-to-top and the two add buttons. Each of the last three reports
     * an event name through config.resultListener, when present, before acting.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_back) {
            closeActivity();
        } else if (id == ViewIds.btn_back_to_top) {
            if (config != null && config.resultListener != null) {
                config.resultListener.onSuccess(this, "recipe_shoppingList", "back_to_top");
            }

            scrollToTop();
        } else if (id == ViewIds.tv_add_seven_days) {
            if (config != null && config.resultListener != null) {
                config.resultListener.onSuccess(this, "recipe_shoppingList", "add_seven_day");
            }

            try {
                addIngredients(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (id == ViewIds.tv_add_today) {
            if (config != null && config.resultListener != null) {
                config.resultListener.onSuccess(this, "recipe_shoppingList", "add_today");
            }

            try {
                addIngredients(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(Menus.menu_shopping_list, menu);
        return true;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. It closes with the same animation as the back arrow and
        // consumes the event.
        if (keyCode == 4) {
            closeActivity();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            closeActivity();
        } else if (id == ViewIds.action_clear_all) {
            showEmptyState();
            if (dishNames != null && this.adapter != null) {
                dishNames.clear();
                this.adapter.notifyDataSetChanged();
            }

            if (config != null && config.resultListener != null) {
                config.resultListener.onSuccess(this, "recipe_shoppingList", "clear_all");
            }

            MealHelper.resetShop(this);
            expandedState.clear();
            MealHelper.saveArrows(this, expandedState);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Saves hide state whenever the screen leaves the foreground.
     */
    protected void onPause() {
        super.onPause();
        MealHelper.saveArrows(this, expandedState);
    }

    /**
     * Expands the app bar and returns the scroll view to its start through the view's own methods.
     */
    private void scrollToTop() {
        if (this.appBarLayout != null) {
            this.appBarLayout.setExpanded(true);
        }

        if (this.scrollView != null) {
            this.scrollView.stopNestedScroll(0);
            this.scrollView.smoothScrollTo(0, 0);
        }

    }

    /**
     * Runs on a worker thread and reads the asset named by config.dataPath. It quietly stops if
     * config or the label is missing, or the JSON lacks sevenMealDishBeans or lists.
     */
    private void addIngredients(final boolean isSevenDay) {
        (new Thread() {
            public void run() {
                super.run();
                JSONObject sJson = new JSONObject();
                if (config != null) {
                    if (!TextUtils.isEmpty(config.dataPath)) {
                        String json = LanguageManager.readAsset(getAssets(), config.dataPath);

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            if (!jsonObject.has("sevenMealDishBeans")) {
                                return;
                            }

                            if (!jsonObject.has("lists")) {
                                return;
                            }

                            List days = RecipeListFragment.parseDayLists(jsonObject.getJSONArray("lists"));
                            if (days == null) {
                                return;
                            }

                            Map recipes = RecipeListFragment.parseRecipes(jsonObject.getJSONArray("sevenMealDishBeans"));
                            MealHelper.MealItem mealItem;
                            // Seven-day mode adds every recipe's fractions; today mode adds only
                            // recipes named in today's day list.
                            if (isSevenDay) {
                                for (Object entry : recipes.entrySet()) {
                                    mealItem = (MealHelper.MealItem) ((Map.Entry) entry).getValue();
                                    for (MealHelper.Fraction fraction : mealItem.fractions) {
                                        MealHelper.saveFraction(mealItem.name, fraction.unit, fraction.label, fraction.note, fraction, sJson);
                                    }
                                }
                            } else {
                                // The day count is one-based: a count of 1 selects lists entry 0.
                                List todayMeals = (List) days.get(MealHelper.getTodayCount(RecipeShoppingListActivity.this) - 1);

                                for (Object todayMeal : todayMeals) {
                                    // Meal names with no matching recipe are skipped.
                                    if (recipes.containsKey((String) todayMeal)) {
                                        mealItem = (MealHelper.MealItem) recipes.get(todayMeal);

                                        for (MealHelper.Fraction fraction : mealItem.fractions) {
                                            MealHelper.saveFraction(mealItem.name, fraction.unit, fraction.label, fraction.note, fraction, sJson);
                                        }
                                    }
                                }
                            }

                            // Commits the new entries, then reloads on the UI thread, because
                            // loadShoppingData touches views before starting its own thread.
                            MealHelper.commitShop(RecipeShoppingListActivity.this, sJson);
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    loadShoppingData();
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }).start();
    }

    @Override
    public void findViews() {
        // setListeners dereferences these views without null checks.
        appBarLayout = (AppBarLayout) findViewById(ViewIds.app_bar);
        logoView = (ImageView) findViewById(ViewIds.iv_logo);
        titleText = (TextView) findViewById(ViewIds.tv_title);
        backButton = (ImageView) findViewById(ViewIds.iv_back);
        recyclerView = (RecyclerView) findViewById(ViewIds.recycler_view);
        backToTopButton = (RelativeLayout) findViewById(ViewIds.btn_back_to_top);
        scrollView = (ScrollHLView) findViewById(ViewIds.scroll_view);
        emptyView = (RelativeLayout) findViewById(ViewIds.empty_view);
        addSevenDaysButton = (TextView) findViewById(ViewIds.tv_add_seven_days);
        addTodayButton = (TextView) findViewById(ViewIds.tv_add_today);
    }

    @Override
    public int getLayoutResId() {
        return Layouts.activity_recipe_shopping_list;
    }

    @Override
    public String getPageName() {
        return "recipes_shopping_page";
    }

    @Override
    public void setListeners() {
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout layout, int offset) {
                try {
                    // Collapse fraction, from 0 when fully expanded to 1 when fully collapsed.
                    // Example: offset -50 with range 100 gives 0.5, so the toolbar and logo both
                    // get alpha 0.5 and the title gets 0. The title fades twice as fast and is
                    // clamped at 0 from half collapsed onward.
                    float percent = Math.abs((float) offset / (float) layout.getTotalScrollRange());
                    toolbar.setAlpha(percent);
                    logoView.setAlpha(1.0F - percent);
                    float es = 1.0F - 2.0F * percent;
                    float ps = es < 0.0F ? 0.0F : es;
                    titleText.setAlpha(ps);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        this.backButton.setOnClickListener(this);
        this.backToTopButton.setOnClickListener(this);
        this.addSevenDaysButton.setOnClickListener(this);
        this.addTodayButton.setOnClickListener(this);
        this.scrollView.setOnScrollHLChangedListener(new ScrollHLView.OnScrollHLChangedListener() {
            @Override
            public void onScrollHLChanged(int l, int t, int oldl, int oldt) {
                try {
                    // Content is scrolled to its very bottom
                    int totalHeight = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom();
                    // pivot is the bottom of the visible window in content coordinates. Example:
                    // last child bottom 2000, view height 800 and scrollY 1200 give offset 0.
                    int pivot = scrollView.getHeight() + scrollView.getScrollY();
                    int offset = totalHeight - pivot;
                    // At the exact bottom, and only when scrollView.isSmoothScrollingEnabled() is false,
                    // MealHelper.simulateTap is sent at point (1, 1) of the scroll view.
                    if (offset == 0 && !scrollView.isSmoothScrollingEnabled()) {
                        MealHelper.simulateTap(scrollView, 1.0F, 1.0F);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        });
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is off, so the list lays out inside the outer ScrollHLView, which does
        // the scrolling.
        this.recyclerView.setNestedScrollingEnabled(false);
        // The first load starts after the layout manager is set, so the adapter installed later
        // has one to use.
        this.loadShoppingData();
    }

    /**
     * Clears the lists on the UI thread, then rebuilds them from storage on a worker thread and
     * installs them on the UI thread. The empty view shows when nothing is stored or no dish is read.
     */
    private void loadShoppingData() {
        this.emptyView.setVisibility(View.GONE);
        this.scrollView.setVisibility(View.VISIBLE);
        this.ingredientGroups.clear();
        this.dishNames.clear();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        (new Thread() {
            public void run() {
                super.run();
                shoppingData = MealHelper.loadShop(RecipeShoppingListActivity.this);
                if (shoppingData == null) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            showEmptyState();
                        }
                    });
                } else {
                    // Hide state is replaced with whatever MealHelper.loadArrows returns for
                    // this screen.
                    final Map<String, Boolean> arrows = MealHelper.loadArrows(RecipeShoppingListActivity.this);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            expandedState = arrows;
                        }
                    });
                    int ingredientCount = 0;
                    final List<List<String>> groups = new ArrayList();
                    final List<String> names = new ArrayList();
                    final Map<String, Integer> index = new HashMap();

                    try {
                        Iterator dishKeys = shoppingData.keys();

                        while (dishKeys.hasNext()) {
                            String dishName = (String) dishKeys.next();
                            JSONObject dishIngredients = shoppingData.getJSONObject(dishName);
                            List ingredients = new ArrayList();
                            Iterator ingredientKeys = dishIngredients.keys();

                            while (ingredientKeys.hasNext()) {
                                String key = (String) ingredientKeys.next();
                                ingredients.add(key);
                                // ingredientCount totals ingredient names across all dishes and is
                                // reported as have_item followed by that number.
                                ++ingredientCount;
                            }

                            if (ingredients.size() > 0) {
                                Collections.sort(ingredients, new StringOrderComparator());
                            }

                            groups.add(ingredients);
                            names.add(dishName);
                            index.put(dishName, names.size() - 1);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (groups.size() <= 0) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                showEmptyState();
                            }
                        });
                    } else {
                        // Dish names are sorted only after every group and index is recorded,
                        // which keeps dishIndex pointing at the read order.
                        Collections.sort(names, new StringOrderComparator());
                        if (config != null && config.resultListener != null) {
                            config.resultListener.onSuccess(RecipeShoppingListActivity.this, "recipe_shoppingList", "have_item:" + ingredientCount);
                        }

                        runOnUiThread(new Runnable() {
                            public void run() {
                                // A new adapter is created on every load, so its cached arrow size
                                // is measured again.
                                ingredientGroups.clear();
                                ingredientGroups.addAll(groups);
                                dishNames.clear();
                                dishNames.addAll(names);
                                dishIndex.putAll(index);
                                adapter = new DishAdapter(RecipeShoppingListActivity.this);
                                recyclerView.setAdapter(adapter);
                            }
                        });
                    }
                }
            }
        }).start();
    }

    /**
     * Scrolls back to the top before hiding the list, so the empty view appears with the app bar
     * expanded.
     */
    private void showEmptyState() {
        scrollToTop();
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }

        if (this.scrollView != null) {
            this.scrollView.setVisibility(View.GONE);
        }

    }

    @Override
    public void setupToolbar() {
        this.getSupportActionBar().setTitle(this.getString(Strings.shopping_list_title));
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (this.appBarLayout != null) {
            this.appBarLayout.setBackgroundColor(this.getResources().getColor(Colors.app_bar_background));
        }
        StatusBarHelper.apply(this);
    }
}
