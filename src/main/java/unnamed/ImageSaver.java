package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.obrobex.share_lib.view.BgView;
import com.obrobex.share_lib.view.FloatLayout;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Renders the share picture as the share screen shows it (background through
 * ImageEditState.matrix, then the overlays) into a square of the screen's width and writes it to
 * files/share. The callback gets the file's path, or null when writing failed.
 */
public class ImageSaver {
    public interface Callback {
        void onSaved(String path);
    }

    public void save(Context context, Callback callback) {
        String path = null;
        try {
            ImageEditState state = ImageEditState.getInstance();
            int size = context.getResources().getDisplayMetrics().widthPixels;
            Bitmap picture = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picture);
            if (state.matrix == null) {
                // the background was never drawn: BgView builds and publishes its fitting matrix
                BgView background = new BgView(context);
                background.measure(0, 0);
                background.draw(canvas);
            } else {
                canvas.drawBitmap(state.bitmap, state.matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            FloatLayout overlay = new FloatLayout(context);
            overlay.measure(0, 0);
            overlay.draw(canvas);

            File dir = new File(context.getFilesDir(), "share");
            dir.mkdirs();
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
            }
            path = file.getAbsolutePath();
            state.filePath = path;
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onSaved(path);
    }
}
