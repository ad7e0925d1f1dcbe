package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

import com.obrobex.musiclib.activity.MusicActivity;

public class MusicPlayer implements PlaybackListener {

    private TextView titleView;
    private ImageView nextButton;
    private ImageView prevButton;
    private ImageView playButton;
    private Activity activity;
    private View rootView;
    private ImageView toggleView;

    public MusicPlayer(Activity activity, ImageView toggleView) {
        this.activity = activity;
        this.toggleView = toggleView;
        initViews();
    }

    private boolean isWideScreen() {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels >= 720;
    }

    private void openMusicActivity() {
        activity.startActivity(new Intent(activity, MusicActivity.class));
    }

    private boolean openMusicIfSingleTrack() {
        if (MusicPlayerManager.getInstance().getCallback() != null
                && PrefsHelper.isTestIabEnabled(activity)) {
            boolean hasSingleTrack = MusicPlayer2.getInstance().getPlaylist().size() == 1;
            if (hasSingleTrack) {
                activity.startActivity(new Intent(activity, MusicActivity.class));
                return true;
            }
        }
        return false;
    }

    private void initViews() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_music_controller, null);
        titleView = rootView.findViewById(R.id.tv_music_title);
        nextButton = rootView.findViewById(R.id.ic_music_next);
        prevButton = rootView.findViewById(R.id.ic_music_pre);
        playButton = rootView.findViewById(R.id.ic_music_play);

        if (!MusicPlayer2.getInstance().isUnmuted(activity) && MusicPlayer2.getInstance().isPlaying()) {
            playButton.setImageResource(R.drawable.ic_music_pause);
        } else {
            playButton.setImageResource(R.drawable.ic_music_play);
        }

        playButton.setOnClickListener(v -> {
            EventLogger.log(activity, StringDecoder.decode("", ""));
            MusicPlayer2.getInstance().togglePlayback();

            if (MusicPlayer2.getInstance().isPlaying() || MusicPlayer2.getInstance().isPreparing()) {
                MusicPlayer2.getInstance().setMuted(activity,false);
            } else if (MusicPlayer2.getInstance().isPaused()) {
                MusicPlayer2.getInstance().setMuted(activity,true);
            }
        });
        nextButton.setOnClickListener(view -> {
            if (!PrefsHelper.isTestIabEnabled(activity)) {
                openMusicActivity();
                return;
            } else if (openMusicIfSingleTrack()) return;
            EventLogger.log(activity, StringDecoder.decode("", ""));
            AppSettings.getInstance(activity).autoTrackSelection = false;
            MusicPlayer2.getInstance().playNext();
            updateTitle();
        });
        prevButton.setOnClickListener(view -> {
            if (!PrefsHelper.isTestIabEnabled(activity)) {
                openMusicActivity();
                return;
            } else if (openMusicIfSingleTrack()) return;
            EventLogger.log(activity, StringDecoder.decode("", ""));
            AppSettings.getInstance(activity).autoTrackSelection = false;
            MusicPlayer2.getInstance().playPrevious();
            updateTitle();
        });
        rootView.setOnClickListener(v -> {
            if (activity == null) return;
            EventLogger.log(activity, StringDecoder.decode("", ""));
            activity.startActivity(new Intent(activity, MusicActivity.class));
        });
        toggleView.setOnClickListener(v -> toggleVisibility());
        updateTitle();
        if (isMusicEnabled() && isWideScreen()) {
            showView();
            saveVisibility(true);
        } else {
            hideView();
            saveVisibility(false);
        }

        MusicPlayer2.getInstance().addListener(this);
    }

    private void updateTitle() {
        if (MusicPlayer2.getInstance().getCurrentTrack() != null) {
            titleView.setText(activity.getString(2131755605));
        }
    }

    @Override
    public void onProgress(int progress) {

    }

    public void attachTo(ViewGroup viewGroup) {
        if (viewGroup != null && rootView != null) viewGroup.addView(rootView);
    }

    @Override
    public void onPlaybackEvent(MusicTrack track) {
        updateTitle();
    }

    public void unregisterListener() {
        MusicPlayer2.getInstance().removeListener(this);
    }

    public boolean isMusicEnabled() {
        return PrefsHelper.getBooleanPref(activity, StringDecoder.decode("", ""), true);
    }

    @Override
    public void onPlaybackStarted() {
        playButton.setImageResource(R.drawable.ic_music_pause);
    }

    public void hideView() {
        if (rootView != null && toggleView != null) {
            rootView.setVisibility(View.GONE);
            toggleView.setImageResource(R.drawable.ic_music);
            saveVisibility(false);
        }
    }

    public void refreshTitle() {
        updateTitle();
    }

    @Override
    public void onBuffering(int bufferPercent) {

    }

    @Override
    public void onPlaybackStopped() {
        playButton.setImageResource(R.drawable.ic_music_play);
    }

    public void saveVisibility(boolean visibility) {
        PrefsHelper.setBooleanPref(activity, StringDecoder.decode("", ""), visibility);
    }

    public void showView() {
        if (rootView != null && toggleView != null) {
            rootView.setVisibility(View.VISIBLE);
            toggleView.setImageResource(R.drawable.ic_music_show);
            saveVisibility(true);
        }
    }

    public void toggleVisibility() {
        if (isMusicEnabled()) {
            hideView();
            saveVisibility(false);
        } else {
            showView();
            saveVisibility(true);
        }
    }
}
