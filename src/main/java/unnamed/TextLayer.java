package unnamed;

import android.graphics.Bitmap;

/** A picture laid over the share picture, its top-left corner at fractions of the side. */
public class TextLayer {
    public Bitmap bitmap;
    public float ratioX;
    public float ratioY;

    public TextLayer(Bitmap bitmap, float ratioX, float ratioY) {
        this.bitmap = bitmap;
        this.ratioX = ratioX;
        this.ratioY = ratioY;
    }
}
