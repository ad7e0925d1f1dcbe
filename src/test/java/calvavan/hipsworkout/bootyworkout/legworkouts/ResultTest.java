/*
 * Checks the workout result screen, its BMI calculator and the share screen. finishWorkout places
 * a CalendarEvent on AdHelper's shared instance before the result screen is built, and the screen
 * shows its totals from that event; the header and calorie parts are reached through the
 * activity's headerFragment and calFragment fields. HiddenServiceNames sends empty system-service
 * names to the power service, and the two guard shadows make the share screen's checks no-ops.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

import unnamed.AdHelper;
import unnamed.CalendarEvent;
import unnamed.CertificateChecker;
import unnamed.IntegrityGuard;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ResultTest.HiddenServiceNames.class, ResultTest.PassingCertificate.class, ResultTest.PassingIntegrity.class},
        instrumentedPackages = "unnamed")
public class ResultTest {

    /** The app's service names are hidden ("" here): the result screen asks for its wake lock's service under one. */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class HiddenServiceNames extends ShadowContextImpl {
        @Override
        @Implementation
        protected Object getSystemService(String name) {
            // Only an empty name is replaced; every other name goes on to the normal
            // system-service lookup.
            return super.getSystemService(name.isEmpty() ? Context.POWER_SERVICE : name);
        }
    }

    /** The share screen's guards, passed in tests only. */
    @Implements(CertificateChecker.class)
    public static class PassingCertificate {
        @Implementation
        protected static void verify(Context context) {
        }
    }

    @Implements(IntegrityGuard.class)
    public static class PassingIntegrity {
        @Implementation
        protected static void verifyIntegrity(Context context) {
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opened as ExerciseActivity does at the end of a day, with the finished workout in AdHelper's event. */
    private ExerciseResultActivity finishWorkout(int exercises, long exerciseMs, long restMs, double calories) {
        // The count, exercise time, rest time and calories are set on the shared AdHelper
        // instance, where the screen reads them when it is created.
        AdHelper.get(app).event = new CalendarEvent(1L, System.currentTimeMillis(), exerciseMs, restMs, 0, 0, 0, exercises, 0, calories);
        ExerciseResultActivity screen = Robolectric.buildActivity(ExerciseResultActivity.class,
                new Intent(app, ExerciseResultActivity.class)).setup().get();
        // Runs posted work so the fragments have filled in their views before the test reads them.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    private String text(ExerciseResultActivity screen, int id) {
        // Only views inside headerFragment are searched, so the ids passed must belong to that
        // fragment's layout.
        return ((TextView) screen.headerFragment.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void resultShowsTheWorkoutsTotalsAndDoAgainRestartsTheDay() {
        ExerciseResultActivity screen = finishWorkout(12, 300_000L, 65_000L, 42.4);
        assertEquals("12", text(screen, R.id.tv_result_count));
        // 300000 ms of exercise plus 65000 ms of rest is 365 s, which shows as 06:05, so rest
        // counts toward the time.
        assertEquals("06:05", text(screen, R.id.tv_result_time));
        // 42.4 kcal is shown without decimals as 42.
        assertEquals("42", text(screen, R.id.tv_result_calories));
        assertEquals(app.getString(R.string.result_exercises), text(screen, R.id.tv_result_count_label));
        // Clears intents recorded earlier on the application, so the next read is the one the
        // do-again button starts.
        shadowOf(app).clearNextStartedActivities();
        screen.headerFragment.doItAgainButton.performClick();
        assertEquals(ExerciseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Besides restarting the exercise screen, do-again finishes the result screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bmiIsWeightInKgOverHeightSquared() {
        PrefsHelper.setWeightUnitValue(app, 1);
        // A stored height of 175 cm means only the weight is needed for the BMI.
        PrefsHelper.setLastInputHeight(app, 175f);
        ExerciseResultActivity screen = finishWorkout(5, 60_000L, 0L, 8);
        EditText weight = screen.calFragment.getView().findViewById(R.id.et_result_weight);
        // Typing the weight updates the BMI at once: 70 / 1.75 squared is 22.86, followed by the
        // BMI unit string.
        weight.setText("70");
        assertEquals("22.86" + app.getString(R.string.bmi_unit),
                ((TextView) screen.calFragment.getView().findViewById(R.id.tv_bmi_value)).getText().toString());
        // the same weight in lb after a unit switch
        screen.calFragment.getView().findViewById(R.id.ly_result_lb).performClick();
        // The lb switch rewrites the field as 70 kg times 2.20462, 154.32, with the lb unit
        // appended, and the BMI stays 22.86.
        assertEquals("154.32 " + app.getString(R.string.unit_lb), weight.getText().toString());
        assertEquals("22.86" + app.getString(R.string.bmi_unit),
                ((TextView) screen.calFragment.getView().findViewById(R.id.tv_bmi_value)).getText().toString());
    }

    @Test
    public void shareRendersTheResultCardToAPictureAndOpensTheChooser() {
        ShareResultActivity share = Robolectric.buildActivity(ShareResultActivity.class,
                new Intent(app, ShareResultActivity.class)).setup().get();
        share.findViewById(R.id.iv_share_more).performClick();
        // Idles 200 ms so the card is rendered and written to a file before the chooser is
        // started.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File picture = new File(new File(app.getFilesDir(), "share"), "result.png");
        // The rendered card is saved as files/share/result.png; a non-empty file shows rendering
        // actually happened.
        assertTrue(picture.length() > 0);
        // The chooser wraps the share intent itself in EXTRA_INTENT.
        assertNotNull(chooser.getParcelableExtra(Intent.EXTRA_INTENT));
    }
}
