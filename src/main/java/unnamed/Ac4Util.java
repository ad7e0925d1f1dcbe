/*
 * Reads and writes the headers of AC-4 sync frames. writeSyncHeader emits a seven-byte header that
 * carries a 24-bit frame size, and parseFormat builds a stereo audio/ac4 Format from a single flag
 * bit. parseSyncInfo reads the bit fields in stream order into a SyncInfo. getFrameSize repeats
 * its size arithmetic on raw bytes, and parseFrameSize peeks at a ByteBuffer without moving it.
 */
package unnamed;

import java.nio.ByteBuffer;

@Deprecated
public final class Ac4Util {

  /**
   * Immutable result of parseSyncInfo. channelCount is always 2, and frameSize already includes
   * the header bytes.
   */
  public static final class SyncInfo {

    public final int bitstreamVersion;

    public final int channelCount;

    public final int sampleRate;

    public final int frameSize;

    public final int sampleCount;

    private SyncInfo(int bitstreamVersion, int channelCount, int sampleRate, int frameSize, int sampleCount) {
      this.bitstreamVersion = bitstreamVersion;
      this.channelCount = channelCount;
      this.sampleRate = sampleRate;
      this.frameSize = frameSize;
      this.sampleCount = sampleCount;
    }
  }

  /**
   * Indexed by the 4-bit fsIndex read in parseSyncInfo. It has 14 entries, so indexes 14 and 15
   * have no entry.
   */
  private static final int[] sampleRateTable =
      new int[] {2002, 2000, 1920, 1601, 1600, 1001, 1000, 960, 800, 800, 480, 400, 400, 2048};

  /**
   * Resets data to seven bytes and fills in a header whose 0xFFFF size field selects the 24-bit
   * form, so frameSize must fit in 24 bits.
   */
  public static void writeSyncHeader(int frameSize, ParsableByteArray data) {
    data.reset(7);
    byte[] header = data.getData();
    header[0] = (byte) 0xAC;
    header[1] = 0x40;
    header[2] = (byte) 0xFF;
    header[3] = (byte) 0xFF;
    header[4] = (byte) ((frameSize >> 16) & 0xFF);
    header[5] = (byte) ((frameSize >> 8) & 0xFF);
    header[6] = (byte) (frameSize & 0xFF);
  }

  public static Format parseFormat(
      ParsableByteArray data, String trackId, String language, DrmInitData drmInitData) {
    // bypass header
    data.skipBytes(1);
    // Bit 5 of the second byte selects the rate: 0x20 set gives 48000, clear gives 44100.
    int channelMode = (data.readUnsignedByte() & 0x20) >> 5;
    int sampleRate = (channelMode == 1) ? 48000 : 44100;
    return new Format.Builder()
        .setId(trackId)
        .setSampleMimeType("audio/ac4")
        .setChannelCount(2)
        .setSampleRate(sampleRate)
        .setDrmInitData(drmInitData)
        .setLanguage(language)
        .build();
  }

  /**
   * Needs at least 16 remaining bytes, since ByteBuffer.get throws BufferUnderflowException
   * otherwise. The value returned is SyncInfo.sampleCount.
   */
  public static int parseFrameSize(ByteBuffer buffer) {
    byte[] data = new byte[16];
    {
      // Saves and restores the position so that the caller's buffer is left unconsumed.
      int position = buffer.position();
      buffer.get(data);
      buffer.position(position);
    }
    return parseSyncInfo(new ParsableBitArray(data)).sampleCount;
  }

  /**
   * Fields must be read in exactly this order, because each readBits call advances the shared bit
   * position.
   */
  public static SyncInfo parseSyncInfo(ParsableBitArray data) {
    int frameSize;

    int syncWord = data.readBits(16);
    int headerSize;

    int sampleRate;
    int sampleCount = 0;

    headerSize = 4;
    frameSize = data.readBits(16);
    // frame_size
    if (frameSize == 0xFFFF) {
      // 0xFFFF in the 16-bit field means the real size follows in 24 bits, and the header grows
      // from 4 to 7 bytes.
      frameSize = data.readBits(24);
      headerSize = 7;
    }
    // Example: a field of 0x0100 gives 256 + 4 = 260, or 262 when the sync word is 0xAC41.
    frameSize += headerSize;
    if (syncWord == 0xAC41) {
      frameSize += 2;
    }

    int bitstreamVersion = data.readBits(2);
    if (bitstreamVersion == 3) {
      // A value of 3 is extended with variable-length bits, so versions above 3 are possible.
      bitstreamVersion += readVariableBits(data, 2);
    }

    int samplesPerFrame = data.readBits(10);

    // The optional flags change how many bits come before the rate flag, so skipping them keeps
    // the later reads aligned.
    if (data.readBit()) {
      if (data.readBits(3) > 0) {
        // b_auxdata is true and the auxdata is present
        data.skipBits(2); // skip substream_index
      }
    }

    sampleRate = data.readBit() ? 48000 : 44100;
    int fsIndex = data.readBits(4);

    // At 44100 only fsIndex 13 has a count, and every other index falls to the zero branch.
    if (sampleRate == 44100 && fsIndex == 13) {
      sampleRate = 44100;
      sampleCount = sampleRateTable[fsIndex];
    } else if (sampleRate == 48000 && fsIndex < sampleRateTable.length) {
      sampleRate = 48000;
      sampleCount = sampleRateTable[fsIndex];
      // Adds one to some table entries depending on samplesPerFrame modulo 5. For example,
      // samplesPerFrame 6 with fsIndex 3 gives entry 3 plus one.
      switch (samplesPerFrame % 5) {
        case 1:
          if (fsIndex == 3 || fsIndex == 8) {
            sampleCount += 1;
          }
          break;
        case 2:
          if (fsIndex == 8 || fsIndex == 11) {
            sampleCount += 1;
          }
          break;
        case 3:
          if (fsIndex == 3 || fsIndex == 8) {
            sampleCount += 1;
          }
          break;
        case 4:
          if (fsIndex == 3 || fsIndex == 8 || fsIndex == 11) {
            sampleCount += 1;
          }
          break;
        default:
          break;
      }
    } else {
      // Covers 44100 with any index other than 13, and 48000 with index 14 or 15.
      sampleCount = 0;
    }

    return new SyncInfo(bitstreamVersion, 2, sampleRate, frameSize, sampleCount);
  }

  public static int getFrameSize(byte[] data, int syncword) {
    // Returns -1 when the bytes are too few to hold the extended 24-bit size.
    if (data.length < 7) {
      return -1;
    }

    int frameSize;
    int headerSize = 4;
    frameSize = (data[2] & 0xFF) << 8 | (data[3] & 0xFF); // frame_size
    // Example: bytes 2 and 3 are 0xFF, and bytes 4 to 6 are 0x00 0x10 0x00, giving 4096 + 7 =
    // 4103.
    if (frameSize == 0xFFFF) {
      frameSize = (data[4] & 0xFF) << 16 | (data[5] & 0xFF) << 8 | (data[6] & 0xFF);
      headerSize = 7;
    }
    frameSize += headerSize;
    if (syncword == 0xAC41) {
      frameSize += 2;
    }
    return frameSize;
  }

  /**
   * Adds n_bits-bit groups, each followed by a continuation bit. Before the next group it adds one
   * and shifts. With n_bits 2, the groups 2 and 1 give ((2 + 1) << 2) + 1 = 13.
   */
  private static int readVariableBits(ParsableBitArray data, int n_bits) {
    int value = 0;

    while (true) {
      value += data.readBits(n_bits);
      if (!data.readBit()) {
        return value;
      }
      value++;
      value <<= n_bits;
    }
  }
}
