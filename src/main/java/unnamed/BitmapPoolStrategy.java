package unnamed;

import android.graphics.Bitmap;

interface BitmapPoolStrategy {
    void put(Bitmap bitmap);

    Bitmap get(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String logBitmap(Bitmap bitmap);

    String getKey(int width, int height, Bitmap.Config config);

    int getSizeOf(Bitmap bitmap);
}
