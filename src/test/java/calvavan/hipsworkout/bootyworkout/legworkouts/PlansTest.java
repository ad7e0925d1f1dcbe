/*
 * Robolectric tests of the plans tab, routines tab, day screen, level picker and exercise
 * catalogue, driven through clicks and touches. The twelve Guard shadows give a set of static
 * check methods empty bodies so the screens can start in the test runtime. open and
 * withHiddenService register the window service under the extra name the screens ask for before
 * they are set up. Each test first writes settings through PrefsHelper, such as plan and day
 * position, subscription flag or an edited day's JSON. It then opens a screen and compares started
 * intents, stored settings and adapters against data loaded through WorkoutHelper and WorkoutPlan.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import unnamed.StringDecoder;

import unnamed.AntiTamperGuard;
import unnamed.AppIntegrity;
import unnamed.TamperGuard;
import unnamed.IntegrityChecker;
import unnamed.AppIntegrityChecker;
import unnamed.AppIntegrityVerifier;
import unnamed.ChecksumGuard;
import unnamed.DialogHelper;
import unnamed.IntegrityGuard2;
import unnamed.SignatureGuard;
import unnamed.SignatureGuard3;
import unnamed.SignatureVerifier2;
import unnamed.ExerciseEntry;
import unnamed.ExerciseItem;
import unnamed.ExerciseInfoDialogFragment;
import unnamed.InstructionAdapter;
import unnamed.LanguageManager;
import unnamed.PrefsHelper;
import unnamed.WorkoutBaseFragment;
import unnamed.WorkoutBaseFragment2;
import unnamed.WorkoutCacheReader;
import unnamed.WorkoutHelper;
import unnamed.UnlockDialog;
import unnamed.WorkoutPlan;

/**
 * instrumentedPackages makes Robolectric instrument the "unnamed" package, which the shadows
 * listed here need before they can replace its methods.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlansTest.Guard1.class, PlansTest.Guard2.class, PlansTest.Guard3.class, PlansTest.Guard4.class,
        PlansTest.Guard5.class, PlansTest.Guard6.class, PlansTest.Guard7.class, PlansTest.Guard8.class,
        PlansTest.Guard9.class, PlansTest.Guard10.class, PlansTest.Guard11.class, PlansTest.Guard12.class}, instrumentedPackages = "unnamed")
public class PlansTest {

    /**
     * Starts a screen. Its code asks for the window service under a hidden name ("" at run time); the
     * test hands it the window service under that name, as the device would under the real one.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume. Idling the main looper afterwards runs posted
        // work such as fragment transactions, so pages and lists exist when the tests look for
        // them.
        T activity = withHiddenService(type, intent, Context.WINDOW_SERVICE).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** A screen not started yet, whose code will find the given system service under the hidden name. */
    static <T extends Activity> ActivityController<T> withHiddenService(Class<T> type, Intent intent, String service) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // The system service is registered on the shadow of the activity's base ContextImpl, so
        // lookups through the activity see it.
        ShadowContextImpl shadow = Shadow.extract(controller.get().getBaseContext());
        // The service object is fetched from the same activity under its real name, so both names
        // return the same instance.
        shadow.setSystemService(StringDecoder.decode("", ""), controller.get().getSystemService(service));
        return controller;
    }

    /** The day list of the plan page shown on the plans tab (the tab opens on the plan last picked). */
    private static RecyclerView dayList(IndexActivity index, Class<? extends Fragment> page) {
        // The fragment in index_container is the plans tab. Its child fragments are the pager's
        // pages.
        Fragment tab = index.getSupportFragmentManager().findFragmentById(R.id.index_container);
        for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
            // Exact class equality is used, not instanceof, so a page of a subclass would not
            // match.
            if (fragment.getClass() == page) {
                RecyclerView days = fragment.getView().findViewById(R.id.recyclerView);
                // Without a measure and layout the RecyclerView binds no rows and
                // findViewHolderForAdapterPosition returns null. The 1000 by 20000 pixel size is
                // tall enough to bind the rows the tests click, including the last one.
                days.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
                days.layout(0, 0, 1000, 20000);
                return days;
            }
        }
        // A missing page fails the test here and does not surface later as a NullPointerException.
        throw new AssertionError("page not shown: " + page.getSimpleName());
    }

    private static IndexActivity plansTab(int plan) {
        Context app = RuntimeEnvironment.getApplication();
        // The level position must be stored before the screen opens, because the tab opens on the
        // plan stored there.
        PrefsHelper.setLevelPos(app, plan);
        return open(IndexActivity.class, new Intent(app, IndexActivity.class));
    }

    @Test
    public void plansTabListsThirtyDaysAndADayOpensItsExercisesFromTheData() {
        IndexActivity index = plansTab(1);
        // With no tab extra the index screen shows the plans tab.
        assertEquals(IndexActivity.TAB_PLANS, index.getCurrentTab());
        // Plan 1 is shown by a WorkoutBaseFragment page.
        RecyclerView days = dayList(index, WorkoutBaseFragment.class);
        assertEquals(30, WorkoutHelper.getCachedSessions(index, 1).size());
        // The list has at least 30 rows but can hold more than the 30 sessions. Its last row opens
        // the level picker (see the level-select test).
        assertTrue(days.getAdapter().getItemCount() >= 30);

        // Clicking the row at position 2 opens the third session's day.
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), next.getComponent().getClassName());
        // The click stores 2, the clicked position, which is read back through getFontIndex.
        assertEquals(2, PrefsHelper.getFontIndex(index));
        WorkoutPlan plan = (WorkoutPlan) next.getSerializableExtra(InstructionActivity.EXTRA_PLAN);
        // The expected exercises are the slots of session 2's day in plan 1. The plan sent in the
        // intent must match their count and first exercise id.
        ArrayList<ExerciseItem> slots = WorkoutHelper.getWorkoutSlots(index, 1, WorkoutHelper.getCachedSessions(index, 1).get(2).day);
        assertTrue(slots.size() > 0);
        assertEquals(slots.size(), plan.getExercises().size());
        assertEquals(slots.get(0).exerciseId, plan.getExercises().get(0).getId());
    }

    @Test
    public void aLockedPlanGoesToTheProOfferWhileUnpaid() {
        // Plan 3 is shown by a WorkoutBaseFragment2 page. No subscription is written, so a day
        // click leads to ProPlanInstructionActivity instead of the day screen.
        IndexActivity index = plansTab(3);
        dayList(index, WorkoutBaseFragment2.class).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(ProPlanInstructionActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void resetDropsTheEditedDayAndShowsTheDefaultOne() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.setLevelPos(app, 1);
        PrefsHelper.setDayPos(app, 0);
        // The defaults are loaded before anything is stored under the plan key, so they are the
        // unedited list.
        ArrayList<ExerciseEntry> defaults = WorkoutPlan.load(app, 1, 0).getExercises();
        ArrayList<ExerciseEntry> edited = new ArrayList<>(defaults);
        // Reversing a copy makes the edited day differ in order while holding the same entries.
        Collections.reverse(edited);
        // The edited list is stored as JSON under the key for plan 1, day 0, which is the same key
        // read by WorkoutCacheReader.read(app, 1, 0).
        PrefsHelper.putString(app, WorkoutCacheReader.getPlanKey(1, 0), WorkoutHelper.toJsonString(edited));

        Activity host = Robolectric.setupActivity(Activity.class);
        // launch builds the intent from a plain host activity. Its started intent is then fed to
        // open, so the day screen gets the real extras.
        InstructionActivity.launch(host, WorkoutPlan.load(app, 1, 0));
        InstructionActivity day = open(InstructionActivity.class, shadowOf(host).getNextStartedActivity());
        InstructionAdapter adapter = (InstructionAdapter) ((RecyclerView) day.findViewById(R.id.listview)).getAdapter();

        // After the reset the stored string is empty, and the adapter lists the default entries in
        // their original order with their default counts.
        shadowOf(day).clickMenuItem(R.id.action_reset_plan);
        assertEquals("", WorkoutCacheReader.read(app, 1, 0));
        assertTrue(defaults.size() > 0);
        assertEquals(defaults.size(), adapter.getItemCount());
        for (int i = 0; i < defaults.size(); i++) {
            assertEquals(defaults.get(i).getId(), adapter.getItem(i).getId());
            assertEquals(defaults.get(i).getCount(), adapter.getItem(i).getCount());
        }
    }

    @Test
    public void routinesTabListsTheRoutinesAndOneOpensItsExercises() {
        Context app = RuntimeEnvironment.getApplication();
        // EXTRA_TAB set to TAB_ROUTINES opens the index screen on the routines tab.
        IndexActivity index = open(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_ROUTINES));
        ListView routines = index.findViewById(R.id.listview);
        // ListView.getCount includes footer rows, so they are subtracted to count only routines.
        assertTrue(routines.getAdapter().getCount() - routines.getFooterViewsCount() >= 7);
        // performItemClick with a null view, position 0 and id 0 clicks the first routine.
        routines.performItemClick(null, 0, 0);
        Intent next = shadowOf(index).getNextStartedActivity();
        assertEquals(InstructionActivity.class.getName(), next.getComponent().getClassName());
        // The click stores the routine's number as the level position. That number is a relax
        // category and the key under which its day 0 plan is loaded for comparison.
        int routine = PrefsHelper.getLevelPos(index);
        assertTrue(WorkoutHelper.isRelaxCategory(routine));
        WorkoutPlan plan = (WorkoutPlan) next.getSerializableExtra(InstructionActivity.EXTRA_PLAN);
        assertEquals(WorkoutPlan.load(app, routine, 0).getExercises().size(), plan.getExercises().size());
        assertTrue(plan.getExercises().size() > 0);
    }

    @Test
    public void levelSelectFromThePlansTabTurnsItsPagerToThePickedPlan() {
        Context app = RuntimeEnvironment.getApplication();
        // Without the subscription the last row could be blocked, and this test needs it to start
        // the level picker.
        PrefsHelper.putBoolean(app, "pro_subscribed", true); // paid, set by the test
        PrefsHelper.setLevelPos(app, 1);
        ActivityController<IndexActivity> main = withHiddenService(IndexActivity.class,
                new Intent(app, IndexActivity.class), Context.WINDOW_SERVICE).setup();
        shadowOf(Looper.getMainLooper()).idle();
        IndexActivity index = main.get();
        RecyclerView days = dayList(index, WorkoutBaseFragment.class);
        days.findViewHolderForAdapterPosition(days.getAdapter().getItemCount() - 1).itemView.performClick();
        // The last row of the day list starts the picker for a result, with request code 101.
        ShadowActivity.IntentForResult request = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(101, request.requestCode);

        // Pausing and stopping the index screen matches it being covered while the picker is
        // shown.
        main.pause().stop();
        LevelSelectActivity select = open(LevelSelectActivity.class, request.intent);
        ListView plans = select.findViewById(R.id.list);
        // Picking position 2 stores level position 2, sets RESULT_OK and finishes the picker.
        plans.performItemClick(null, 2, 0);
        assertEquals(2, PrefsHelper.getLevelPos(select));
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());

        // The picker's result is handed back first. Then restart and resume run, and the index
        // screen turns its pager to item 2, the picked plan.
        shadowOf(index).receiveResult(request.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) index.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aProRoutineIsOfferedWhileUnpaidAndOpensOncePaid() {
        Context app = RuntimeEnvironment.getApplication();
        IndexActivity index = open(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_ROUTINES));
        ListView routines = index.findViewById(R.id.listview);
        // Clicking position 2 while unpaid starts no screen, so the result of
        // getNextStartedActivity must be null.
        routines.performItemClick(null, 2, 2);
        // The idle commits the dialog fragment's transaction before the fragment list is scanned.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(index).getNextStartedActivity());
        boolean offered = false;
        for (Fragment fragment : index.getSupportFragmentManager().getFragments()) {
            offered |= fragment instanceof UnlockDialog;
        }
        assertTrue(offered);

        PrefsHelper.putBoolean(app, "pro_subscribed", true); // paid, set by the test
        // With the subscription written, the same click opens the day screen and stores 11 as the
        // level position. List position 2 therefore maps to routine 11.
        routines.performItemClick(null, 2, 2);
        assertEquals(InstructionActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        assertEquals(11, PrefsHelper.getLevelPos(index));
    }

    // Down and up events at one point, 50 ms apart, go through real touch dispatch, so listeners
    // that work from touch events and not from click listeners see a tap. The idle then runs any
    // work those listeners post.
    private static void tap(View view, float x, float y) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappingAnExerciseOpensItsInfoWhereACountChangeIsSaved() {
        Context app = RuntimeEnvironment.getApplication();
        PrefsHelper.setLevelPos(app, 1);
        PrefsHelper.setDayPos(app, 0);
        Activity host = Robolectric.setupActivity(Activity.class);
        InstructionActivity.launch(host, WorkoutPlan.load(app, 1, 0));
        InstructionActivity day = open(InstructionActivity.class, shadowOf(host).getNextStartedActivity());
        RecyclerView list = day.findViewById(R.id.listview);
        // The list is measured and laid out at 1000 by 5000 pixels so its first row has a real
        // position to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        InstructionAdapter adapter = (InstructionAdapter) list.getAdapter();
        int before = adapter.getItem(0).getCount();
        View row = list.getChildAt(0);
        // The coordinates are in the list's own space: x 10, and y at the vertical middle of the
        // first row.
        tap(list, 10, row.getTop() + row.getHeight() / 2f);

        ExerciseInfoDialogFragment info = null;
        for (Fragment f : day.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExerciseInfoDialogFragment) info = (ExerciseInfoDialogFragment) f;
        }
        assertNotNull(info);
        // The dialog fragment's views are read from its view when it has one, and from its Dialog
        // otherwise.
        View more = info.getView() != null ? info.getView().findViewById(R.id.iv_more) : info.getDialog().findViewById(R.id.iv_more);
        // A tap at (1, 1), in the icon's own coordinates, hits the more icon, which raises the
        // exercise's count before it is saved.
        tap(more, 1, 1);
        View save = info.getView() != null ? info.getView().findViewById(R.id.btn_save) : info.getDialog().findViewById(R.id.btn_save);
        save.performClick();
        // The save updates the count in the day list's adapter and writes the edited day under
        // plan 1, day 0.
        assertTrue(adapter.getItem(0).getCount() > before);
        assertTrue(WorkoutCacheReader.read(app, 1, 0).length() > 0);
    }

    @Test
    public void allExercisesListsTheWholeCatalogue() {
        // The catalogue must list exactly as many rows as LanguageManager's cache holds, and that
        // cache must not be empty.
        AllExerciseActivity all = open(AllExerciseActivity.class, new Intent(RuntimeEnvironment.getApplication(), AllExerciseActivity.class));
        RecyclerView list = all.findViewById(R.id.listview);
        assertTrue(LanguageManager.getInstance(all).cache.size() > 0);
        assertEquals(LanguageManager.getInstance(all).cache.size(), list.getAdapter().getItemCount());
    }

    // Each Guard class replaces one static method, matched by name and Context parameter, with an
    // empty body for all tests in this class.
    @Implements(AntiTamperGuard.class)
    public static class Guard1 {
        @Implementation
        public static void check(Context context) {
        }
    }

    @Implements(AppIntegrityChecker.class)
    public static class Guard2 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    @Implements(AppIntegrityVerifier.class)
    public static class Guard3 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    @Implements(ChecksumGuard.class)
    public static class Guard4 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    @Implements(DialogHelper.class)
    public static class Guard5 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    @Implements(IntegrityGuard2.class)
    public static class Guard6 {
        @Implementation
        public static void verifyIntegrity(Context context) {
        }
    }

    @Implements(SignatureGuard.class)
    public static class Guard7 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    @Implements(SignatureGuard3.class)
    public static class Guard8 {
        @Implementation
        public static void verifyIntegrity(Context context) {
        }
    }

    @Implements(SignatureVerifier2.class)
    public static class Guard9 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    @Implements(AppIntegrity.class)
    public static class Guard10 {
        @Implementation
        public static void verifySignature(Context context) {
        }
    }

    @Implements(IntegrityChecker.class)
    public static class Guard11 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    @Implements(TamperGuard.class)
    public static class Guard12 {
        @Implementation
        public static void verify(Context context) {
        }
    }

    // Routine 8, day 0 is written back through toJsonString from its loaded exercises, so the
    // stored day exists but keeps only what that conversion writes.
    @Test
    public void anEditedRoutineDayStillListsWithTheRoutines() {
        Context app = RuntimeEnvironment.getApplication();
        // an edited day keeps only its counts, so its entries name no exercise of the table
        PrefsHelper.putString(app, WorkoutCacheReader.getPlanKey(8, 0),
                WorkoutHelper.toJsonString(WorkoutPlan.load(app, 8, 0).getExercises()));
        // The routines tab must still open and list at least 7 routines with that stored day
        // present.
        IndexActivity index = open(IndexActivity.class, new Intent(app, IndexActivity.class).putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_ROUTINES));
        ListView routines = index.findViewById(R.id.listview);
        assertTrue(routines.getAdapter().getCount() - routines.getFooterViewsCount() >= 7);
    }
}
