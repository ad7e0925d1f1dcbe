/*
 * Shows one recipe passed in the intent and lets the user move its ingredients into a shopping
 * list. initData reads the meal, loads the saved list as a JSONObject, fills the header texts and
 * binds the ingredient and step adapters, then loads the cover bitmap on a background thread.
 * Ingredient taps update three pieces of shared state together: each Fraction's checked flag, the
 * selectedCount tally and the shoppingList object, which is then persisted and reflected in the
 * count badge. onResume reloads the list and recomputes the flags and count, and app bar scrolling
 * cross-fades the toolbar, cover and info block.
 */
package com.cylalor.sevendays.recipe.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import calvavan.hipsworkout.bootyworkout.legworkouts.view.LinearLayoutForListView;
import com.cylalor.sevendays.recipe.view.ScrollHLView;

import java.io.File;

import org.json.JSONObject;

import unnamed.BaseRecipeActivity;
import unnamed.ItemAdapter;
import unnamed.ViewHolder;
import unnamed.RecipeAnims;
import unnamed.RecipeColors;
import unnamed.RecipeDrawables;
import unnamed.MealHelper;
import unnamed.RecipeIds;
import unnamed.RecipeConfigHolder;
import unnamed.RecipeLayouts;
import unnamed.RecipeStrings;
import unnamed.DisplayUtils;
import unnamed.StatusBarHelper;

public class RecipeDetailsActivity extends BaseRecipeActivity implements View.OnClickListener{

    private AppBarLayout appBarLayout;
    private ImageView coverImage;
    private ImageView backButton;
    private TextView nameText;
    private TextView servingsText;
    private TextView cookTimeText;
    private TextView timeText;
    private LinearLayoutForListView ingredientList;
    private LinearLayoutForListView stepList;
    private RelativeLayout scrollTopLayout;

    private TextView nutrient3Text;
    private TextView nutrient2Text;
    private TextView nutrient1Text;

    /**
     * Deserialized from the "meal_data" extra in initData; the screen finishes when the extra is
     * absent.
     */
    public MealHelper.MealItem meal;
    /**
     * Number of ingredients currently checked. refreshSelectedCount recomputes it from the saved
     * list and the click handlers step it. Comparing it with fractions.size() decides whether the
     * first row offers add-all or remove-all.
     */
    private int selectedCount;

    // 下拉滚动
    private ScrollHLView horizontalScrollView;

    // 购物清单
    private RelativeLayout shoppingListLayout;
    private TextView shoppingCountText;
    /**
     * In-memory shopping list, reloaded in initData and onResume. The save and remove helpers
     * change it in place, and saveShop writes it back after every tap.
     */
    private JSONObject shoppingList;
    private LinearLayout infoLayout;

    /**
     * Shared by all instances; used only to post the delayed ingredient list refreshes.
     */
    private static Handler handler = new Handler();

    private void finishWithAnimation() {
        // The transition override comes right after finish so the closing animation replaces the
        // default one.
        finish();
        overridePendingTransition(RecipeAnims.closeEnter, RecipeAnims.closeExit);
    }

    /**
     * 制作步骤
     */
    private void bindStepList() {
        ItemAdapter arrayAdapter = new ItemAdapter<String>(this, meal.directions, RecipeLayouts.itemRecipeStep) {
            @Override
            public void bindView(ViewHolder item, String o, int position) {
                // An empty step string leaves the row's views unchanged.
                if (!TextUtils.isEmpty(o)) {
                    // Positions arrive 0-based and are shown 1-based.
                    position += 1;
                    // Backgrounds alternate by step number: steps 1 and 3 get the odd colour and
                    // step 2 the even one. A recipe with a single step always uses the even
                    // colour.
                    if (position % 2 == 1 && meal.directions.size() != 1) { // background color
                        ((RelativeLayout) item.findView(RecipeIds.stepLayout)).setBackgroundResource(RecipeColors.stepBackgroundOdd);
                    } else {
                        ((RelativeLayout) item.findView(RecipeIds.stepLayout)).setBackgroundResource(RecipeColors.stepBackgroundEven);
                    }
                    ((TextView) item.findView(RecipeIds.stepNumber)).setText(position + "");
                    ((TextView) item.findView(RecipeIds.itemText)).setText(o);
                }
            }
        };

        stepList.setAdapter(arrayAdapter);
    }

    private void loadCoverImage() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Nothing is loaded unless config holds an image directory; the file path is that
                // directory plus meal.image.
                if (config != null && !TextUtils.isEmpty(config.imagePath)) {
                    Bitmap bitmap = DisplayUtils.loadBitmap(RecipeDetailsActivity.this, config.imagePath + File.separator + meal.image);
                    // The bitmap is decoded off the main thread, but setting it on the view has to
                    // go back to the UI thread. The null checks and the catch keep a missing view
                    // or bitmap from crashing it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (coverImage != null && bitmap != null) {
                                    coverImage.setImageBitmap(bitmap);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * 配料
     */
    private void bindIngredientList() {
        // This runs first so that every Fraction's checked flag and selectedCount match the saved
        // list before any row is bound.
        refreshSelectedCount();
        ItemAdapter arrayAdapter = new ItemAdapter<MealHelper.Fraction>(this, meal.fractions, RecipeLayouts.itemRecipeIngredient) {
            @Override
            public void bindView(ViewHolder item, final MealHelper.Fraction ingredient, int position) {

                if (meal == null || meal.fractions == null || ingredient == null) {
                    return;
                }

                // Only the first row carries the add-all control; every other row hides it
                // explicitly.
                if (position == 0) {
                    LinearLayout addAllLayout = item.findView(RecipeIds.addAllLayout);
                    addAllLayout.setVisibility(View.VISIBLE);

                    ImageView addIcon = item.findView(RecipeIds.addAllIcon);
                    TextView addText = item.findView(RecipeIds.addAllText);

                    // With 4 ingredients, a count of 4 shows remove-all and a count of 3 shows
                    // add-all.
                    if (selectedCount >= meal.fractions.size()) {
                        addIcon.setImageResource(RecipeDrawables.icRemoveAll);
                        addText.setText(RecipeStrings.removeAll);
                    } else {
                        addIcon.setImageResource(RecipeDrawables.icAddAll);
                        addText.setText(RecipeStrings.addAllToShoppingList);
                    }

                    addAllLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count is tested again at click time, so the action follows the
                            // current count and not the label bound earlier.
                            if (selectedCount >= meal.fractions.size()) {
                                for (int i = 0; i < meal.fractions.size(); i++) {
                                    MealHelper.Fraction addIngredient = meal.fractions.get(i);
                                    MealHelper.removeFraction(meal.name, addIngredient.unit,
                                            addIngredient.label, addIngredient.note, shoppingList);
                                    addIngredient.checked = false;
                                }

                                // The count is set outright because the loop just gave every flag
                                // the same value.
                                selectedCount = 0;
                            } else {
                                for (int i = 0; i < meal.fractions.size(); i++) {
                                    MealHelper.Fraction addIngredient = meal.fractions.get(i);
                                    MealHelper.saveFraction(meal.name, addIngredient.unit,
                                            addIngredient.label, addIngredient.note, addIngredient, shoppingList);
                                    addIngredient.checked = true;
                                }

                                selectedCount = meal.fractions.size();
                            }

                            // The badge updates at once. The list rows, including this label,
                            // redraw after 300 ms through the shared handler.
                            refreshShoppingCount();

                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ingredientList.refresh();
                                }
                            }, 300);

                            // Reports the action, with the meal name, to the optional result
                            // listener.
                            if (meal != null && config != null) {
                                if (config.resultListener != null) {
                                    config.resultListener.onSuccess(RecipeDetailsActivity.this, "recipe_Details", "addAll:" + meal.name);
                                }
                            }

                            // Persists the changed list after each bulk change.
                            MealHelper.saveShop(RecipeDetailsActivity.this, shoppingList);
                        }
                    });
                } else {
                    LinearLayout addAllLayout = item.findView(RecipeIds.addAllLayout);
                    addAllLayout.setVisibility(View.GONE);
                }

                ((TextView) item.findView(RecipeIds.itemText)).setText(MealHelper.formatFraction(
                        ingredient.numerator,
                        ingredient.denominator,
                        false) + ingredient.label);

                // The icon reflects the checked flag set by refreshSelectedCount or by an earlier
                // tap.
                ImageView addIcon = item.findView(RecipeIds.addIcon);
                if (ingredient.checked) {
                    addIcon.setImageResource(RecipeDrawables.icAdded);
                } else {
                    addIcon.setImageResource(RecipeDrawables.icAdd);
                }

                View check = item.findView(RecipeIds.addButton);
                check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap flips one ingredient and keeps its flag, its list entry and
                        // selectedCount in step. For example, unchecking one of 3 checked
                        // ingredients leaves a count of 2.
                        if (ingredient.checked) {
                            ingredient.checked = false;
                            MealHelper.removeFraction(meal.name, ingredient.unit,
                                    ingredient.label, ingredient.note, shoppingList);

                            selectedCount--;
                        } else {
                            ingredient.checked = true;
                            MealHelper.saveFraction(meal.name, ingredient.unit,
                                    ingredient.label, ingredient.note, ingredient, shoppingList);

                            selectedCount++;
                        }

                        refreshShoppingCount();

                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Null-checked because the refresh runs 300 ms later.
                                if (ingredientList != null) {
                                    ingredientList.refresh();
                                }
                            }
                        }, 300);

                        if (meal != null && config != null) {
                            if (config.resultListener != null) {
                                config.resultListener.onSuccess(RecipeDetailsActivity.this, "recipe_Details", "add:" + meal.name);
                            }
                        }

                        MealHelper.saveShop(RecipeDetailsActivity.this, shoppingList);
                    }
                });
            }
        };
        ingredientList.setAdapter(arrayAdapter);
    }

    private void refreshSelectedCount() {
        // When meal or its fractions are null, selectedCount and the flags keep their old values.
        if (meal != null && meal.fractions != null) {
            selectedCount = 0;
            for (int i = 0; i < meal.fractions.size(); i++) {
                MealHelper.Fraction ingredient = meal.fractions.get(i);
                // The single = is an assignment: each checked flag takes the result of the
                // saved-list lookup, and only true results are counted. With 2 of 5 ingredients
                // saved, selectedCount becomes 2.
                if (ingredient.checked = MealHelper.hasSavedFraction(meal.name, ingredient.unit,
                        ingredient.label, ingredient.note, shoppingList)) {
                    selectedCount++;
                }
            }
        }
    }

    private void refreshShoppingCount() {
        // Without a loaded list, the badge is left as it is.
        if (shoppingList == null) {
            return;
        }

        // A count of 3 shows "3", and a count of 0 hides the badge entirely.
        int count = MealHelper.countPendingGroups(shoppingList);
        if (count > 0) {
            shoppingCountText.setText(count + "");
            shoppingCountText.setVisibility(View.VISIBLE);
        } else {
            shoppingCountText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == RecipeIds.backButton) {
            finishWithAnimation();
        } else if (vId == RecipeIds.backToTop) {
            if (config != null) {
                if (config.resultListener != null) {
                    config.resultListener.onSuccess(RecipeDetailsActivity.this, "recipe_Details", "back_to_top");
                }
            }
            // Back-to-top expands the app bar, halts any nested scroll of type 0 (touch) and
            // scrolls the content back to its start.
            appBarLayout.setExpanded(true);
            horizontalScrollView.stopNestedScroll(0);
            horizontalScrollView.smoothScrollTo(0, 0);
        } else if (vId == RecipeIds.shoppingListLayout) {
            if (config != null) {
                if (config.resultListener != null) {
                    config.resultListener.onSuccess(RecipeDetailsActivity.this, "recipe_Details", "to_shoppinglist");
                }
            }
            // The config goes to the shopping list screen through the holder before that screen
            // starts, since it is not put in the intent.
            RecipeConfigHolder.set(config);
            startActivity(new Intent(RecipeDetailsActivity.this, RecipeShoppingListActivity.class));
            overridePendingTransition(RecipeAnims.openEnter, RecipeAnims.openExit);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so only the animated finish runs.
            finishWithAnimation();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up button finishes with the same animation, and the event is still passed to
            // super.
            finishWithAnimation();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // The list is reloaded on every resume so that changes saved while this screen was
            // hidden update the badge, the flags and the rows. Failures are only logged.
            shoppingList = MealHelper.loadShop(this);
            refreshShoppingCount();
            refreshSelectedCount();
            if (ingredientList != null) {
                ingredientList.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ----------------------------初始化创建

    @Override
    public void initViews() {
        //上滑部分
        appBarLayout = (AppBarLayout) findViewById(RecipeIds.appBar);
        // initData and the listeners dereference every view looked up here, so this lookup has to
        // run first.
        coverImage = (ImageView) findViewById(RecipeIds.coverImage);
        nameText = (TextView) findViewById(RecipeIds.nameText);
        backButton = (ImageView) findViewById(RecipeIds.backButton);
        servingsText = (TextView) findViewById(RecipeIds.servingsText);
        timeText = (TextView) findViewById(RecipeIds.timeText);
        cookTimeText = (TextView) findViewById(RecipeIds.cookTimeText);
        ingredientList = (LinearLayoutForListView) findViewById(RecipeIds.ingredientList);
        stepList = (LinearLayoutForListView) findViewById(RecipeIds.stepList);
        scrollTopLayout = (RelativeLayout) findViewById(RecipeIds.backToTop);

        horizontalScrollView = (ScrollHLView) findViewById(RecipeIds.scrollView);

        nutrient1Text = (TextView) findViewById(RecipeIds.nutrient1Text);
        nutrient2Text = (TextView) findViewById(RecipeIds.nutrient2Text);
        nutrient3Text = (TextView) findViewById(RecipeIds.nutrient3Text);
        shoppingCountText = (TextView) findViewById(RecipeIds.shoppingCountText);
        shoppingListLayout = (RelativeLayout) findViewById(RecipeIds.shoppingListLayout);

        infoLayout = (LinearLayout) findViewById(RecipeIds.infoLayout);
    }

    @Override
    public int getLayoutId() {
        return RecipeLayouts.activityRecipeDetails;
    }

    @Override
    public String getPageName() {
        return "recipes_page";
    }

    @Override
    public void initData() {
        meal = (MealHelper.MealItem) getIntent().getSerializableExtra("meal_data");
        // Without a meal the screen closes and returns before any view is bound.
        if (meal == null) {
            finishWithAnimation();
            return;
        }

        // The saved list has to be loaded before bindIngredientList so the checked flags can be
        // read from it.
        shoppingList = MealHelper.loadShop(this);
        refreshShoppingCount();

        nameText.setText(meal.name);
        // Counts of 0 or 1 use the singular unit string.
        if (meal.servings <= 1) {
            servingsText.setText(meal.servings + " " + getString(RecipeStrings.serving));
        } else {
            servingsText.setText(meal.servings + " " + getString(RecipeStrings.servings));
        }
        timeText.setText(meal.time + " " + getString(RecipeStrings.timeUnit));
        cookTimeText.setText(meal.calories + " " + getString(RecipeStrings.cookTimeUnit));

        nutrient1Text.setText(meal.carb + " g");
        nutrient2Text.setText(meal.protein + " g");
        nutrient3Text.setText(meal.fat + " g");

        horizontalScrollView.setOnScrollHLChangedListener(new ScrollHLView.OnScrollHLChangedListener() {
            @Override
            public void onScrollHLChanged(int l, int t, int oldl, int oldt) {
                try {
                    // h is the distance still left below the visible area. A last child ending at
                    // 2000 with height 800 and scrollY 1200 gives 0, which means the end has been
                    // reached.
                    final int h = horizontalScrollView.getChildAt(horizontalScrollView.getChildCount() - 1).getBottom()
                            - (horizontalScrollView.getHeight() + horizontalScrollView.getScrollY());
                    if (h == 0) {
                        // At the end, and only while smooth scrolling is disabled, a tap is
                        // simulated at (1, 1) on the scroll view.
                        if (!horizontalScrollView.isSmoothScrollingEnabled()) {
                            MealHelper.simulateTap(horizontalScrollView, 1f, 1f);
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // verticalOffset runs from 0 down to minus the scroll range, so offset goes
                    // from 0 when expanded to 1 when collapsed. A range of 400 and an offset of
                    // -100 give 0.25, so toolbar alpha is 0.25 and cover alpha is 0.75.
                    float offset = Math.abs((float) verticalOffset / (float) appBarLayout.getTotalScrollRange());
                    toolbar.setAlpha(offset);
                    coverImage.setAlpha(1 - offset);

                    // The info block fades twice as fast: 0.25 gives 0.5, and from 0.5 onward it
                    // is clamped to fully transparent.
                    offset = 1 - offset * 2;
                    if (offset < 0) {
                        offset = 0;
                    }
                    infoLayout.setAlpha(offset);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

        backButton.setOnClickListener(this);
        scrollTopLayout.setOnClickListener(this);
        shoppingListLayout.setOnClickListener(this);

        // Ingredients bind after the list is loaded and steps after them; the cover image is
        // started last on its own thread.
        bindIngredientList();
        bindStepList();

        loadCoverImage();
    }

    @Override
    public void initActionBar() {
        // The title is set only when a meal was read. The up arrow enabled here raises
        // android.R.id.home, which onOptionsItemSelected handles.
        if (meal != null) {
            getSupportActionBar().setTitle(meal.name);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (appBarLayout != null) {
            appBarLayout.setBackgroundColor(getResources().getColor(RecipeColors.appBarBackground));
        }
        StatusBarHelper.apply(this);
    }
}
