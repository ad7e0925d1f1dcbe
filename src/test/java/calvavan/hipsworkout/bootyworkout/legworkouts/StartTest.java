/*
 * Checks under Robolectric that the intent SelectTTSActivity starts opens IndexActivity on its
 * settings tab, with the bottom navigation showing the same item. It also checks that selecting
 * another navigation item changes the activity's current tab.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Robolectric swaps in the listed shadow classes for this test. instrumentedPackages adds the
 * unnamed package to the packages it rewrites, which shadowing any class there requires.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Guards.AppIntegrity.class, Guards.DialogHelper.class, Guards.SignatureGuard3.class,
        Guards.IntegrityGuard2.class, Guards.SignatureGuard.class, Guards.IntegrityChecker2.class,
        Guards.SignatureVerifier2.class, Guards.SignatureGuard5.class, Guards.AntiTamperGuard.class},
        instrumentedPackages = "unnamed")
public class StartTest {

    @Test
    public void mainScreenOpensTheTabItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTTSActivity.class);
        SelectTTSActivity forward = Robolectric.buildActivity(SelectTTSActivity.class, intent).setup().get();
        // The started intent is passed on unchanged, so its extras alone decide which tab
        // IndexActivity opens on.
        Intent toIndex = shadowOf(forward).getNextStartedActivity();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, toIndex).setup().get();
        assertEquals(IndexActivity.TAB_SETTINGS, index.getCurrentTab());
        BottomNavigationView tabs = index.findViewById(R.id.index_tabs);
        assertEquals(R.id.tab_settings, tabs.getSelectedItemId());

        tabs.setSelectedItemId(R.id.tab_report);
        assertEquals(IndexActivity.TAB_REPORT, index.getCurrentTab());
    }
}
