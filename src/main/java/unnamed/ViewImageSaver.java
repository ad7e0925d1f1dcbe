package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/** Draws a view into a PNG under the app's files/share folder (what the file provider serves). */
public class ViewImageSaver {

    /** The picture's path, or "" when it could not be written. */
    public static String save(Context context, View view, String name, int width, int height) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            File dir = new File(context.getFilesDir(), "share");
            dir.mkdirs();
            File file = new File(dir, (name == null || name.isEmpty() ? "result" : name) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
