package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface GifDecoder {
  /**
   * Supplies bitmaps and arrays used while decoding frames.
   */
  interface BitmapProvider {
    Bitmap obtainBitmap(int width, int height, Bitmap.Config config);

    void releaseBitmap(Bitmap bitmap);

    byte[] obtainByteArray(int size);

    void releaseByteArray(byte[] bytes);

    int[] obtainIntArray(int size);

    void releaseIntArray(int[] array);
  }

  int getWidth();

  int getHeight();

  int getFrameCount();

  int getCurrentFrame();

  ByteBuffer getBuffer();

  void advance();

  void setConfig(Bitmap.Config config);

  void clear();

  void resetFrame();

  Bitmap getBitmap();
}
