package unnamed;

import android.graphics.drawable.Drawable;

public interface ImageSlot {
    void setDrawable(Drawable image);

    boolean isEnabled();

    float getRatio();

    void setBounds(int i, int i2, int i3, int i4);
}
