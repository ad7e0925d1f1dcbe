/*
 * Stand-in for the music library screen (com.obrobex.musiclib, not served): lists the workout
 * playlist of MusicPlayer2 and plays, pauses and changes tracks; changing tracks first asks
 * MusicPlayerManager.canPlay, which sends users without pro to the pro screen.
 */
package com.obrobex.musiclib.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import unnamed.MusicPlayer2;
import unnamed.MusicPlayerManager;
import unnamed.MusicTrack;
import unnamed.PlaybackListener;

public class MusicActivity extends Activity {

    private ListView listView;
    private Button playButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (MusicPlayerManager.getInstance().canPlay()) {
                MusicPlayer2.getInstance().playAt(position);
            }
        });
        LinearLayout bar = new LinearLayout(this);
        Button previous = button(bar, "|<");
        playButton = button(bar, "");
        Button next = button(bar, ">|");
        previous.setOnClickListener(v -> {
            if (MusicPlayerManager.getInstance().canPlay()) {
                MusicPlayer2.getInstance().playPrevious();
            }
        });
        playButton.setOnClickListener(v -> MusicPlayer2.getInstance().togglePlayback());
        next.setOnClickListener(v -> {
            if (MusicPlayerManager.getInstance().canPlay()) {
                MusicPlayer2.getInstance().playNext();
            }
        });
        root.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(bar);
        setContentView(root);
        MusicPlayer2.getInstance().addListener(listener);
        show();
    }

    private Button button(LinearLayout bar, String text) {
        Button button = new Button(this);
        button.setText(text);
        bar.addView(button, new LinearLayout.LayoutParams(0, -2, 1f));
        return button;
    }

    private void show() {
        List<String> titles = new ArrayList<>();
        for (MusicTrack track : MusicPlayer2.getInstance().getPlaylist()) {
            titles.add(track.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, titles));
        if (!titles.isEmpty()) {
            listView.setItemChecked(MusicPlayer2.getInstance().getCurrentIndex(), true);
        }
        playButton.setText(MusicPlayer2.getInstance().isPlaying() ? "||" : ">");
    }

    private final PlaybackListener listener = new PlaybackListener() {
        @Override
        public void onPlaybackStarted() {
            show();
        }

        @Override
        public void onPlaybackStopped() {
            show();
        }

        @Override
        public void onPlaybackEvent(MusicTrack track) {
            show();
        }
    };

    @Override
    protected void onDestroy() {
        MusicPlayer2.getInstance().removeListener(listener);
        super.onDestroy();
    }
}
