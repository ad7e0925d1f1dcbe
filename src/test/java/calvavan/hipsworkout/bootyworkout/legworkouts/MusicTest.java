/*
 * Robolectric tests of the workout's mini music player. They check its play, pause and next
 * buttons for a subscribed user, and the route an unsubscribed user takes from next. setUp
 * registers fake media for the bundled default track and for an empty file in the cache "Music"
 * folder, so the shadow media player can prepare both. miniPlayer binds the shared
 * MusicPlayerManager with a callback that reads the subscription setting and opens the pro screen
 * when it is off. It then puts a MusicPlayer view into the activity. The tests click the player's
 * views and read the state of the MusicPlayer2 singleton.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obrobex.musiclib.activity.MusicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import unnamed.MusicPlayer;
import unnamed.MusicPlayer2;
import unnamed.MusicPlayerManager;
import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {

    private static final String PRO_SCREEN = "calvavan.hipsworkout.bootyworkout.legworkouts.ProInstructionActivityNew";
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // MediaInfo(500, 0) gives the source a 500 ms duration and no preparation delay. The
        // source is the raw resource URI of the bundled track, and the player must resolve it to
        // the same URI for the shadow to recognise it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app,
                Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.default_music)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // Playback is faked from the registered info, so an empty file is enough. The paid test
        // expects this file as the second playlist entry, titled "Workout beat 2".
        File downloaded = new File(app.getCacheDir(), "Music/workout_beat_2.wav");
        // The "Music" folder may not exist in a fresh cache directory, and without it opening the
        // output stream would fail.
        downloaded.getParentFile().mkdirs();
        new FileOutputStream(downloaded).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(downloaded.getAbsolutePath()),
                new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** The workout binds the player as ExerciseActivity does, with the pro check as its callback. */
    private MusicPlayer miniPlayer(Activity activity) {
        // The callback is the only thing here that ties playback to the subscription. isActive
        // reads it from the activity's settings on each call, and onInactive opens the pro screen
        // from that same activity.
        MusicPlayerManager.getInstance().bindPlayer(app, "", false, 0, 0.5f, Locale.US,
                new MusicPlayerManager.PlaybackCallback() {
                    @Override
                    public boolean isActive() {
                        return PrefsHelper.isSubscribed(activity);
                    }

                    @Override
                    public void onInactive() {
                        // The pro screen is named by a string and started through setClassName
                        // with that name.
                        activity.startActivity(new Intent().setClassName(activity, PRO_SCREEN));
                    }
                }, () -> { });
        // Attaching the player to a layout that becomes the content view lets the tests find its
        // buttons with activity.findViewById.
        MusicPlayer player = new MusicPlayer(activity, new ImageView(activity));
        LinearLayout layout = new LinearLayout(activity);
        player.attachTo(layout);
        activity.setContentView(layout);
        return player;
    }

    @Test
    public void proMiniPlayerPlaysPausesAndGoesToNextTrack() {
        // The subscription flag must be written before the player is bound and clicked, because
        // isActive is what lets paid users play and skip.
        PrefsHelper.putBoolean(app, "pro_subscribed", true);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        miniPlayer(activity);
        MusicPlayer2 player = MusicPlayer2.getInstance();
        // Both the bundled track and the downloaded file are listed when the user is paid.
        assertEquals(2, player.getPlaylist().size());

        activity.findViewById(R.id.ic_music_play).performClick();
        // Idling the main looper runs the posted prepare and start work, so isPlaying is true once
        // it returns.
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        // The first track played has source type 0. The downloaded file reached by next has a
        // different title and index.
        assertEquals(0, player.getCurrentTrack().getSourceType());

        // A second click on the same button pauses. No looper idle is needed before the check.
        activity.findViewById(R.id.ic_music_play).performClick();
        assertTrue(player.isPaused());

        // Next moves to index 1 and starts it, which again needs the looper idled.
        activity.findViewById(R.id.ic_music_next).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(player.isPlaying());
        assertEquals(1, player.getCurrentIndex());
        assertEquals("Workout beat 2", player.getCurrentTrack().getTitle());
    }

    @Test
    public void unpaidNextOpensTheLibraryWhereSkippingOpensTheProScreen() {
        // No subscription flag is written here, so the callback reports the player as inactive.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        miniPlayer(activity);
        // An unsubscribed user gets only one track in the playlist.
        assertEquals(1, MusicPlayer2.getInstance().getPlaylist().size());

        // With one track, next opens the MusicActivity library instead of advancing.
        activity.findViewById(R.id.ic_music_next).performClick();
        Intent library = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), library.getComponent().getClassName());

        // The library is started from the intent the workout produced, so it receives the same
        // extras.
        MusicActivity screen = Robolectric.buildActivity(MusicActivity.class, library).setup().get();
        // The view walked to is the content root's first child, then that child's second child,
        // then its third child. Clicking it should reach the callback's onInactive. That callback
        // holds the workout activity, so the pro screen is read from shadowOf(activity) and not
        // from the library screen.
        android.view.ViewGroup bar = (android.view.ViewGroup) ((android.view.ViewGroup)
                screen.findViewById(android.R.id.content)).getChildAt(0);
        ((android.view.ViewGroup) ((android.view.ViewGroup) bar).getChildAt(1)).getChildAt(2).performClick();
        assertEquals(PRO_SCREEN,
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
