package unnamed;

/** Base of the recipe details screen: its layout, views, data and action bar, in that order. */
public abstract class BaseRecipeActivity extends BaseActivity {

    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    public abstract void initActionBar();

    @Override
    public int getLayoutResId() {
        return getLayoutId();
    }

    @Override
    public void findViews() {
        initViews();
    }

    @Override
    public void setListeners() {
        initData();
    }

    @Override
    public void setupToolbar() {
        initActionBar();
    }
}
