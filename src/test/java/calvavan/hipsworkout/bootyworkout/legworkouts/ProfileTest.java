/*
 * Drives the app's first-launch routing under Robolectric: a launcher intent starts
 * SplashActivity, the main looper is advanced, and the activity the splash starts next is read
 * back. The class-level config replaces the listed guard classes with shadows whose methods do
 * nothing or return true, so the splash, launcher check and plan screen go on to their navigation.
 * The first test picks a plan, moves on to the reminder screen, then launches again to show the
 * stored choice now leads to the main screen. The second test recreates the splash before idling,
 * to show navigation still happens after recreation.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

import unnamed.PrefsHelper;

/**
 * instrumentedPackages lets Robolectric apply shadows to classes in the unnamed package; without
 * it, shadows of those classes would not take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ProfileTest.StartGuards.class, ProfileTest.Launch.class, ProfileTest.SplashGuard2.class,
        ProfileTest.PlanGuard.class, Guards.SignatureVerifier.class, Guards.AppIntegrity.class,
        Guards.DialogHelper.class, Guards.SignatureGuard3.class, Guards.IntegrityGuard2.class,
        Guards.SignatureGuard.class, Guards.IntegrityChecker2.class, Guards.SignatureVerifier2.class,
        Guards.SignatureGuard5.class, Guards.AntiTamperGuard.class},
        instrumentedPackages = "unnamed")
public class ProfileTest {

    /** Test-only: the guards the launcher and the plan screen call stay in force in the app. */
    @Implements(unnamed.TamperGuard.class)
    public static class StartGuards {
        /**
         * Empty body: the guard's static verify becomes a no-op for any context, so nothing it
         * would check runs in these tests.
         */
        @Implementation
        protected static void verify(Context context) {
        }
    }

    @Implements(unnamed.SignatureGuard2.class)
    public static class SplashGuard2 {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    @Implements(unnamed.LaunchChecker.class)
    public static class Launch {
        @Implementation
        protected static boolean check(Context context, String expectedPackage) {
            // Answers true for any context and expected package, so code that branches on this
            // check takes its passing path.
            return true;
        }
    }

    @Implements(unnamed.ResourceInit.class)
    public static class PlanGuard {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    /** Starts SplashActivity as the launcher does and returns the screen it opens. */
    private Intent launch() {
        // Action and launcher category match a home-screen start, so SplashActivity sees the same
        // intent it would get from the launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup() runs the lifecycle through resume, so anything the splash schedules in onCreate
        // or onResume is queued on the paused main looper.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        // Advancing the looper clock by ten seconds runs the splash's delayed work, so its
        // navigation has happened before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Returns and consumes the next intent the splash started; if nothing was started this is
        // null and the caller's getComponent() throws.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksForAPlanThenTheMainScreenOpens() {
        Context app = RuntimeEnvironment.getApplication();
        // With no plan stored yet, the first launch must land on the plan picker.
        assertEquals(SelectTrainingPlanIndex.class.getName(), launch().getComponent().getClassName());

        SelectTrainingPlanIndex plan = Robolectric.buildActivity(SelectTrainingPlanIndex.class).setup().get();
        // Clicking ly_bigger stores the choice at once; the read uses -1 as default, so -1 would
        // mean nothing was saved.
        plan.findViewById(R.id.ly_bigger).performClick();
        assertEquals(1, PrefsHelper.getInt(app, "", -1));
        // ly_next moves on to the reminder setup screen rather than to the main screen.
        plan.findViewById(R.id.ly_next).performClick();
        assertEquals(SetRemindActivity.class.getName(),
                shadowOf(plan).getNextStartedActivity().getComponent().getClassName());

        // A second launch builds a fresh splash, which now finds the stored plan and goes to
        // IndexActivity.
        assertEquals(IndexActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aSplashRecreatedWithSavedStateStillOpensTheNextScreen() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, main).setup();
        // recreate() tears down the resumed splash and rebuilds it with its saved instance state
        // before any delayed work has run.
        splash.recreate();
        // Idling only after recreation means the navigation that fires is the one scheduled around
        // the rebuilt instance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // splash.get() after recreate returns the rebuilt activity, whose started intent is
        // checked.
        assertEquals(SelectTrainingPlanIndex.class.getName(),
                shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
