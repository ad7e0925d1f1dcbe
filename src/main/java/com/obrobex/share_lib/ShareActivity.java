/*
 * Hosts the editing screen: a square background image in BgView, overlay text and images drawn by
 * FloatLayout, and a grid for choosing the background. The grid's first two cells launch the
 * camera or an image picker, and the remaining cells pick built-in resources from ImageEditState's
 * selectedIds. Whatever the source, the chosen bitmap goes into the shared ImageEditState
 * singleton. Message 0 then makes both views redraw from it with a freshly rebuilt matrix. The
 * toolbar's send item and the send text both open SendActivity.
 */
package com.obrobex.share_lib;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.obrobex.share_lib.view.BgView;
import com.obrobex.share_lib.view.FloatLayout;

import java.io.File;

import unnamed.BackgroundAdapter;
import unnamed.BitmapUtils;
import unnamed.FileProviderConstants;
import unnamed.ImageEditState;
import unnamed.LayoutIds2;
import unnamed.MenuIds;
import unnamed.StringIds;
import unnamed.ViewIds2;

public class ShareActivity extends AppCompatActivity {

    /**
     * Bound to the main thread at construction, so loader threads post here instead of touching
     * views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // A loaded bitmap arrives as the message object, so it replaces the shared
                    // one on this thread together with the matrix reset.
                    if (msg.obj instanceof Bitmap) {
                        ImageEditState.getInstance().bitmap = (Bitmap) msg.obj;
                    }
                    // invalidate only schedules a redraw, so the matrix reset below still happens
                    // before BgView's next draw, which then rebuilds the fit for the new bitmap's
                    // size.
                    floatLayout.invalidate();
                    bgView.invalidate();
                    bgView.resetMatrix();
                    break;
            }
        }
    };

    /**
     * This path and its fallback both use request code 1, so onActivityResult treats their results
     * the same way.
     */
    private void pickFromGallery() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // Falls back to ACTION_GET_CONTENT when no app handles ACTION_PICK, or when starting
            // it throws.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(intent, 1);
            } else {
                pickFromContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
            pickFromContent();
        }
    }

    private void pickFromContent() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // The chooser has a null title; failures here are only logged, so the tap then does
            // nothing.
            startActivityForResult(Intent.createChooser(intent, null), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes off the main thread, using the screen width as the target in both dimensions, then
     * posts message 0 carrying the bitmap so the main thread replaces the shared one and redraws.
     */
    private void loadImage(final Context context, final Uri uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int width = context.getResources().getDisplayMetrics().widthPixels;
                Bitmap bitmap = BitmapUtils.loadFromUri(context, width, width, uri, Bitmap.Config.ARGB_8888);
                // Hands over the bitmap that BgView draws and sizes its matrix from; the handler
                // stores it and triggers the redraw.
                handler.obtainMessage(0, bitmap).sendToTarget();
            }
        }).start();
    }

    private Toolbar toolbar;
    private BgView bgView;
    private GridView gridView;
    private TextView sendTextView;
    private FloatLayout floatLayout;
    private BackgroundAdapter gridAdapter;


    /**
     * Must run right after setContentView, because every other setup step reads these fields.
     */
    private void bindViews() {
        toolbar = (Toolbar) findViewById(ViewIds2.toolbar);
        bgView = (BgView) findViewById(ViewIds2.bgView);
        gridView = (GridView) findViewById(ViewIds2.backgroundGrid);
        sendTextView = (TextView) findViewById(ViewIds2.sendText);
        floatLayout = (FloatLayout) findViewById(ViewIds2.floatLayout);
    }

    private void openSendActivity() {
        startActivity(new Intent(this, SendActivity.class));
    }

    private void setupGrid() {
        // The first resource id becomes the starting background, so selectedIds must hold at least
        // one entry, and BgView has a bitmap to size against on its first draw.
        Bitmap bmp = BitmapUtils.loadFromResource(getResources(), ImageEditState.getInstance().selectedIds.get(0));
        ImageEditState.getInstance().bitmap = bmp;
        gridAdapter = new BackgroundAdapter(this);
        gridView.setAdapter(gridAdapter);
        // Fixed at four columns regardless of screen width.
        gridView.setNumColumns(4);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(StringIds.title);
        actionBar.setDisplayHomeAsUpEnabled(true);

        bgView.invalidate();
        // Tapping the send text and choosing the send menu item both lead to openSendActivity.
        sendTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSendActivity();
            }
        });

        // position 0 is the camera, 1 the gallery, the rest are built-in backgrounds
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    captureFromCamera();
                } else if (position == 1) {
                    pickFromGallery();
                } else {
                    // Clearing imageUri marks the background as a built-in resource rather than a
                    // picked or captured image.
                    ImageEditState.getInstance().imageUri = null;
                    // Grid positions are offset by the two source cells, so position 5 loads
                    // selectedIds index 3; this decode happens on the main thread.
                    ImageEditState.getInstance().bitmap = BitmapFactory.decodeResource(getResources(), ImageEditState.getInstance().selectedIds.get(position - 2));
                    handler.sendEmptyMessage(0);
                }
            }
        });
    }

    /**
     * The camera writes its output to camera.jpg at the external storage root; request code 2
     * tells onActivityResult to read that same file back.
     */
    private void captureFromCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + FileProviderConstants.suffix, new File(Environment.getExternalStorageDirectory(), "camera.jpg"));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            Uri selectedImage = null;
            if (requestCode == 2) {
                // The returned Intent is not used for the camera; the URI is rebuilt from the same
                // path captureFromCamera handed out, and a scan broadcast asks the media scanner
                // to index the new photo.
                Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "camera.jpg"));
                selectedImage = uri;
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            } else if (requestCode == 1) {
                // A picker result without data carries no image, so nothing changes.
                if (data == null) {
                    return;
                }
                selectedImage = data.getData();
            }
            if (selectedImage != null) {
                // The URI is recorded right away, while the decode is still running on its own
                // thread.
                loadImage(this, selectedImage);
                ImageEditState.getInstance().imageUri = selectedImage;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds2.activityShare);

        bindViews();

        // setupGrid runs before setupToolbar, so the shared bitmap is set before the toolbar step
        // asks BgView to redraw.
        setupGrid();

        setupToolbar();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(MenuIds.shareMenu, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's home button; choosing it closes this screen.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        if (item.getItemId() == ViewIds2.menuSend) {
            openSendActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
