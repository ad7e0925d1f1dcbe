package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.obrobex.musiclib.service.PlayService;

import java.io.File;
import java.util.Locale;

public class MusicPlayerManager {
    private static MusicPlayerManager instance;

    /**
     * 迁移旧版本用户在sdcard的音乐数据
     * 完成后会在shared pref标记迁移过
     */
    public static void migrateLegacyMusic(final Context context) {
        new Thread() {
            @Override
            public void run() {

                if (SharedPrefs.getBoolean(context, "has_migration_data", false)) {
                    return;
                }

                if (!ConnectivityUtil.isAvailable(context)) {
                    return;
                }

                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File musicDir = new File(Environment.getExternalStorageDirectory()
                            + File.separator + "ButtWorkout" + File.separator + "Music");


                    if (musicDir.exists()) {
                        String targetDirPath
                                = MusicFileMigrator.getMusicDirPath(context);
                        if (MusicFileMigrator.copyDirectory(musicDir.getAbsolutePath(),
                                targetDirPath)) {
                            SharedPrefs.putBoolean(context, "has_migration_data", true);
                        }
                    } else {
                        SharedPrefs.putBoolean(context, "has_migration_data", true);
                    }
                }
            }
        }.start();
    }

    public static MusicPlayerManager getInstance() {
        if (instance == null) {
            instance = new MusicPlayerManager();
        }
        return instance;
    }

    private PlaybackCallback callback;
    private ServiceConnection serviceConnection;
    private ServiceReadyListener serviceListener;

    public static void initLibrary(Context context) {
        try {
            MusicLibraryInitializer.init(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void configurePlayer(Application application, String theme, boolean badgeEnabled,
                                 int badgeIconRes, float textSize, Locale locale, PlaybackCallback callback) {
        this.callback = callback;

        SharedPrefs.setMode(application, 0);
        AppSettings.getInstance(application).theme = theme;
        AppSettings.getInstance(application).badgeIconRes = badgeIconRes;
        AppSettings.getInstance(application).textSize = textSize;
        AppSettings.getInstance(application).locale = locale;
        AppSettings.getInstance(application).badgeEnabled = badgeEnabled;

        AppSettings.getInstance(application).init(application);
    }

    public boolean canPlay() {
        if (callback != null && !callback.isActive()) {
            callback.onInactive();
            return false;
        }
        return true;
    }

    public void stopMusic(Application application) {
        try {
            callback = null;
            unbindPlayer(application);
            PlayService.sendAction(application, "com.obrobex.musiclib.ACTION_STOP");
            application.stopService(new Intent(application, PlayService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Releases the binding of bindPlayer, if any. */
    private void unbindPlayer(Application application) {
        if (serviceConnection != null) {
            ServiceConnection connection = serviceConnection;
            serviceConnection = null;
            application.unbindService(connection);
        }
    }

    public boolean isSupported() {
        return MediaSupport.isSupported();
    }

    public PlaybackCallback getCallback() {
        return callback;
    }

    public boolean isAvailable(Context context, int trackId) {
        for (MusicTrack track : AppSettings.getInstance(context).getTracks()) {
            if (track != null
                    && track.getId() == trackId
                    && track.getStatus() == 2) {
                return true;
            }
        }
        return false;
    }

    public void bindPlayer(Application application, String theme, boolean badgeEnabled,
                           int badgeIconRes, float textSize, Locale locale, PlaybackCallback callback,
                           ServiceReadyListener listener) {
        try {
            serviceListener = listener;
            configurePlayer(application, theme, badgeEnabled, badgeIconRes, textSize,
                    locale, callback);

            Intent musicIntent = new Intent(application, PlayService.class);
            unbindPlayer(application);
            serviceConnection = new MusicServiceConnection();
            application.bindService(musicIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class MusicServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (serviceListener != null) {
                serviceListener.onConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Log.e(MusicServiceConnection.class.getSimpleName(), "service disconnected");
        }
    }

    // The workout screen's music (ExerciseActivity): playback follows the screen, and relax
    // workouts of subscribed users start their track by themselves.
    private boolean autoPlay;
    private boolean pausedWithScreen;

    /** Reloads the playlist; with play set, the next connect() starts playback. */
    public void refresh(Context context, boolean play) {
        if (getCallback() != null) {
            MusicPlayer2.getInstance().reloadPlaylist();
        }
        autoPlay = play;
    }

    public boolean isReady(Context context) {
        return MusicPlayer2.getInstance().isPlaying() || MusicPlayer2.getInstance().isPreparing();
    }

    /** Starts playback when it was paused with the screen or is to start by itself. */
    public void connect() {
        if (autoPlay || pausedWithScreen) {
            pausedWithScreen = false;
            MusicPlayer2.getInstance().play();
        }
    }

    public boolean isShowing() {
        return MusicPlayer2.getInstance().isPlaying();
    }

    /** Pauses playback while the screen is away. */
    public void hide() {
        MusicPlayer2.getInstance().pause();
        pausedWithScreen = true;
    }

    /** Mode 1 (relax workouts) repeats the one track. */
    public void setLayoutMode(Context context, int mode) {
        MusicPlayer2.getInstance().setLoopSingle(context, mode == 1);
    }

    public void release() {
        autoPlay = false;
    }

    public interface ServiceReadyListener {
        void onConnected();
    }

    public interface PlaybackCallback {
        boolean isActive();

        void onInactive();
    }
}
