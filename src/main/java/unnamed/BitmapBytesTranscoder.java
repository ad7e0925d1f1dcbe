package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]> {
  private final Bitmap.CompressFormat format;
  private final int quality;

  public BitmapBytesTranscoder() {
    this(Bitmap.CompressFormat.JPEG, 100);
  }

  public BitmapBytesTranscoder(Bitmap.CompressFormat format, int quality) {
    this.format = format;
    this.quality = quality;
  }

  @Override
  public CacheValue<byte[]> transcode(
      CacheValue<Bitmap> resource, DecodeOptions options) {
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    Bitmap bitmap = resource.get();
    bitmap.compress(format, quality, os);
    resource.recycle();
    return new BytesCacheValue(os.toByteArray());
  }
}
