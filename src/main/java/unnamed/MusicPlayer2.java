/*
 * Plays a list of tracks through one shared MediaPlayer held by a singleton, and tells registered
 * listeners about track changes, start, pause, buffering and progress. init must run first: it
 * sets the context, loads the playlist and creates the player. The player's completion callback
 * advances through playNext, and its prepared callback starts playback. playbackState moves
 * between 0 stopped, 1 preparing (set in startTrack), 2 playing (set in play) and 3 paused (set in
 * pause). The current index lives in SharedPrefs rather than in a field, so getCurrentIndex
 * rereads it on every call.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MusicPlayer2 {
    private Context context;
    private Handler handler;
    private MediaPlayer mediaPlayer;
    private AudioFocusManager notifier;
    private List<MusicTrack> playlist = new ArrayList<>();
    private final List<PlaybackListener> listeners = new ArrayList<>();
    private int playbackState = 0;
    /**
     * Base volume for the player. init replaces this default with the volume stored in
     * AppSettings, and duck and restoreVolume both work from this value.
     */
    private float volume = 0.07f;
    private VolumeFader volumeFader;

    /**
     * The instance is built when getInstance first touches this holder class, and class
     * initialization runs only once.
     */
    private static class InstanceHolder {
        private static MusicPlayer2 instance = new MusicPlayer2();
    }

    private MusicPlayer2() {
    }

    /**
     * Builds an android.resource URI from the package name and the resource id. startTrack plays
     * this URI for every track whose source type is 0.
     */
    private String getDefaultUri() {
        return "android.resource://" + this.context.getPackageName() + "/" + ResourceIdSingle.resourceId;
    }

    /**
     * The fader only reaches the player through onVolumeChanged, which is skipped until init has
     * created a MediaPlayer. The other two callbacks only log the final volume.
     */
    private void initVolumeFader() {
        this.volumeFader = new VolumeFader();
        this.volumeFader.setCallback(new VolumeFader.Callback() {
            @Override // unnamed.VolumeFader.Callback
            public void onRestored(float f) {
                StringBuilder sb = new StringBuilder();
                sb.append("恢复音量完成，当前音量为: ");
                sb.append(f);
                MusicLogger.logMessage(sb.toString());
            }

            @Override // unnamed.VolumeFader.Callback
            public void onMuted(float f) {
                StringBuilder sb = new StringBuilder();
                sb.append("静音完成，当前音量为: ");
                sb.append(f);
                MusicLogger.logMessage(sb.toString());
            }

            @Override // unnamed.VolumeFader.Callback
            public void onVolumeChanged(float f) {
                if (MusicPlayer2.this.mediaPlayer != null) {
                    MusicPlayer2.this.mediaPlayer.setVolume(f, f);
                }
            }
        });
    }

    private void saveIndex(int i) {
        SharedPrefs.putIndex(this.context, i);
    }

    /**
     * Duplicates, judged by equals, are ignored so that a listener is not notified twice for one
     * event.
     */
    public void addListener(PlaybackListener playbackListener) {
        if (this.listeners.contains(playbackListener)) {
            return;
        }
        this.listeners.add(playbackListener);
    }

    /**
     * Reports 0 unless the state is playing or paused, so a preparing or stopped player never
     * gives a position.
     */
    public long getCurrentPosition() {
        if (this.mediaPlayer == null) {
            return 0L;
        }
        if (isPlaying() || isPaused()) {
            return this.mediaPlayer.getCurrentPosition();
        }
        return 0L;
    }

    // Reads the stored index and resets it to 0 when it no longer fits the playlist.
    public int getCurrentIndex() {
        int index;
        Context context = this.context;
        if (context == null) {
            return 0;
        }
        try {
            index = SharedPrefs.getIndex(context);
            // Example: a stored index of 5 with three tracks is out of range, so 0 is written back
            // and returned. With an empty playlist every stored value is out of range.
            if (index < 0 || index >= this.playlist.size()) {
                SharedPrefs.putIndex(this.context, 0);
                index = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            index = 0;
        }
        return index;
    }

    public MusicTrack getCurrentTrack() {
        List<MusicTrack> list = this.playlist;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // getCurrentIndex has already clamped the index to this non-empty list, so this get stays
        // in range.
        return this.playlist.get(getCurrentIndex());
    }

    public MusicTrack getTrack(int i) {
        List<MusicTrack> list = this.playlist;
        if (list == null || list.isEmpty()) {
            return null;
        }
        // There is no range check here; playAt wraps its index into range before calling this.
        return this.playlist.get(i);
    }

    public List<MusicTrack> getPlaylist() {
        return this.playlist;
    }

    public static MusicPlayer2 getInstance() {
        return InstanceHolder.instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        reloadPlaylist();
        this.notifier = new AudioFocusManager(context);
        this.mediaPlayer = new MediaPlayer();
        this.volume = AppSettings.getInstance(context.getApplicationContext()).volume;
        this.mediaPlayer.setVolume(this.volume, this.volume);
        this.handler = new Handler(Looper.getMainLooper());
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override // android.media.MediaPlayer.OnCompletionListener
            public void onCompletion(MediaPlayer mediaPlayer) {
                // Each finished track goes to playNext, which follows loopSingle and the stored
                // play mode.
                MusicPlayer2.this.playNext();
            }
        });
        this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override // android.media.MediaPlayer.OnPreparedListener
            public void onPrepared(MediaPlayer mediaPlayer) {
                // A stop or toggle during async preparation moves the state off preparing, so the
                // track that finishes preparing is not started.
                if (MusicPlayer2.this.isPreparing()) {
                    MusicPlayer2.this.play();
                }
            }
        });
        this.mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override // android.media.MediaPlayer.OnBufferingUpdateListener
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                for (PlaybackListener playbackListener : MusicPlayer2.this.listeners) {
                    playbackListener.onBufferingUpdated(percent);
                }
            }
        });
        initVolumeFader();
    }

    public boolean isPaused() {
        return this.playbackState == 3;
    }

    public boolean isPlaying() {
        return this.playbackState == 2;
    }

    public boolean isPreparing() {
        return this.playbackState == 1;
    }

    public boolean isStopped() {
        return this.playbackState == 0;
    }

    public boolean isUnmuted(Context context) {
        return !SharedPrefs.isMuted(context);
    }

    public void pause() {
        pause(true);
    }

    /**
     * Acts only while playing. Passing false leaves audio focus held. The progress updater is
     * removed so that no position updates arrive while paused.
     */
    public void pause(boolean abandonFocus) {
        if (isPlaying() && this.mediaPlayer != null) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            mediaPlayer.pause();
            this.playbackState = 3;
            this.handler.removeCallbacks(this.progressUpdater);
            if (abandonFocus) {
                this.notifier.abandonFocus();
            }
            for (PlaybackListener playbackListener : this.listeners) {
                playbackListener.onPaused();
            }
        }
    }

    public void play() {
        MusicLogger.logWithTag("--state--", this.playbackState + "--");
        // Starts only when the player is not already playing, the player exists and audio focus is
        // granted. A refused focus request leaves the state unchanged.
        if (!isPlaying() && this.mediaPlayer != null && this.notifier.requestFocus()) {
            MediaPlayer mediaPlayer = this.mediaPlayer;
            mediaPlayer.start();
            this.playbackState = 2;
            // Removing the updater before posting keeps a single updater loop running, since each
            // run reposts itself.
            this.handler.removeCallbacks(this.progressUpdater);
            this.handler.post(this.progressUpdater);
            for (PlaybackListener playbackListener : this.listeners) {
                playbackListener.onPlayStarted();
            }
        }
    }

    public void playTrack(MusicTrack musicTrack) {
        // indexOf matches by equals. A track that is not in the list is appended and played from
        // the last index.
        int indexOf = this.playlist.indexOf(musicTrack);
        if (indexOf < 0) {
            this.playlist.add(musicTrack);
            indexOf = this.playlist.size() - 1;
        }
        playAt(indexOf);
    }

    // Reports the playback position to the listeners every 300 ms while playing.
    private Runnable progressUpdater = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            // Ends the loop without rescheduling when there is no player.
            if (MusicPlayer2.this.mediaPlayer == null) {
                return;
            }
            if (MusicPlayer2.this.isPlaying()) {
                for (PlaybackListener playbackListener : MusicPlayer2.this.listeners) {
                    playbackListener.onProgressUpdated(MusicPlayer2.this.mediaPlayer.getCurrentPosition());
                }
            }
            // Reschedules itself whatever the state; pause, a failed startTrack and play (before it
            // posts again) remove it.
            MusicPlayer2.this.handler.postDelayed(this, 300L);
        }
    };

    public void playAt(int i) {
        Context context;
        List<MusicTrack> list;
        // Needs init to have run: with no context, playlist or player, nothing happens.
        if (this.context == null || (context = this.context) == null || (list = this.playlist) == null || this.mediaPlayer == null) {
            return;
        }
        if (list.isEmpty()) {
            // Falls back to the bundled default track when the playlist is empty.
            String str = "android.resource://" + this.context.getPackageName() + "/";
            // The title and the artist are both read from the same string resource.
            String string = context.getString(ResourceIdDefaults.defaultTitle);
            String string2 = this.context.getString(ResourceIdDefaults.defaultTitle);
            MusicTrack musicTrack = new MusicTrack();
            musicTrack.setSourceType(0);
            musicTrack.setTitle(string);
            musicTrack.setAlbum("");
            musicTrack.setGenre("");
            musicTrack.setTrackId(0L);
            musicTrack.setDuration(168000L);
            // The path is the same default resource URI that startTrack uses for source type 0.
            musicTrack.setPath(str + ResourceIdSingle.resourceId);
            musicTrack.setArtist(string2);
            // playTrack appends this track, so the playlist is no longer empty and the track plays
            // at index 0.
            playTrack(musicTrack);
            return;
        }
        // Wraps the index around: with four tracks, playAt(-1) plays index 3 and playAt(4) plays
        // index 0. This is how playNext and playPrevious step past the ends of the list.
        if (i < 0) {
            i = this.playlist.size() - 1;
        } else if (i >= this.playlist.size()) {
            i = 0;
        }
        startTrack(getTrack(i), i);
    }

    /**
     * Resetting first returns the player to its idle state so that a new data source can be set.
     * prepareAsync returns at once, and the prepared listener then calls play.
     */
    public void startTrack(MusicTrack musicTrack, int i) {
        if (this.context == null || musicTrack == null || this.mediaPlayer == null) {
            return;
        }
        try {
            // The index is saved before the source is set; any failure is printed and leaves the
            // player stopped.
            saveIndex(i);
            this.mediaPlayer.reset();
            // Source type 0 always plays the default resource URI, whatever path the track holds.
            if (musicTrack.getSourceType() == 0) {
                this.mediaPlayer.setDataSource(this.context, Uri.parse(getDefaultUri()));
            } else {
                this.mediaPlayer.setDataSource(musicTrack.getDataSource(this.context));
            }
            this.mediaPlayer.prepareAsync();
            this.playbackState = 1;
            for (PlaybackListener playbackListener : this.listeners) {
                playbackListener.onTrackStarted(musicTrack);
            }
        } catch (IOException e) {
            e.printStackTrace();
            this.playbackState = 0;
            this.handler.removeCallbacks(this.progressUpdater);
        } catch (Exception e2) {
            e2.printStackTrace();
            this.playbackState = 0;
            this.handler.removeCallbacks(this.progressUpdater);
        }
    }

    /**
     * A preparing player is not playing, so pause does nothing and only the reset and the state
     * change apply. Listeners get onPaused only when stopping from the playing state.
     */
    public void stop() {
        if (isStopped() || this.mediaPlayer == null) {
            return;
        }
        pause();
        this.mediaPlayer.reset();
        this.playbackState = 0;
    }

    public void restoreVolume() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(this.volume, this.volume);
        }
    }

    /**
     * Halves the base volume rather than the current one: with the default 0.07, both channels go
     * to 0.035. restoreVolume sets them back to the base volume.
     */
    public void duck() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setVolume(this.volume / 2.0f, this.volume / 2.0f);
        }
    }

    /**
     * The stored flag is the inverse of soundOn, and isUnmuted inverts it back when it is read.
     */
    public void setMuted(Context context, boolean soundOn) {
        SharedPrefs.setMuted(context, !soundOn);
    }

    public void setLoopSingle(Context context, boolean loopSingle) {
        // Only the in-memory settings field changes; nothing here calls save.
        AppSettings.getInstance(context).loopSingle = loopSingle;
    }

    public void setPlayMode(Context context, int mode) {
        AppSettings.getInstance(context).playMode = mode;
    }

    public void removeListener(PlaybackListener playbackListener) {
        this.listeners.remove(playbackListener);
    }

    public void reloadPlaylist() {
        loadPlaylist(true);
    }

    /**
     * Rebuilds the list in place, so a reference obtained from getPlaylist sees the new contents.
     * On any failure the list is replaced by a fresh empty one instead, and earlier references
     * keep the old list.
     */
    public void loadPlaylist(boolean saveSettings) {
        try {
            this.playlist.clear();
            Iterable<MusicTrack> loadMusicList = MusicLibrary.getInstance().loadMusicList(this.context);
            for (MusicTrack musicTrack : loadMusicList) {
                // Tracks with source type 0 are always kept. Any other track is kept only when the
                // manager's callback is active and the track's category is 2.
                if (musicTrack != null && (MusicPlayerManager.getInstance().getCallback().isActive() || musicTrack.getSourceType() == 0)) {
                    if (musicTrack.getCategory() == 2 || musicTrack.getSourceType() == 0) {
                        this.playlist.add(musicTrack);
                    }
                }
            }
            if (saveSettings) {
                AppSettings.getInstance(this.context).save();
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.playlist = new ArrayList<>();
        }
    }

    /**
     * Does nothing while already playing. Otherwise it behaves like togglePlayback, so a preparing
     * track is stopped.
     */
    public void resumeOrToggle() {
        if (isPlaying()) {
            return;
        }
        togglePlayback();
    }

    /**
     * Steps through the states: preparing stops, playing pauses, paused resumes, and stopped
     * starts the stored index anew.
     */
    public void togglePlayback() {
        if (this.mediaPlayer == null) {
            return;
        }
        if (isPreparing()) {
            stop();
            return;
        }
        if (isPlaying()) {
            pause();
        } else if (isPaused()) {
            play();
        } else {
            playAt(getCurrentIndex());
        }
    }

    public void playNext() {
        if (this.playlist.isEmpty()) {
            return;
        }
        // loopSingle overrides the play mode and replays the current index.
        if (AppSettings.getInstance(this.context).loopSingle) {
            playAt(getCurrentIndex());
            return;
        }
        int currentIndex = getCurrentIndex();
        switch (PlayMode.fromValue(SharedPrefs.getPlayMode(this.context))) {
            case SHUFFLE:
                // Picks a random track other than the current one.
                int i = currentIndex;
                // The loop needs more than one track to end on a different index. With a single
                // track, i stays at currentIndex and that track replays.
                while (i == currentIndex && this.playlist.size() > 1) {
                    i = new Random().nextInt(this.playlist.size());
                }
                playAt(i);
                return;
            case SINGLE:
                playAt(currentIndex);
                return;
            default:
                // playAt wraps past the last track back to index 0.
                playAt(currentIndex + 1);
                return;
        }
    }

    public void playPrevious() {
        if (this.playlist.isEmpty()) {
            return;
        }
        if (AppSettings.getInstance(this.context).loopSingle) {
            playAt(getCurrentIndex());
            return;
        }
        int currentIndex = getCurrentIndex();
        switch (PlayMode.fromValue(SharedPrefs.getPlayMode(this.context))) {
            case SHUFFLE:
                // Unlike playNext, this may pick the current track again.
                playAt(new Random().nextInt(this.playlist.size()));
                return;
            case SINGLE:
                playAt(currentIndex);
                return;
            default:
                // From index 0 this asks for -1, which playAt turns into the last track.
                playAt(currentIndex - 1);
                return;
        }
    }
}
