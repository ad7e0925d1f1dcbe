package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import unnamed.EventLogger;
import unnamed.ProStatus;
import unnamed.RecipeManager;
import unnamed.ReportFragment;
import unnamed.RoutinesFragment;
import unnamed.WorkoutFragment;
import unnamed.SettingsFragment;

/**
 * The main screen. It hosts the app's tabs (plans, routines, report, settings, meal plan); the int extra
 * "tab" picks the one shown, and the boolean extra "tag_select_tts" is handed on to the settings
 * tab, which then opens its voice part.
 */
public class IndexActivity extends ToolbarActivity {

    public static final String EXTRA_TAB = "tab";
    public static final String EXTRA_SELECT_TTS = "tag_select_tts";

    public static final int TAB_PLANS = 0;
    public static final int TAB_ROUTINES = 1;
    public static final int TAB_REPORT = 2;
    public static final int TAB_SETTINGS = 3;
    public static final int TAB_RECIPES = 4;

    /** Told when the weight or height unit changes, so the tab shown redraws in the new unit. */
    public interface UnitRefresher {
        void refreshUnit();
    }

    public UnitRefresher unitRefresher = new UnitRefresher() {
        @Override
        public void refreshUnit() {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.index_container);
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().detach(shown).attach(shown).commitAllowingStateLoss();
            }
        }
    };

    private BottomNavigationView tabs;
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void setupToolbar() {
        toolbar.setNavigationIcon(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabs = findViewById(R.id.index_tabs);
        tabs.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                showTab(indexOf(item), false);
                return true;
            }
        });
        showTab(getIntent().getIntExtra(EXTRA_TAB, TAB_PLANS), getIntent().getBooleanExtra(EXTRA_SELECT_TTS, false));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTab(intent.getIntExtra(EXTRA_TAB, TAB_PLANS), intent.getBooleanExtra(EXTRA_SELECT_TTS, false));
    }

    public int getCurrentTab() {
        return currentTab;
    }

    private int indexOf(MenuItem item) {
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            if (tabs.getMenu().getItem(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return TAB_PLANS;
    }

    private void showTab(int index, boolean selectTts) {
        if (index < 0 || index >= tabs.getMenu().size()) {
            index = TAB_PLANS;
        }
        MenuItem item = tabs.getMenu().getItem(index);
        item.setChecked(true);
        setTitle(item.getTitle());
        if (index == currentTab && !selectTts) {
            return;
        }
        currentTab = index;
        Fragment fragment = createTab(index);
        if (fragment == null) {
            Fragment shown = getSupportFragmentManager().findFragmentById(R.id.index_container);
            if (shown != null) {
                getSupportFragmentManager().beginTransaction().remove(shown).commitAllowingStateLoss();
            }
            return;
        }
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_SELECT_TTS, selectTts);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.index_container, fragment)
                .commitAllowingStateLoss();
    }

    /** The fragment of each tab; a tab whose screen isn't in the build yet shows nothing. */
    private Fragment createTab(int index) {
        switch (index) {
            case TAB_RECIPES:
                return new RecipeManager.Builder().setManagerListener(new RecipeManager.ManagerListener() {
                    @Override
                    public void onAttach(Activity act) {
                        ProInstructionActivityNew.launch(act, 1);
                    }

                    @Override
                    public boolean shouldShow(Context context) {
                        return ProStatus.isPro(context);
                    }
                }).setResultListener(new RecipeManager.ResultListener() {
                    @Override
                    public void onSuccess(Context context, String name, String url) {
                        EventLogger.logEvent(context, name, url);
                    }

                    @Override
                    public void onFailure(Context context, String name) {
                    }
                }).build().create();
            case TAB_PLANS:
                return new WorkoutFragment();
            case TAB_ROUTINES:
                return new RoutinesFragment();
            case TAB_REPORT:
                return ReportFragment.newInstance();
            case TAB_SETTINGS:
                return SettingsFragment.newInstance();
            default:
                return null;
        }
    }
}
