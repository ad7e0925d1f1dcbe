package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

import calvavan.hipsworkout.bootyworkout.legworkouts.R;

public class ImageEditState {
    // A static instance holding the shared state
    private static ImageEditState instance;

    public Uri imageUri;
    public String filePath;
    /** The built-in backgrounds the share screen offers (the library's own pictures). */
    public ArrayList<Integer> selectedIds = new ArrayList<>(Arrays.asList(
            R.drawable.share_bg_1, R.drawable.share_bg_2, R.drawable.share_bg_3, R.drawable.share_bg_4));
    public ArrayList<Sticker> stickers    = new ArrayList<>();
    public ArrayList<TextLayer> textItems = new ArrayList<>();
    public Bitmap bitmap;
    public Matrix matrix;
    /**
     * Returns the shared instance, creating it on first use.
     */
    public static ImageEditState getInstance() {
        // Created lazily on the first call.
        if (instance == null) {
            instance = new ImageEditState();
        }
        return instance;
    }
}
