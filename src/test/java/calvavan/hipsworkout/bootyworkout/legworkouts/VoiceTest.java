/*
 * Drives the text-to-speech setup under Robolectric through three cases: choosing an engine and a
 * language through TtsManager's dialogs and then speaking with them, a failed voice-data check,
 * and TTSNotFoundActivity's two-step wizard. ShadowTextToSpeech plays the engine and the shadow
 * package manager lists the installed engines. The main looper is idled by hand after each click
 * so that posted work runs before each assertion.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.ui.TTSNotFoundActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import unnamed.Step1Fragment;
import unnamed.Step2CompleteFragment;
import unnamed.Step2Fragment;
import unnamed.Step2WaitingFragment;
import unnamed.TTSNotFoundStep1CompleteFragment;
import unnamed.TtsEngineManager;
import unnamed.TtsManager;
import unnamed.TtsPrefs;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    @Before
    public void resetVoice() {
        // The singleton is set to null before getInstance runs; otherwise the previous test's
        // manager would come back with whatever state that test left in it.
        ReflectionHelpers.setStaticField(TtsManager.class, "instance", null);
        TtsEngineManager.getInstance().init(null, false);
        TtsManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Registers a service that answers the TTS service intent action, so package manager queries
     * for engines find pkg, shown as label.
     */
    private static void installEngine(String pkg, String label) {
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = pkg;
        info.serviceInfo.name = pkg + ".Service";
        info.serviceInfo.nonLocalizedLabel = label;
        info.serviceInfo.applicationInfo = new ApplicationInfo();
        info.serviceInfo.applicationInfo.packageName = pkg;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(TextToSpeech.Engine.INTENT_ACTION_TTS_SERVICE), info);
    }

    /**
     * Clicks the row at position in the newest AlertDialog, passing the position as the id too,
     * then idles the main looper so the click's posted work finishes.
     */
    private static void pickInLatestDialog(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getChildAt(position), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The engine's init callback runs on a worker thread; wait until it has marked the engine ready. */
    private static void initEngine(boolean languageKnown) throws InterruptedException {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Fires a successful init on the last engine created. With languageKnown the loop polls
        // readiness every 50 ms for at most 100 tries, about five seconds; otherwise the loop is
        // skipped and only the fixed sleep and idle remain.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        for (int i = 0; i < 100 && languageKnown && !TtsEngineManager.getInstance().isReady(null); i++) {
            Thread.sleep(50);
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenEngineAndLanguageSpeakTheNextText() throws Exception {
        installEngine("com.example.tts", "Example TTS");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        TtsManager voice = TtsManager.getInstance(host);

        voice.showEngineDialog(host);
        pickInLatestDialog(0);
        assertEquals("com.example.tts", TtsPrefs.INSTANCE.getEngine());
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA,
                shadowOf(host).getNextStartedActivityForResult().intent.getAction());

        // en-US is listed twice, yet the dialog holds two rows and row 1 is de-DE, so duplicates
        // collapse and first-seen order is kept.
        Intent checked = new Intent().putStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES,
                new ArrayList<>(Arrays.asList("en-US", "de-DE", "en-US")));
        // A passing check returns true and supplies the voices that the language dialog offers.
        assertTrue(voice.handleActivityResult(host, 1003, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, checked));

        voice.showLanguageDialog(host, null);
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
        pickInLatestDialog(1);
        assertEquals("de-DE", TtsPrefs.INSTANCE.getLanguage());

        // Registering German lets the shadow engine accept the saved de-DE language, and
        // initEngine(true) then waits until the manager reports ready.
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        initEngine(true);
        voice.speak("Gut gemacht");

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine package handed to TextToSpeech is read from its private mRequestedEngine
        // field.
        assertEquals("com.example.tts", ReflectionHelpers.getField(tts, "mRequestedEngine"));
        assertEquals(Locale.GERMANY, shadowOf(tts).getCurrentLanguage());
        // The phrase reaches the engine lower-cased.
        assertEquals("gut gemacht", shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void failedVoiceCheckSavesNothingToChooseFrom() {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        TtsManager voice = TtsManager.getInstance(host);
        // A failed check returns false and saves a JSON marker instead of a voice list.
        assertTrue(!voice.handleActivityResult(host, 1003, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, new Intent()));
        assertEquals("{\"result\":\"failed\"}", TtsPrefs.INSTANCE.getVoiceData());

        // With no voices saved, asking for the language dialog starts the platform's
        // install-voice-data screen instead.
        voice.showLanguageDialog(host, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(host).getNextStartedActivity().getAction());
    }

    private static Fragment page(TTSNotFoundActivity wizard) {
        // Idling first commits any pending fragment transactions before the container's fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        return wizard.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void clickNext(TTSNotFoundActivity wizard) {
        page(wizard).getView().findViewById(R.id.tv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void notFoundWizardWalksBothSteps() throws Exception {
        installEngine("com.google.android.tts", "Speech Services");
        ActivityController<TTSNotFoundActivity> controller = Robolectric.buildActivity(TTSNotFoundActivity.class).setup();
        TTSNotFoundActivity wizard = controller.get();
        assertTrue(page(wizard) instanceof Step1Fragment);

        clickNext(wizard);
        // Next on step one opens an activity in the Play Store package and advances the page.
        assertEquals("com.android.vending", shadowOf(wizard).getNextStartedActivity().getPackage());
        assertTrue(page(wizard) instanceof TTSNotFoundStep1CompleteFragment);

        clickNext(wizard);
        assertTrue(page(wizard) instanceof Step2Fragment);
        // Runs 600 ms of delayed main-thread work before the engine's init is fired; with no
        // language made available, the wizard stays on step two.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        initEngine(false);
        assertTrue(page(wizard) instanceof Step2Fragment);

        clickNext(wizard);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadowOf(wizard).getNextStartedActivity().getAction());
        assertTrue(page(wizard) instanceof Step2WaitingFragment);

        // Marks the device locale as available; the pause, the resume and a fresh init then bring
        // the wizard to Step2CompleteFragment.
        ShadowTextToSpeech.addLanguageAvailability(wizard.getResources().getConfiguration().locale);
        controller.pause().resume();
        initEngine(false);
        assertTrue(page(wizard) instanceof Step2CompleteFragment);
    }
}
