package unnamed;

@Deprecated
public final class TsPacketUtil {

  /** Byte that starts every transport stream packet. */
  private static final int TS_SYNC_BYTE = 71;
  /** Length of one transport stream packet in bytes. */
  private static final int TS_PACKET_SIZE = 188;
  /** Returned when no program clock reference can be read. */
  private static final long TIME_UNSET = -9223372036854775807L;

  /**
   * Returns the position of the first sync byte at or after {@code startIndex} in {@code data} but
   * less than {@code limitIndex}, or {@code limitIndex} if no sync byte is found.
   */
  public static int findSyncByte(byte[] data, int startIndex, int limitIndex) {
    int index = startIndex;
    while (index < limitIndex && data[index] != TS_SYNC_BYTE) {
      index++;
    }
    return index;
  }

  /**
   * Returns whether there is a sync pattern at {@code position} in {@code data} with lower and upper
   * bound of {@code startIndex} (inclusive) and {@code limitIndex} (exclusive).
   */
  public static boolean hasSyncPattern(
      byte[] data, int startIndex, int limitIndex, int position) {
    int syncCount = 0;
    for (int i = -4; i <= 4; i++) {
      int index = position + i * TS_PACKET_SIZE;
      if (index < startIndex || index >= limitIndex || data[index] != TS_SYNC_BYTE) {
        syncCount = 0;
      } else if (++syncCount == 5) {
        return true;
      }
    }
    return false;
  }

  /**
   * Reads the value of the program clock reference from the transport stream packet starting at
   * {@code position}.
   */
  public static long readPcr(ByteReader reader, int position, int pcrPid) {
    reader.setPosition(position);
    if (reader.bytesLeft() < 5) {
      return TIME_UNSET;
    }

    int header = reader.readInt();
    if ((0x00800000 & header) != 0) {
      return TIME_UNSET;
    }
    int transportPid = (0x001FFF00 & header) >> 8;
    if (transportPid != pcrPid) {
      return TIME_UNSET;
    }
    boolean adaptationFieldExists = (header & 0x00000020) != 0;
    if (!adaptationFieldExists) {
      return TIME_UNSET;
    }
    int adaptationFieldLength = reader.readUnsignedByte();
    if (adaptationFieldLength >= 7 && reader.bytesLeft() >= 7) {
      int flags = reader.readUnsignedByte();
      boolean pcrFlagSet = (flags & 0x10) == 0x10;
      if (pcrFlagSet) {
        byte[] pcrBytes = new byte[6];
        reader.readBytes(pcrBytes, 0, pcrBytes.length);
        return parsePcr(pcrBytes);
      }
    }
    return TIME_UNSET;
  }

  private static long parsePcr(byte[] pcrBytes) {
    return ((pcrBytes[0] & 0xFFL) << 25)
        | ((pcrBytes[1] & 0xFFL) << 17)
        | ((pcrBytes[2] & 0xFFL) << 9)
        | ((pcrBytes[3] & 0xFFL) << 1)
        | ((pcrBytes[4] & 0xFFL) >> 7);
  }
}
