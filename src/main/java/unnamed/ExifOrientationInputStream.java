package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} that inserts an Exif header carrying the requested orientation
 * after the first two bytes of the wrapped JPEG data.
 */
public final class ExifOrientationInputStream extends FilterInputStream {

  /**
   * Bytes that make up the start of an Exif header, including the orientation tag, up to the orientation data.
   */
  private static final byte[] EXIF_HEADER = new byte[] {
      (byte) 0xFF, (byte) 0xE1, // Exif marker
      (byte) 0x00, (byte) 0x1C, // segment length
      (byte) 0x45, (byte) 0x78, (byte) 0x69, (byte) 0x66, (byte) 0x00, (byte) 0x00, // Exif header
      (byte) 0x4D, (byte) 0x4D, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, // TIFF header
      (byte) 0x00, (byte) 0x08,

      (byte) 0x00, (byte) 0x01, // number of entries

      (byte) 0x01, (byte) 0x12, (byte) 0x00, (byte) 0x02, // short  (2);
      (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x01, // int    (1 value)
      (byte) 0x00,
  };

  /**
   * The length of {@link #EXIF_HEADER}.
   */
  private static final int exifHeaderLength = EXIF_HEADER.length;

  /**
   * The stream position at which the orientation value is written.
   */
  private static final int orientationIndex = exifHeaderLength + 2;

  /** The requested orientation. */
  private final byte orientation;
  /** The number of bytes that have been read. */
  private int position;

  /**
   * Creates a new {@link InputStream} that adds Exif header tags indicating the orientation of the image.
   *
   * @param in           The {@link InputStream} to read JPEG image data from.
   * @param orientation  An int specifying the desired orientation.
   * @throws IllegalArgumentException if the provided orientation is not in the range -1 to 8.
   */
  public ExifOrientationInputStream(InputStream in, int orientation) {
    super(in);

    // Only -1 to 8 are accepted. The value is stored as one byte, and read() returns it
    // unsigned at orientationIndex (-1 gives 255).
    if (orientation < -1 || orientation > 8) {
      throw new IllegalArgumentException("Cannot add invalid orientation: " + orientation);
    }

    this.orientation = (byte) orientation;
  }

  @Override
  public void mark(int readLimit) {
    // Rewinding is unsupported because position, which drives the insertion, cannot be restored.
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean markSupported() {
    return false;
  }

  /**
   * Reads a single byte, inserting the Exif header and the orientation value as necessary.
   */
  @Override
  public int read() throws IOException {
    // Positions 0 and 1 come from the wrapped stream. A header of n bytes fills positions 2 to
    // n+1, the orientation byte sits at n+2, and later bytes continue the wrapped stream from its
    // third byte.
    int result;

    // Inside the inserted Exif header.
    if (position >= 2 && position <= orientationIndex) {
      if (position == orientationIndex) { // the position of the orientation value.
        result = orientation & 0xFF;
      } else {
        result = EXIF_HEADER[position - 2] & 0xFF;
      }
    } else {
      result = super.read();
    }

    // End of stream leaves position unchanged.
    if (result != -1) {
      position++;
    }
    return result;
  }

  /**
   * Reads bytes, inserting the Exif header and the orientation value as necessary.
   */
  @Override
  public int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
    // Each call stays inside one region, so it can return fewer bytes than requested: at most 2
    // before the header, the rest of the header, or exactly the orientation byte.
    int result;

    if (position > orientationIndex) { // Anything after the orientation value.
      result = super.read(buffer, byteOffset, byteCount);
    } else if (position == orientationIndex) {
      buffer[byteOffset] = orientation;
      result = 1;
    } else if (position < 2) {
      // Stops after the first two wrapped bytes, so the header starts exactly at position 2.
      int length = 2 - position;
      result = super.read(buffer, byteOffset, length);
    } else { // Inside the inserted Exif header, before the orientation value.
      int length = Math.min(orientationIndex - position, byteCount);
      System.arraycopy(EXIF_HEADER, position - 2, buffer, byteOffset, length);
      result = length;
    }

    if (result > 0) {
      position += result;
    }

    return result;
  }

  @Override
  public void reset() {
    throw new UnsupportedOperationException();
  }

  /**
   * Skips the specified number of bytes of the wrapped stream and advances the position.
   *
   * @see InputStream#skip(long)
   */
  @Override
  public long skip(long byteCount) throws IOException {
    // position advances only by what the wrapped stream actually skipped.
    long skipped = super.skip(byteCount);
    if (skipped > 0) {
      position += skipped;
    }
    return skipped;
  }
}
