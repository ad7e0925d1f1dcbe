package unnamed;

import java.nio.ByteBuffer;

@Deprecated
final class Mp3TimestampTracker {
  private long baseTimeUs;
  private long totalFrameSize;

  private boolean invalid;

  private long getTimeUs(long sampleRate) {
    long timestamp = baseTimeUs + Math.max(0, totalFrameSize - 529) * 1000000L / sampleRate;
    return timestamp;
  }

  public long getTimestamp(Format format) {
    return getTimeUs(format.sampleRate);
  }

  public void reset() {
    baseTimeUs = 0;
    totalFrameSize = 0;
    invalid = false;
  }

  public long adjustTimestamp(Format format, DecoderBuffer buffer) {
    if (totalFrameSize == 0) {
      baseTimeUs = buffer.timeUs;
    }
    if (invalid) {
      // the header was already found invalid; pass the buffer's timestamp through
      return buffer.timeUs;
    }
    ByteBuffer wrapped = BufferUtil.wrap(buffer.data);
    int header = 0;
    for (int i = 0; i < 4; i++) {
      header <<= 8;
      header |= (wrapped.get(i) & 0xFF);
    }
    int frameSize = AudioHeader.getFrameSize(header);

    if (frameSize == -1) {
      invalid = true;
      totalFrameSize = 0;
      baseTimeUs = buffer.timeUs;
      AppLogger.warn("C2Mp3TimestampTracker","MPEG audio header is invalid.");
      return buffer.timeUs;
    }

    long timeUs = getTimeUs(format.sampleRate);
    totalFrameSize += frameSize;

    return timeUs;
  }
}
