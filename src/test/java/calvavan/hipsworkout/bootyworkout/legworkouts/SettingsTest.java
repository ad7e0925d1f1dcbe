/*
 * Drives the settings tab of IndexActivity through its rows and the dialogs they open, then checks
 * results both on screen and through helpers other screens read (PrefsHelper, WorkoutHelper,
 * DataResetter, AppContextProvider). row lays out the settings list at a fixed size, finds a row
 * by its title and climbs to the clickable view, clickRow taps it and idles, and pickValue drives
 * the newest number-picker dialog. The language test turns the process exit into an exception with
 * a SecurityManager, restores the previous one in finally, then reruns the app's start-up to show
 * the saved choice is read back. The class-level shadows replace the listed Guards classes in
 * every test.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DataResetter;
import unnamed.PrefsHelper;
import unnamed.ReminderAdapter;
import unnamed.ReminderSettings;
import unnamed.WorkoutHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Guards.AppIntegrity.class, Guards.DialogHelper.class, Guards.SignatureGuard3.class,
        Guards.IntegrityGuard2.class, Guards.SignatureGuard.class, Guards.IntegrityChecker2.class,
        Guards.SignatureVerifier2.class, Guards.SignatureGuard5.class, Guards.AntiTamperGuard.class,
        Guards.SignatureChecker2.class, Guards.SignatureVerifier.class, Guards.IntegrityChecker3.class},
        instrumentedPackages = "unnamed")
public class SettingsTest {

    private IndexActivity openSettingsTab() {
        Intent intent = new Intent().putExtra(IndexActivity.EXTRA_TAB, IndexActivity.TAB_SETTINGS);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        // Idling runs posted work so the settings fragment has filled its list before rows are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        return index;
    }

    /** The settings row whose title is the given string. */
    static View row(IndexActivity index, int titleId) {
        ArrayList<View> found = new ArrayList<>();
        View list = index.findViewById(R.id.setting_list);
        // A 20000-pixel-tall exact layout binds every settings row at once; rows never laid out
        // could not be found by their text.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        // Text matching is case-insensitive and by containment, and found.get(0) throws if no view
        // shows the title.
        list.findViewsWithText(found, index.getString(titleId), View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        // The matched text view itself has no listener; the loop climbs parents until it reaches
        // the view that handles the row's click.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Clicks the settings row whose title is the given string. */
    private void clickRow(IndexActivity index, int titleId) {
        row(index, titleId).performClick();
        // Idling lets the click's dialog be shown so ShadowDialog.getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Depth-first search that returns the first view of the given type in pre-order, or null when
    // none is found.
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T child = find(((ViewGroup) view).getChildAt(i), type);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Sets the latest number picker dialog to the value and confirms it; returns the value it opened on. */
    private int pickValue(int value) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The value shown before changing it is returned, so callers can check the setting's
        // current value.
        int opened = picker.getValue();
        picker.setValue(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming may apply the value through posted work, so the looper is idled before
        // anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    private static boolean shows(View row, String text) {
        ArrayList<View> found = new ArrayList<>();
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void restTimeAndCountdownChosenInSettingsAreTheWorkoutsOnes() {
        IndexActivity index = openSettingsTab();
        String seconds = " " + index.getString(R.string.seconds);
        // Slot count and total time are read with the default rest before anything changes, as the
        // baseline for the assertion below.
        int slots = WorkoutHelper.getWorkoutSlots(index, 1, 0).size();
        int withDefaultRest = WorkoutHelper.getTotalSeconds(index, 1, 0);
        assertTrue(shows(row(index, R.string.rest_time), "30" + seconds));
        clickRow(index, R.string.rest_time);
        // The rest picker opens on 30 seconds and is confirmed at 40.
        assertEquals(30, pickValue(40));
        clickRow(index, R.string.preparation);
        pickValue(12);
        assertTrue(shows(row(index, R.string.rest_time), "40" + seconds));
        assertEquals(40, PrefsHelper.getRestSeconds(index, 0));
        // Each of the slots - 1 rests grows by 10 seconds, plus 2 for the preparation change; with
        // 5 slots that is 4 x 10 + 2 = 42 seconds more.
        assertEquals(withDefaultRest + (slots - 1) * 10 + 2, WorkoutHelper.getTotalSeconds(index, 1, 0));
        assertEquals(12, PrefsHelper.getReadySeconds(index));
    }

    @Test
    public void tenTapsOnTheVersionRowOpenTheDebugScreen() {
        IndexActivity index = openSettingsTab();
        RecyclerView list = index.findViewById(R.id.setting_list);
        // Called only to lay the list out, so the last child exists to be tapped.
        row(index, R.string.rest_time); // lays the list out
        // The version row is the list's last laid-out child.
        View version = list.getChildAt(list.getChildCount() - 1);
        for (int tap = 1; tap < 10; tap++) {
            version.performClick();
        }
        // Nine taps start nothing; the tenth opens DebugActivity.
        assertNull(shadowOf(index).getNextStartedActivity());
        version.performClick();
        assertEquals(DebugActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resetProgressClearsTheDaysAndReopensTheMainScreen() {
        IndexActivity index = openSettingsTab();
        // Stores a value of 100 under the same arguments (0, 3) that getProgressPercent reads back
        // after the reset.
        DataResetter.save(index, 0, 3, 100);
        clickRow(index, R.string.reset_progress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, DataResetter.getProgressPercent(index, 0, 3));
        // After the reset the tab's activity finishes and a new IndexActivity is started.
        assertTrue(index.isFinishing());
        assertEquals(IndexActivity.class.getName(),
                shadowOf(index).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectTtsLandsOnTheSettingsTabWhereThePickedEnginesVoicesAreListed() {
        // Registers one TTS engine service for the TTS service intent, so the package manager
        // query made by the screens finds exactly one engine.
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.serviceInfo = new android.content.pm.ServiceInfo();
        info.serviceInfo.packageName = "com.example.tts";
        info.serviceInfo.name = "com.example.tts.Service";
        info.serviceInfo.applicationInfo = new android.content.pm.ApplicationInfo();
        info.serviceInfo.applicationInfo.packageName = "com.example.tts";
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(android.speech.tts.TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), info);
        SelectTTSActivity select = Robolectric.buildActivity(SelectTTSActivity.class).setup().get();
        // SelectTTSActivity forwards straight away; its intent is used to build the IndexActivity
        // it would have opened.
        Intent forward = shadowOf(select).getNextStartedActivity();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, forward).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(index.getSupportFragmentManager().findFragmentById(R.id.index_container) instanceof unnamed.SettingsFragment);
        // Arriving this way shows the settings fragment with the engine list dialog already open.
        AlertDialog engines = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(engines != null && engines.isShowing());

        // the engine picked is checked for its voices; the check answers to the main screen
        engines.getListView().performItemClick(engines.getListView().getAdapter().getView(0, null, engines.getListView()), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult check = shadowOf(index).getNextStartedActivityForResult();
        assertEquals(android.speech.tts.TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        // Answering the check with a pass and two voices makes them the choices the TTS language
        // row later lists.
        shadowOf(index).receiveResult(check.intent, android.speech.tts.TextToSpeech.Engine.CHECK_VOICE_DATA_PASS,
                new Intent().putStringArrayListExtra(android.speech.tts.TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES,
                        new ArrayList<>(java.util.Arrays.asList("en-US", "de-DE"))));
        shadowOf(Looper.getMainLooper()).idle();
        clickRow(index, R.string.tts_language);
        // The language dialog lists exactly the two voices returned by the check.
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    @Test
    public void languageRowSavesTheChoiceAndRestartsIntoIt() throws Exception {
        IndexActivity index = openSettingsTab();
        clickRow(index, R.string.language);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        // The last language in the list is chosen, and its shown name is kept to compare after the
        // restart.
        int which = list.getAdapter().getCount() - 1;
        String chosen = (String) list.getAdapter().getItem(which);
        // the row ends the process to restart; the test keeps its own process and sees the exit asked for
        SecurityManager before = System.getSecurityManager();
        // checkExit throws instead of letting System.exit end the test JVM; checkPermission allows
        // everything else so the test runs normally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            list.performItemClick(list.getAdapter().getView(which, null, list), which, which);
            // Reaching this line means no exit was requested and the test fails.
            org.junit.Assert.fail("the process was not restarted");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous SecurityManager is restored even when the assertion fails.
            System.setSecurityManager(before);
        }
        // The chosen index is recorded, the tab finishes, and SplashActivity is started for the
        // restart.
        assertEquals(which, unnamed.AppContextProvider.getSelectedIndex());
        assertTrue(index.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // the new process starts with nothing in memory: the app reads the choice back as it starts
        java.lang.reflect.Field field = unnamed.AppContextProvider.class.getDeclaredField("storeLazy");
        field.setAccessible(true);
        Object store = ((kotlin.Lazy<?>) field.get(unnamed.AppContextProvider.INSTANCE)).getValue();
        java.lang.reflect.Method forget = store.getClass().getDeclaredMethod("updateSelectedCode", String.class);
        forget.setAccessible(true);
        forget.invoke(store, "");
        // Reruns the application's attachBaseContext on the application context, where the saved
        // choice is read back at start-up.
        new BaseApp().attachBaseContext(index.getApplicationContext());
        // create() alone is enough for the activity's resources and configuration to be in place.
        IndexActivity restarted = Robolectric.buildActivity(IndexActivity.class).create().get();
        assertEquals(chosen, unnamed.AppContextProvider.getSelectedLanguageName(restarted));
        // The restarted activity's first locale must be the locale of the Languages entry at the
        // chosen index.
        assertEquals(unnamed.Languages.getLanguages().get(which).locale(),
                restarted.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void cancellingARemindersRepeatDaysLeavesThemAsTheyWere() {
        IndexActivity index = openSettingsTab();
        ReminderSettings reminder = new ReminderSettings();
        ArrayList<ReminderSettings> reminders = new ArrayList<>();
        reminders.add(reminder);
        ReminderAdapter adapter = new ReminderAdapter(index, reminders);
        // The adapter's repeat row opens the weekday dialog for the one reminder.
        adapter.getView(0, null, new ListView(index)).findViewById(R.id.repeat_layout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // The first weekday is toggled and the dialog is then cancelled; the reminder must keep
        // its first day unset.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(reminder.weekdays[0]);
    }
}
