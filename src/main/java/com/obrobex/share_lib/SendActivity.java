/*
 * Saves the edited image in the background, then shows a small preview of it beside a horizontal
 * row of apps to share it with. onCreate binds the views, builds the adapter and starts the save.
 * The save callback stores the file path in imagePath and posts message 0 to handler. The handler
 * then re-enables the list, decodes a thumbnail off the main thread and reveals the share button.
 * Both the app list and the share button read imagePath, so each depends on the save having
 * finished.
 */
package com.obrobex.share_lib;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import unnamed.BitmapUtils;
import unnamed.ImageSaver;
import unnamed.LayoutIds2;
import unnamed.MediaScanHelper;
import unnamed.ShareAppAdapter;
import unnamed.ShareUtils2;
import unnamed.ViewIds2;

public class SendActivity extends AppCompatActivity {


    AppCompatImageView backButton;
    AppCompatImageView closeButton;
    AppCompatImageView shareButton;

    AppCompatImageView imageView;
    ProgressBar progressBar;
    RecyclerView recyclerView;

    /**
     * Null until the saver's callback fires; it is written on the saving thread and read on the
     * main thread after message 0 arrives, so every reader has to cope with null.
     */
    String imagePath = null;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may touch views directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Items are re-enabled before the null check, so they come back on even when
                    // no path arrived; in that case the progress bar stays visible and no preview
                    // appears.
                    if (shareAdapter != null) {
                        shareAdapter.setItemsEnabled(true);
                    }
                    if (imagePath == null) {
                        return;
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Density is multiplied before the cast to int, so a density of 2.75
                            // gives 2.75 * 80 = 220 pixels for both target dimensions of the
                            // thumbnail decode.
                            int dp = (int) (getResources().getDisplayMetrics().density * 80);
                            final Bitmap bitmap = BitmapUtils.loadFromPath(SendActivity.this, dp, dp, imagePath);
                            // The decode runs on this worker thread; all view changes are pushed
                            // back to the UI thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // If decoding failed, the spinner stays up and the share
                                    // button stays hidden.
                                    if (bitmap == null || bitmap.isRecycled()) {
                                        return;
                                    }
                                    imageView.setImageBitmap(bitmap);
                                    progressBar.setVisibility(View.GONE);
                                    shareButton.setVisibility(View.VISIBLE);
                                    shareButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            ShareUtils2.shareFileToApp(SendActivity.this, new File(imagePath), null, null, "image/*");
                                        }
                                    });
                                }
                            });
                        }
                    }).start();
                    // Runs on the main thread right after the thumbnail thread starts, so the
                    // media scan and the decode proceed independently.
                    MediaScanHelper.scanFile(SendActivity.this, imagePath);
                    break;
            }
        }
    };


    /**
     * Must run after setContentView, since each lookup searches the inflated activity layout.
     */
    private void bindViews() {
        backButton = (AppCompatImageView) findViewById(ViewIds2.backButton);
        closeButton = (AppCompatImageView) findViewById(ViewIds2.closeButton);
        shareButton = (AppCompatImageView) findViewById(ViewIds2.shareButton);
        imageView = (AppCompatImageView) findViewById(ViewIds2.previewImage);
        progressBar = (ProgressBar) findViewById(ViewIds2.progressBar);
        recyclerView = (RecyclerView) findViewById(ViewIds2.appList);
    }


    /**
     * Created in setupViews and used by loadImagePath and the handler, so setupViews must run
     * before either of them.
     */
    ShareAppAdapter shareAdapter;

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        shareAdapter = new ShareAppAdapter(this);
        shareAdapter.setOnItemClickListener(new ShareAppAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (shareAdapter != null) {
                    // Passes the current imagePath, which is still null if the save has not
                    // finished.
                    shareAdapter.shareTo(SendActivity.this, pos, imagePath);
                }
            }
        });
        recyclerView.setAdapter(shareAdapter);


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Starts the save that the rest of this screen waits on: the list is disabled first, and only
     * message 0 from the callback turns it back on and triggers the preview.
     */
    private void loadImagePath() {
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        shareAdapter.setItemsEnabled(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The save runs on a new thread so onCreate returns without waiting for it.
                new ImageSaver()
                        .save(SendActivity.this, new ImageSaver.Callback() {
                            @Override
                            public void onSaved(String path) {
                                imagePath = path;
                                // Delivers the result to the main thread; the path is assigned
                                // first so the handler sees it.
                                handler.sendEmptyMessage(0);
                            }
                        });
            }
        }).start();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activitySend);

        // Order matters: views must be bound before setupViews attaches listeners, and the adapter
        // must exist before loadImagePath disables it.
        bindViews();

        setupViews();

        loadImagePath();
    }
}
