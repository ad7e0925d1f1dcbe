package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;

import java.util.ArrayList;

public class ImageEditState {
    // A static instance holding the shared state
    private static ImageEditState instance;

    public Uri imageUri;
    public String filePath;
    public ArrayList<Integer> selectedIds = new ArrayList<>();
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
