package unnamed;

import android.graphics.Typeface;

/**
 * A line of text on the share picture. posX/posY are fractions of the picture's side; a negative
 * fraction anchors from the right or bottom edge. size is in sp.
 */
public class Sticker {
    public String text;
    public int color;
    public float size;
    public Typeface typeface;
    public float posX;
    public float posY;

    public Sticker(String text, int color, float size, float posX, float posY) {
        this.text = text;
        this.color = color;
        this.size = size;
        this.posX = posX;
        this.posY = posY;
    }
}
