/*
 * Full-width popup that shows the current track of the MusicPlayer2 singleton, with control
 * buttons. showAsDropDown registers it as a PlaybackListener and fills it from the current track
 * before showing it. dismiss unregisters it, so playback callbacks reach it only while it is
 * shown. Those callbacks (updateSong, onPlay, onPause and setProgress) update the views found in
 * bindViews. Button clicks are forwarded to MusicPlayer2 by view id.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrobex.musiclib.activity.MusicActivity;

public class MusicPopupWindow extends PopupWindow implements View.OnClickListener, PlaybackListener {

    /**
     * Kept so that onClick can start the activity.
     */
    Context context;
    private ImageView thumbnailView;
    private TextView titleView, artistView;
    private ImageView shuffleButton, playButton, nextButton;
    private View openActivityView;
    private ProgressBar progressBar;

    public MusicPopupWindow(Context context, int containerResourcesId) {
        super(context);

        this.context = context;
        // Display metrics are read only to set the popup width to the full screen width.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        ColorDrawable colorDrawable = new ColorDrawable(context.getResources().getColor(ColorRes.popupBackground));
        setBackgroundDrawable(colorDrawable);

        // Inflated with a null parent, so explicit MATCH_PARENT and WRAP_CONTENT params are set.
        // bindViews must run before any listener callback, because the callbacks dereference these
        // views.
        View view = LayoutInflater.from(context).inflate(PopupLayoutRes.popupLayout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bindViews(view);
        setWidth(displayMetrics.widthPixels);
        setContentView(view);
        // Focusable together with outside-touchable lets a touch outside the popup dismiss it,
        // which in turn unregisters the listener.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onProgressChanged(int progress) {

    }

    /**
     * Public, and also called from the constructor. Each lookup assumes the id exists in the
     * inflated layout, and every click goes to this window's onClick.
     */
    public void bindViews(View view) {
        thumbnailView = (ImageView)view.findViewById(ResIds.thumbnail);
        titleView = (TextView)view.findViewById(ResIds.title);
        artistView = (TextView)view.findViewById(ResIds.artist);
        shuffleButton = (ImageView)view.findViewById(ResIds.shuffle);
        playButton = (ImageView)view.findViewById(ResIds.play);
        nextButton = (ImageView)view.findViewById(ResIds.next);
        openActivityView = view.findViewById(ResIds.openActivity);
        progressBar = (ProgressBar)view.findViewById(ResIds.progress);

        shuffleButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        openActivityView.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Pairs with addListener in showAsDropDown, so each show is matched by one removal.
        MusicPlayer2.getInstance().removeListener(this);
    }

    @Override
    public void updateSong(MusicTrack song) {
        // A null track leaves the views showing whatever they held before.
        if (song == null)
            return;
        Bitmap thumbnail = BitmapCache.getInstance().getThumbnail(song);
        thumbnailView.setImageBitmap(thumbnail);
        titleView.setText(song.getTitle());
        artistView.setText(song.getArtist());
        shuffleButton.setSelected(MusicPlayer2.getInstance().isPlaying() || MusicPlayer2.getInstance().isPreparing());
        // Duration and position are cast to int and used as the bar's max and progress, in
        // whatever unit the track and the player report.
        progressBar.setMax((int)song.getDuration());
        progressBar.setProgress((int)MusicPlayer2.getInstance().getCurrentPosition());
    }

    @Override
    public void onPlay() {
        shuffleButton.setSelected(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == ResIds.next) {
            MusicPlayer2.getInstance().playPrevious();
        } else if (id == ResIds.shuffle) {
            MusicPlayer2.getInstance().togglePlayback();
        } else if (id == ResIds.play) {
            MusicPlayer2.getInstance().playNext();
        } else if (id == ResIds.openActivity) {
            // Starting the activity is wrapped so that a failure is printed instead of thrown.
            try {
                Intent intent = new Intent(context, MusicActivity.class);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void onPause() {
        shuffleButton.setSelected(false);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Registered before updateSong and the super call, so the popup opens with current data
        // and receives changes from the moment it appears.
        MusicPlayer2.getInstance().addListener(this);
        updateSong(MusicPlayer2.getInstance().getCurrentTrack());
        super.showAsDropDown(anchor);
    }
}
