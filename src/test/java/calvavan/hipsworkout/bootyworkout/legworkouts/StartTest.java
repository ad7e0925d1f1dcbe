package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {GuardShadows.ShadowTamperGuard.class, GuardShadows.ShadowStartupGuard.class,
        GuardShadows.ShadowLaunchChecker.class}, instrumentedPackages = "unnamed")
public class StartTest {

    private Intent launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchGoesToPlanChoiceThenMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent first = launch();
        assertEquals(SelectTrainingPlanIndex.class.getName(), first.getComponent().getClassName());

        SelectTrainingPlanIndex choice = Robolectric.buildActivity(SelectTrainingPlanIndex.class, first).setup().get();
        choice.findViewById(R.id.ly_bigger).performClick();

        Intent next = launch();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
        assertEquals(IndexActivity.TAB_PLANS, index.getCurrentTab());
    }

    @Test
    public void mainScreenOpensTheTabItIsGiven() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectTTSActivity.class);
        SelectTTSActivity forward = Robolectric.buildActivity(SelectTTSActivity.class, intent).setup().get();
        Intent toIndex = shadowOf(forward).getNextStartedActivity();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, toIndex).setup().get();
        assertEquals(IndexActivity.TAB_SETTINGS, index.getCurrentTab());
        BottomNavigationView tabs = index.findViewById(R.id.index_tabs);
        assertEquals(R.id.tab_settings, tabs.getSelectedItemId());

        tabs.setSelectedItemId(R.id.tab_report);
        assertEquals(IndexActivity.TAB_REPORT, index.getCurrentTab());
    }
}
