/*
 * Main screen with bottom tabs. A tab picked by touch and a tab asked for by an incoming intent
 * both go through showTab. It checks the tab's menu item and sets the title, then swaps in a fresh
 * fragment from createTab unless that tab is already shown. The selectTts flag reaches the new
 * fragment as an argument and forces the swap even for the current tab. currentTab holds the shown
 * index, and UnitRefresher redraws the shown fragment by detaching and reattaching it.
 * onActivityResult sends results by request code to the plans fragment, to TtsManager or to the
 * shown fragment.
 */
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
import unnamed.StringDecoder;
import unnamed.TtsManager;

/**
 * The main screen. It hosts the app's tabs (plans, routines, report, settings, meal plan); the int extra
 * "tab" picks the one shown, and the boolean extra "tag_select_tts" is handed on to the settings
 * tab, which then opens its voice part.
 */
public class IndexActivity extends ToolbarActivity {

    public static final String EXTRA_TAB = "tab";
    public static final String EXTRA_SELECT_TTS = "tag_select_tts";

    /**
     * Positions in the bottom menu, in menu order; showTab treats any index outside the menu as
     * TAB_PLANS.
     */
    public static final int TAB_PLANS = 0;
    public static final int TAB_ROUTINES = 1;
    public static final int TAB_REPORT = 2;
    public static final int TAB_SETTINGS = 3;
    public static final int TAB_RECIPES = 4;

    /** Told when the weight or height unit changes, so the tab shown redraws in the new unit. */
    public interface UnitRefresher {
        void refreshUnit();
    }

    /**
     * Detach then attach rebuilds the fragment's view, so it reads the new unit again;
     * commitAllowingStateLoss lets this run even after the state was saved.
     */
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
    /**
     * -1 matches no tab, so the first showTab always builds a fragment.
     */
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
                // A tab picked by touch never asks for the voice part.
                showTab(indexOf(item), false);
                return true;
            }
        });
        // A missing or out-of-range extra shows the plans tab.
        showTab(getIntent().getIntExtra(EXTRA_TAB, TAB_PLANS), getIntent().getBooleanExtra(EXTRA_SELECT_TTS, false));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see the newest extras; the reused activity then follows
        // the same path as onCreate.
        setIntent(intent);
        showTab(intent.getIntExtra(EXTRA_TAB, TAB_PLANS), intent.getBooleanExtra(EXTRA_SELECT_TTS, false));
    }

    /**
     * The tabs open their screens from this activity, so their results arrive here: a plan picked in
     * LevelSelectActivity (101) turns the plans pager to it, the voice engine's data check (1002,
     * 1003) goes to TtsManager, and any other result (Google Fit's) to the tab shown.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.index_container);
        if (requestCode == 101) {
            // Applied only for an OK result with data while the plans fragment is the one shown;
            // otherwise the result is ignored.
            if (resultCode == RESULT_OK && data != null && shown instanceof WorkoutFragment) {
                ((WorkoutFragment) shown).selectPage(data.getIntExtra(StringDecoder.decode("", ""), 0));
            }
        } else if (requestCode == 1002 || requestCode == 1003) {
            TtsManager.getInstance(this).handleActivityResult(this, requestCode, resultCode, data);
        } else if (shown != null) {
            // Any other code, for example 5, goes to whichever fragment is in the container; with
            // none shown it is dropped.
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Finds a menu item's position by its id; an item not in the menu counts as the plans tab.
     */
    private int indexOf(MenuItem item) {
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            if (tabs.getMenu().getItem(i).getItemId() == item.getItemId()) {
                return i;
            }
        }
        return TAB_PLANS;
    }

    private void showTab(int index, boolean selectTts) {
        // Example: an extra of 7 with a five-item menu is out of range and becomes TAB_PLANS (0).
        if (index < 0 || index >= tabs.getMenu().size()) {
            index = TAB_PLANS;
        }
        MenuItem item = tabs.getMenu().getItem(index);
        item.setChecked(true);
        setTitle(item.getTitle());
        // Picking the current tab again only rechecks the item and resets the title; a selectTts
        // request still rebuilds it so the settings tab can open its voice part.
        if (index == currentTab && !selectTts) {
            return;
        }
        currentTab = index;
        // A new fragment each time, and replace drops the old one, so a tab's state is not kept
        // across switches.
        Fragment fragment = createTab(index);
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_SELECT_TTS, selectTts);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.index_container, fragment)
                .commitAllowingStateLoss();
    }

    /** The fragment of each tab. */
    private Fragment createTab(int index) {
        // Any index not listed, TAB_SETTINGS included, gets the settings fragment.
        switch (index) {
            case TAB_RECIPES:
                // The meal-plan tab comes from RecipeManager. Its listener reports pro status
                // through ProStatus and launches ProInstructionActivityNew with 1 from onAttach.
                // Successful loads are logged through EventLogger with their name and url, and
                // failures are ignored.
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
            default:
                return SettingsFragment.newInstance();
        }
    }
}
