package unnamed;

import java.nio.ByteBuffer;

/**
 * A buffer that concatenates multiple buffers.
 */
@Deprecated
final class BufferBatch extends DecoderBuffer {
  private long lastTimeUs;
  private int count;
  private int maxCount = 32;

  public BufferBatch() {
    super(2);
  }

  private boolean canAppend(DecoderBuffer buffer) {
    if (!hasData()) {
      return true;
    } else if (count >= maxCount) {
      return false;
    } else if (buffer.isDecodeOnly() != isDecodeOnly()) {
      return false;
    } else if (buffer.data != null
        && data != null
            && data.position() + buffer.data.remaining() > 3072000) {
      return false;
    }
    return true;
  }

  /**
   * Append a buffer.
   *
   * @param buffer The buffer.
   * @return Whether the buffer was appended.
   */
  public boolean append(DecoderBuffer buffer) {
    BufferUtil.checkArgument(!buffer.isEncrypted());
    BufferUtil.checkArgument(!buffer.hasSupplementalData());
    BufferUtil.checkArgument(!buffer.isEndOfStream());
    if (!canAppend(buffer)) {
      return false;
    }
    if (count++ == 0) {
      timeUs = buffer.timeUs;
      if (buffer.isKeyFrame()) {
        setFlags(1);
      }
    }
    if (buffer.isDecodeOnly()) {
      setFlags(Integer.MIN_VALUE);
    }
    ByteBuffer data = buffer.data;
    if (data != null) {
      ensureSpaceForWrite(data.remaining());
      this.data.put(data);
    }
    this.lastTimeUs = buffer.timeUs;
    return true;
  }

  public long getTimestampUs() {
    return timeUs;
  }

  public long getLastTimeUs() {
    return lastTimeUs;
  }

  public int getCount() {
    return count;
  }

  public boolean hasData() {
    return count > 0;
  }

  public void setMaxCount(int maxCount) {
    BufferUtil.checkArgument(maxCount > 0);
    this.maxCount = maxCount;
  }

  @Override
  public void clear() {
    super.clear();
    count = 0;
  }
}
