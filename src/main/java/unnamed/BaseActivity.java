package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

/**
 * Base of screens that name their layout and then set up their views. A layout with a toolbar
 * (id toolbar) gets it as the action bar; the recipe screens also read the meal plan's config that
 * the screen opening them handed on (RecipeConfigHolder).
 */
public abstract class BaseActivity extends AppCompatActivity {

    public RecipeConfig config;
    public Toolbar toolbar;

    public abstract int getLayoutResId();

    public void setupScreen() {
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public void findViews() {
    }

    public void setListeners() {
    }

    public void setupToolbar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        config = RecipeConfigHolder.get();
        View bar = findViewById(R.id.toolbar);
        if (bar instanceof Toolbar) {
            toolbar = (Toolbar) bar;
            setSupportActionBar(toolbar);
        }
        findViews();
        setListeners();
        setupToolbar();
        setupScreen();
    }
}
