/*
 * Robolectric tests of the picture editor and send screens: ShareActivity sets a background,
 * stickers and a drag matrix, and SendActivity saves the picture and lists apps to send it to.
 * Both screens work on the ImageEditState singleton, with its stickers, matrix, filePath and
 * bitmap, so @Before resets it for each test. saveFromShareScreen links the two screens: it adds a
 * sticker, picks a background, taps send and then polls until the save has shown the share button.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrobex.share_lib.SendActivity;
import com.obrobex.share_lib.ShareActivity;
import com.obrobex.share_lib.view.BgView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import unnamed.ImageEditState;
import unnamed.Sticker;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * The singleton outlives each test's activities; without this reset, stickers and a saved path
     * from an earlier test would carry over.
     */
    @Before
    public void freshPicture() {
        ImageEditState state = ImageEditState.getInstance();
        state.stickers.clear();
        state.matrix = null;
        state.filePath = null;
    }

    /** Picks the second built-in background, adds a text, sends, and waits for the save. */
    private SendActivity saveFromShareScreen() throws InterruptedException {
        ImageEditState.getInstance().stickers.add(new Sticker("Day 1 done", Color.WHITE, 24, 0.1f, 0.5f));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        GridView grid = share.findViewById(R.id.background_grid);
        // Grid position 3 is a built-in background; position 1 opens the gallery picker instead,
        // as the last test uses.
        grid.performItemClick(null, 3, 3);
        share.findViewById(R.id.tv_send).performClick();
        Intent next = shadowOf(share).getNextStartedActivity();
        assertEquals(SendActivity.class.getName(), next.getComponent().getClassName());
        SendActivity send = Robolectric.buildActivity(SendActivity.class, next).setup().get();
        View shareButton = send.findViewById(R.id.iv_share);
        // The save finishes off the main thread, so this sleeps 10 ms and drains the main looper
        // up to 300 times, about 3 s, until the share button shows. It returns either way, so
        // callers assert visibility themselves.
        for (int i = 0; i < 300 && shareButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return send;
    }

    @Test
    public void savingWritesPictureOfTheViewSize() throws Exception {
        SendActivity send = saveFromShareScreen();
        assertEquals(View.VISIBLE, send.findViewById(R.id.iv_share).getVisibility());
        File saved = new File(ImageEditState.getInstance().filePath);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        // The saved picture is square, with a side equal to the screen width.
        int side = send.getResources().getDisplayMetrics().widthPixels;
        assertEquals(side, bounds.outWidth);
        assertEquals(side, bounds.outHeight);
    }

    @Test
    public void choosingAnAppSendsThePicture() throws Exception {
        // Registers an activity that accepts ACTION_SEND of images, so the app list has a row at
        // position 0.
        ComponentName chat = new ComponentName("com.example.chat", "com.example.chat.ShareIn");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, filter);

        SendActivity send = saveFromShareScreen();
        RecyclerView apps = send.findViewById(R.id.rv_apps);
        apps.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent sent = shadowOf(send).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.chat", sent.getPackage());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI must name the saved file, and the read-grant flag lets the receiving app
        // open it.
        assertTrue(stream.toString(), stream.toString().endsWith(new File(ImageEditState.getInstance().filePath).getName()));
        assertTrue((sent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Draws the background view once, as the screen would, which builds its fit matrix. */
    private static void draw(BgView bg) {
        // A square bitmap the width of the screen, the size the saved picture uses.
        int side = bg.getResources().getDisplayMetrics().widthPixels;
        bg.draw(new Canvas(Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void changingTheBackgroundDuringADragDoesNotBreakTheNextMove() {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        BgView bg = share.findViewById(R.id.bg_view);
        draw(bg);
        long t = SystemClock.uptimeMillis();
        // The drag starts here and the background changes before any move; the later move and draw
        // must still work and leave a matrix.
        bg.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        ((GridView) share.findViewById(R.id.background_grid)).performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        bg.dispatchTouchEvent(MotionEvent.obtain(t, t + 16, MotionEvent.ACTION_MOVE, 140, 120, 0));
        bg.dispatchTouchEvent(MotionEvent.obtain(t, t + 32, MotionEvent.ACTION_UP, 140, 120, 0));
        draw(bg);
        assertNotNull(ImageEditState.getInstance().matrix);
    }

    @Test
    public void aPickedPictureThatCannotBeReadKeepsTheBackground() throws Exception {
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        Bitmap before = ImageEditState.getInstance().bitmap;
        ((GridView) share.findViewById(R.id.background_grid)).performItemClick(null, 1, 1);
        // Grid position 1 starts a picker for a result.
        ShadowActivity.IntentForResult pick = shadowOf(share).getNextStartedActivityForResult();
        // Points to a file that is never created, so it cannot be decoded.
        Uri gone = Uri.fromFile(new File(share.getCacheDir(), "deleted.jpg"));
        shadowOf(share).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(gone));
        // Waits on ProTest.runUntil for any bitmap change; the next line then requires that none
        // happened.
        ProTest.runUntil(() -> ImageEditState.getInstance().bitmap != before);
        assertSame(before, ImageEditState.getInstance().bitmap);
        // Drawing afterwards must still work with the kept bitmap.
        draw(share.findViewById(R.id.bg_view));
    }
}
