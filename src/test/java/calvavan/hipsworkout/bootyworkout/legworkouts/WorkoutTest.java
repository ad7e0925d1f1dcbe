/*
 * Exercises ExerciseActivity under Robolectric. Starting it must start CountDownService, the
 * BackupManager dialog's first row toggles Logger2's sound-off flag, and pausing the activity
 * stops MusicPlayer2's playback.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import calvavan.hipsworkout.bootyworkout.legworkouts.service.CountDownService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.BackupManager;
import unnamed.Logger2;
import unnamed.MusicPlayer2;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Guards.AntiTamperGuard.class, Guards.IntegrityChecker2.class}, instrumentedPackages = "unnamed")
public class WorkoutTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Started as InstructionActivity's start button does. */
    private ActivityController<ExerciseActivity> startDay() {
        // setup() runs create, start, resume and visible, so each test begins with the workout on
        // screen.
        return Robolectric.buildActivity(ExerciseActivity.class, new Intent(app, ExerciseActivity.class)).setup();
    }

    @Test
    public void startingTheDayStartsTheCountdownService() {
        startDay();
        // Takes the oldest started service intent the test has not yet read.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(CountDownService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void soundButtonSwitchesTheCoachVoiceOffAndOn() {
        ExerciseActivity screen = startDay().get();
        // The flag is read before clicking, so the test holds whatever state it starts from.
        boolean voiceOff = Logger2.isSoundOff();
        new BackupManager(screen).show();
        ShadowLooper.idleMainLooper();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking row 0 with a null view flips the flag; the second click must restore the
        // starting value.
        items.performItemClick(null, 0, 0);
        assertEquals(!voiceOff, Logger2.isSoundOff());
        items.performItemClick(null, 0, 0);
        assertEquals(voiceOff, Logger2.isSoundOff());
    }

    @Test
    public void leavingTheWorkoutPausesItsMusic() {
        // ShadowMediaPlayer prepares only sources it has info for, so this registers the raw
        // default_music resource URI with a 500 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.default_music)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityController<ExerciseActivity> day = startDay();
        // The singleton is initialised and started by hand after the activity is up, so playback
        // is running before the pause.
        MusicPlayer2 player = MusicPlayer2.getInstance();
        player.init(app);
        player.playAt(0);
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        // pause() drives onPause, which must stop playback.
        day.pause();
        assertFalse(player.isPlaying());
    }
}
