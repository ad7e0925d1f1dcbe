/*
 * Robolectric tests that drive the setup screens: the unit choice, the weekly goal, the home
 * section order, the hidden debug switches and the first-run chain from areas through goal,
 * reminder and body data to the main screen. Each test builds activities, clicks their views and
 * works dialogs through the choose and pick helpers, which take the latest dialog and idle the
 * main looper. Results are checked in two ways: values read back through PrefsHelper, and the
 * intents the shadowed activities recorded as started. The chain test hands results back up by
 * hand with receiveResult, because nothing delivers them in Robolectric.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;
import unnamed.DebugFlags;
import unnamed.IndexAdapter;
import unnamed.IndexItem;
import unnamed.PrefsHelper;
import unnamed.StringDecoder;
import unnamed.WeekDayUtils;

/**
 * Each listed shadow turns its target check into an empty method or a constant false, so
 * activities can start under Robolectric; instrumentedPackages is needed for shadows to apply to
 * classes in the unnamed package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Guards.SignatureVerifier.class, Guards.AppIntegrity.class,
        Guards.DialogHelper.class, Guards.SignatureGuard3.class, Guards.IntegrityGuard2.class,
        Guards.SignatureGuard.class, Guards.IntegrityChecker2.class, Guards.SignatureVerifier2.class,
        Guards.SignatureGuard5.class, Guards.AntiTamperGuard.class, Guards.SignatureChecker2.class,
        Guards.IntegrityChecker3.class, SetupTest.IntegrityGuard.class,
        SetupTest.DebugGuard.class, SetupTest.AreaGuard.class, SetupTest.InfoGuard.class},
        instrumentedPackages = "unnamed")
public class SetupTest {

    // Shared by the tests for resource strings and for PrefsHelper reads, which go to the same
    // application preferences the activities write.
    private final Context app = RuntimeEnvironment.getApplication();

    /** The release build blocks the debug screen; the test starts behind that. */
    @Implements(unnamed.DebugGuard.class)
    public static class DebugGuard {
        /**
         * Returning false lets the version-row test open DebugActivity.
         */
        @Implementation
        protected static boolean isBlocked() {
            return false;
        }
    }

    // Empty body: any activity calling verifyIntegrity continues as if the check passed.
    @Implements(unnamed.IntegrityGuard.class)
    public static class IntegrityGuard {
        @Implementation
        protected static void verifyIntegrity(Context context) {
        }
    }

    // Shadows SignatureChecker.verify, whatever the class name says, with a no-op.
    @Implements(unnamed.SignatureChecker.class)
    public static class AreaGuard {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    // Shadows SignatureGuard4.verifySignature with a no-op.
    @Implements(unnamed.SignatureGuard4.class)
    public static class InfoGuard {
        @Implementation
        protected static void verifySignature(Context context) {
        }
    }

    /** Picks row {@code which} in the single-choice dialog that is showing. */
    private static void choose(int which) {
        // Assumes the row click has just shown a list AlertDialog; any later dialog would be
        // picked up instead.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // getView builds a row to pass as the clicked view, so performItemClick reaches the
        // dialog's item listener as a real tap would.
        list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
        // Runs the posted dismissal and the screen's label update before the caller asserts on
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        // A choice must close the dialog; a still-open dialog here means the click missed the
        // listener.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unitRowsSaveTheChosenUnitsAndShowThem() {
        UnitActivity unit = Robolectric.buildActivity(UnitActivity.class).setup().get();
        TextView weight = unit.findViewById(R.id.tv_weight_unit);
        TextView height = unit.findViewById(R.id.tv_height_unit);

        // Row index and stored weight value match: row 1 stores 1 and shows kg, row 0 stores 0 and
        // shows lbs.
        unit.findViewById(R.id.ly_weight_unit).performClick();
        choose(1);
        assertEquals(1, PrefsHelper.getWeightUnit(app));
        assertEquals(app.getString(R.string.weight_unit_kg), weight.getText().toString());
        unit.findViewById(R.id.ly_weight_unit).performClick();
        choose(0);
        assertEquals(0, PrefsHelper.getWeightUnit(app));
        assertEquals(app.getString(R.string.weight_unit_lbs), weight.getText().toString());

        // For height the stored value differs from the row: row 0 stores 0 (cm) but row 1 stores 3
        // (ft and in), and the label is the unit string lowercased.
        unit.findViewById(R.id.ly_height_unit).performClick();
        choose(0);
        assertEquals(0, PrefsHelper.getHeightUnit(app));
        assertEquals(app.getString(R.string.height_unit_cm).toLowerCase(), height.getText().toString());
        unit.findViewById(R.id.ly_height_unit).performClick();
        choose(1);
        assertEquals(3, PrefsHelper.getHeightUnit(app));
        assertEquals(app.getString(R.string.height_unit_ft_in).toLowerCase(), height.getText().toString());
    }

    /** Turns the wheel of the day picker that is showing to {@code position} and confirms. */
    private static void pick(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheelview_single)).setSelectedIndex(position);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void goalPickersSaveTheChoiceAndNextOpensTheReminderStep() {
        // With EXTRA_MODE 1, saving goes on to the reminder step while this screen stays open.
        Intent first = new Intent(app, SetGoalActivity.class).putExtra(SetGoalActivity.EXTRA_MODE, 1);
        SetGoalActivity goal = Robolectric.buildActivity(SetGoalActivity.class, first).setup().get();
        goal.findViewById(R.id.tv_select_days).performClick();
        // Wheel index 2 is 3 days, as the reopened screen later shows, so days are index plus one.
        pick(2);
        goal.findViewById(R.id.tv_select_start_day_of_week).performClick();
        // Index 1 on the start-day wheel is Monday.
        pick(1);
        TextView start = goal.findViewById(R.id.tv_select_start_day_of_week);
        assertEquals(WeekDayUtils.getDayName(app, Calendar.MONDAY), start.getText().toString());

        goal.findViewById(R.id.btn_save).performClick();
        assertEquals(Calendar.MONDAY, PrefsHelper.getWeekStartDay(app));
        assertEquals(SetRemindActivity.class.getName(),
                shadowOf(goal).getNextStartedActivity().getComponent().getClassName());
        assertFalse(goal.isFinishing());

        // Opened without the extra: it reads the saved goal back, and its save just finishes
        // instead of starting the reminder step.
        SetGoalActivity again = Robolectric.buildActivity(SetGoalActivity.class).setup().get();
        assertEquals("3 " + app.getString(R.string.goal_days),
                ((TextView) again.findViewById(R.id.tv_select_days)).getText().toString());
        assertEquals(WeekDayUtils.getDayName(app, Calendar.MONDAY),
                ((TextView) again.findViewById(R.id.tv_select_start_day_of_week)).getText().toString());
        again.findViewById(R.id.btn_save).performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    // Without a measure and layout the RecyclerView binds no holders and
    // findViewHolderForAdapterPosition returns null; 1920 px is tall enough for every section row.
    private static RecyclerView laidOut(IndexSortActivity sort) {
        RecyclerView list = sort.findViewById(R.id.listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    // Needs a holder at every adapter position, so it only works on a list laid out by laidOut.
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((IndexAdapter.IndexViewHolder) list.findViewHolderForAdapterPosition(i)).title.getText().toString());
        }
        return titles;
    }

    @Test
    public void draggingAHomeSectionSavesTheNewOrderAndReopeningShowsIt() throws Exception {
        RecyclerView list = laidOut(Robolectric.buildActivity(IndexSortActivity.class).setup().get());
        String plan = app.getString(R.string.index_section_plan);
        String abs = app.getString(R.string.index_section_abs);
        String arm = app.getString(R.string.index_section_arm);
        String butt = app.getString(R.string.index_section_butt);
        String thigh = app.getString(R.string.index_section_thigh);
        // The default order, with ids 0 to 4 in this sequence.
        assertEquals(java.util.Arrays.asList(plan, abs, arm, butt, thigh), titles(list));

        // the callback of the screen's ItemTouchHelper: drag the plan row down two places, then drop it
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // Reads ItemTouchHelper's private mCallback by reflection, so the test depends on that
        // field name in the library.
        Field field = ItemTouchHelper.class.getDeclaredField("mCallback");
        field.setAccessible(true);
        ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) field.get(helper);
        RecyclerView.ViewHolder dragged = list.findViewHolderForAdapterPosition(0);
        // Each onMove swaps the dragged row one step down: plan goes from 0 to 1, then to 2,
        // giving abs, arm, plan, butt, thigh.
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(1));
        callback.onMove(list, dragged, list.findViewHolderForAdapterPosition(2));
        // clearView is the drop; the new order is saved here, not during the moves.
        callback.clearView(list, dragged);
        // The saved order is the section ids in row order: abs 1, arm 2, plan 0, then 3 and 4,
        // giving "12034".
        assertEquals("12034", PrefsHelper.getString2(app, StringDecoder.decode("", ""), ""));

        List<Integer> ids = new ArrayList<>();
        for (IndexItem item : IndexSortActivity.loadIndexItems(app)) {
            ids.add(item.id);
        }
        // loadIndexItems parses that saved string back into items in the same id order.
        assertEquals(java.util.Arrays.asList(1, 2, 0, 3, 4), ids);
        RecyclerView again = laidOut(Robolectric.buildActivity(IndexSortActivity.class).setup().get());
        assertEquals(java.util.Arrays.asList(abs, arm, plan, butt, thigh), titles(again));
    }

    // Builds the row fresh from the adapter, so it reflects the current flag; a hidden checkbox
    // counts as off even if checked.
    private static boolean switchShown(ListView list, int position) {
        CheckBox check = list.getAdapter().getView(position, null, list).findViewById(R.id.cb_check);
        return check.getVisibility() == View.VISIBLE && check.isChecked();
    }

    @Test
    public void tenTapsOnTheVersionRowOpenTheDebugSwitchesAndTheFirstTogglesDebugMode() {
        Intent tab = new Intent().putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_SETTINGS);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, tab).setup().get();
        // Lets the settings tab finish attaching before its list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView settings = index.findViewById(R.id.setting_list);
        // 20000 px tall so every settings row is laid out and the last row, the version row, has a
        // holder.
        settings.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        settings.layout(0, 0, 480, 20000);
        View version = settings.findViewHolderForAdapterPosition(settings.getAdapter().getItemCount() - 1).itemView;
        // Nine taps start nothing; the tenth starts DebugActivity for a result.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        assertNull(shadowOf(index).getNextStartedActivity());
        version.performClick();
        Intent debug = shadowOf(index).getNextStartedActivityForResult().intent;
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());

        DebugActivity screen = Robolectric.buildActivity(DebugActivity.class, debug).setup().get();
        ListView list = screen.findViewById(R.id.setting_list);
        // Thirteen switch rows; row 0 is debug mode.
        assertEquals(13, list.getAdapter().getCount());
        // DebugFlags.debugMode is static and may carry over, so the test takes its start value
        // instead of assuming false.
        boolean before = DebugFlags.debugMode;
        assertEquals(before, switchShown(list, 0));
        // A null view is enough: the screen's click listener acts on the position. Two clicks
        // restore the start value.
        list.performItemClick(null, 0, 0);
        assertEquals(!before, DebugFlags.debugMode);
        assertEquals(!before, switchShown(list, 0));
        list.performItemClick(null, 0, 0);
        assertEquals(before, DebugFlags.debugMode);
        assertEquals(before, switchShown(list, 0));
    }

    /** Starts a screen for a result of {@code caller}, with the system service its code asks for under a hidden name. */
    private static <T extends android.app.Activity> T openForResult(Class<T> type, Intent intent, Class<?> caller, String service) {
        org.robolectric.android.controller.ActivityController<T> controller = PlansTest.withHiddenService(type, intent, service);
        // Set before setup so the screen already has a caller, SetGoalActivity or
        // SetRemindActivity, while it starts.
        shadowOf(controller.get()).setCallingActivity(new android.content.ComponentName(RuntimeEnvironment.getApplication(), caller));
        return controller.setup().get();
    }

    @Test
    public void firstRunGoesThroughAreasGoalReminderAndBodyDataToTheMainScreen() {
        // Opened with no extras, the reminder screen at once starts the area choice.
        SetRemindActivity reminder = Robolectric.buildActivity(SetRemindActivity.class).setup().get();
        assertEquals(AreaChooseActivity.class.getName(),
                shadowOf(reminder).getNextStartedActivity().getComponent().getClassName());

        AreaChooseActivity areas = Robolectric.buildActivity(AreaChooseActivity.class).setup().get();
        // Tapping the unchosen abs button swaps it for the chosen one.
        areas.findViewById(R.id.btn_unchoose_abs).performClick();
        assertEquals(View.VISIBLE, areas.findViewById(R.id.btn_choose_abs).getVisibility());
        assertEquals(View.GONE, areas.findViewById(R.id.btn_unchoose_abs).getVisibility());
        areas.findViewById(R.id.btn_finish).performClick();
        // The goal step is started for a result, so its finish can report back to this screen.
        Intent goalIntent = shadowOf(areas).getNextStartedActivityForResult().intent;

        SetGoalActivity goal = Robolectric.buildActivity(SetGoalActivity.class, goalIntent).setup().get();
        goal.findViewById(R.id.tv_select_days).performClick();
        // Index 4 is 5 days, which the stored int confirms.
        pick(4);
        goal.findViewById(R.id.btn_save).performClick();
        assertEquals(5, PrefsHelper.getInt(app, StringDecoder.decode("", ""), 0));
        Intent remindIntent = shadowOf(goal).getNextStartedActivityForResult().intent;

        // Opened as the caller expects, the reminder screen shows its hours dialog at once; Done
        // closes it and starts InfoInputActivity for a result.
        SetRemindActivity remind = openForResult(SetRemindActivity.class, remindIntent, SetGoalActivity.class, Context.ALARM_SERVICE);
        AlertDialog hours = (AlertDialog) ShadowDialog.getLatestDialog();
        hours.findViewById(R.id.btn_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent infoIntent = shadowOf(remind).getNextStartedActivityForResult().intent;
        assertEquals(InfoInputActivity.class.getName(), infoIntent.getComponent().getClassName());

        InfoInputActivity info = openForResult(InfoInputActivity.class, infoIntent, SetRemindActivity.class, Context.INPUT_METHOD_SERVICE);
        info.findViewById(R.id.height_unit_cm_layout).performClick();
        EditText weight = info.findViewById(R.id.weight);
        // 100 lb (the unit the screen opens in) passes the weight check: the toast is the height's (5 cm)
        weight.setText("100");
        ((EditText) info.findViewById(R.id.height)).setText("5");
        info.findViewById(R.id.button_calculate).performClick();
        assertEquals(app.getString(2131755564), ShadowToast.getTextOfLatestToast());
        info.findViewById(R.id.weight_unit_kg_layout).performClick();
        // An empty weight gives a different toast from the 5 cm height above.
        weight.setText("");
        info.findViewById(R.id.button_calculate).performClick();
        assertEquals(app.getString(2131755588), ShadowToast.getTextOfLatestToast());
        // 3000 kg and then 19 kg are both refused: the screen stays open.
        weight.setText("3000");
        info.findViewById(R.id.button_calculate).performClick();
        assertFalse(info.isFinishing());
        weight.setText("19");
        info.findViewById(R.id.button_calculate).performClick();
        assertFalse(info.isFinishing());
        weight.setText("40");
        ((EditText) info.findViewById(R.id.height)).setText("168");
        info.findViewById(R.id.gender_female).performClick();
        // 40 kg, 168 cm and female pass, and the screen finishes.
        info.findViewById(R.id.button_calculate).performClick();
        assertTrue(info.isFinishing());
        // kept in lb
        assertEquals(88.18f, PrefsHelper.getSavedWeight(app), 0.01f);
        // Height is kept in cm whatever unit was shown.
        assertEquals(168f, PrefsHelper.getSavedHeight(app), 0.01f);
        // 1 is the kg unit, as in the unit test.
        assertEquals(1, PrefsHelper.getWeightUnit(app));

        // Results go back up the chain: the reminder, goal and area screens each finish on a
        // result, and the area screen then starts the main screen.
        shadowOf(remind).receiveResult(infoIntent, android.app.Activity.RESULT_OK, null);
        assertTrue(remind.isFinishing());
        shadowOf(goal).receiveResult(remindIntent, shadowOf(remind).getResultCode(), null);
        assertTrue(goal.isFinishing());
        shadowOf(areas).receiveResult(goalIntent, shadowOf(goal).getResultCode(), null);
        assertTrue(areas.isFinishing());
        assertEquals(IndexActivity.class.getName(),
                shadowOf(areas).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedHeightOpensInFeetAndInchesAndIsKeptOnCalculate() {
        // 175 cm is 68.9 in, so the feet field opens as 5 and the inches hold the rest.
        PrefsHelper.saveWeight(app, 154.32f);
        PrefsHelper.saveHeight(app, 175f);
        PrefsHelper.setHeightUnit(app, 3);
        InfoInputActivity info = openForResult(InfoInputActivity.class, new Intent(app, InfoInputActivity.class),
                SetRemindActivity.class, Context.INPUT_METHOD_SERVICE);
        assertEquals("5 " + app.getString(2131755562), ((EditText) info.findViewById(R.id.ft)).getText().toString());
        // Calculating with no edits converts feet and inches back to cm; the 0.1 cm tolerance
        // shows the round trip doesn't drift.
        info.findViewById(R.id.button_calculate).performClick();
        assertTrue(info.isFinishing());
        assertEquals(175f, PrefsHelper.getSavedHeight(app), 0.1f);
    }
}
