package unnamed;

import java.io.EOFException;
import java.io.IOException;

/** Extractor related utility methods. */
@Deprecated
public final class ExtractorUtil {

  /**
   * If {@code condition} is {@code false}, throws {@link ContainerFormatException} with {@code
   * message}.
   */
  public static void checkState(boolean condition, String message)
      throws ContainerFormatException {
    if (!condition) {
      throw ContainerFormatException.create(message, null);
    }
  }

  /**
   * Calls {@code input.readFullyAllowingEnd(target, offset, length, allowEndOfInput)}.
   *
   * <p>{@link #tryReadFully(ExtractorInput, byte[], int, int, boolean)} catches an
   * {@link EOFException} and returns {@code false} if {@code allowEndOfInput} is {@code true},
   * rethrowing it otherwise.
   *
   * @see ExtractorInput#readFullyAllowingEnd(byte[], int, int, boolean)
   */
  public static boolean tryReadFully(
      ExtractorInput input,
      byte[] target,
      int offset,
      int length,
      boolean allowEndOfInput)
      throws IOException {
    try {
      return input.readFullyAllowingEnd(target, offset, length, allowEndOfInput);
    } catch (EOFException e) {
      if (!allowEndOfInput) {
        throw e;
      }
      return false;
    }
  }

  /**
   * Reads up to {@code length} bytes with repeated {@code input.read(target, offset, length)}
   * calls, stopping early at the end of the input.
   *
   * <p>{@link #readUpTo(ExtractorInput, byte[], int, int)} returns the number of read bytes.
   *
   * @see ExtractorInput#read(byte[], int, int)
   */
  public static int readUpTo(
      ExtractorInput input,
      byte[] target,
      int offset,
      int length)
      throws IOException {
    int totalRead = 0;
    while (totalRead < length) {
      int bytesRead = input.read(target, offset + totalRead, length - totalRead);
      if (bytesRead == -1) {
        break;
      }
      totalRead += bytesRead;
    }
    return totalRead;
  }

  /**
   * Equivalent to {@link ExtractorInput#readFully(byte[], int, int)
   * input.readFully(target, offset, length)}. The only difference is that when
   * the end of the input is reached before the read is satisfied, this method
   * returns {@code false} instead of throwing {@link EOFException}.
   *
   * @return Whether the read was satisfied. {@code false} if the end of the
   *     input was reached before {@code length} bytes were read.
   */
  public static boolean readFullyQuietly(
      ExtractorInput input,
      byte[] target,
      int offset,
      int length)
      throws IOException {
    try {
      input.readFully(target, offset, length);
    } catch (EOFException e) {
      return false;
    }
    return true;
  }

  /**
   * Equivalent to {@link ExtractorInput#skipFully(int) input.skipFully(length)}. The
   * only difference is that when the end of the input is reached before the
   * read is satisfied, this method returns {@code false} instead of throwing
   * {@link EOFException}.
   *
   * @return Whether {@code length} bytes were skipped. {@code false} if the end
   *     of the input was reached before the read was satisfied.
   */
  public static boolean skipFullyQuietly(ExtractorInput input, int length) throws IOException {
    try {
      input.skipFully(length);
    } catch (EOFException e) {
      return false;
    }
    return true;
  }
}
