package unnamed;

import java.nio.ByteBuffer;

@Deprecated
public abstract class SimpleSubtitleDecoder
    extends SimpleDecoder<OffsetBuffer, SubtitleOutputBuffer, SubtitleDecoderException>
    implements SubtitleDecoder {

  private final String decoderName;

  /**
   * @param decoderName The decoder's name.
   */
  protected SimpleSubtitleDecoder(String decoderName) {
    // Pools two input buffers and two output buffers.
    super(new OffsetBuffer[2], new SubtitleOutputBuffer[2]);
    this.decoderName = decoderName;
    // Input buffers start at 1024 bytes.
    setInitialInputBufferSize(1024);
  }

  @Override
  public void setPositionUs(long positionUs) {
    // Do nothing
  }

  @Override
  protected final OffsetBuffer createInputBuffer() {
    return new OffsetBuffer();
  }

  @Override
  protected final SubtitleOutputBuffer createOutputBuffer() {
    return new SubtitleOutputBuffer() {
      @Override
      public void release() {
        // Releasing returns the buffer to this decoder's pool, so it must not be used afterwards.
        SimpleSubtitleDecoder.this.releaseOutputBuffer(this);
      }
    };
  }

  @Override
  protected final SubtitleDecoderException createUnexpectedDecodeException(Throwable error) {
    return new SubtitleDecoderException("Unexpected decode error", error);
  }

  @Override
  protected final SubtitleDecoderException decode(OffsetBuffer inputBuffer,
                                                  SubtitleOutputBuffer outputBuffer, boolean reset) {
    try {
      ByteBuffer inputData = BufferUtil.checkNotNull(inputBuffer.data);
      // Passes the backing array and the limit. The buffer must be array-backed or array() throws,
      // and the bytes are taken from array index 0.
      Subtitle subtitle = decode(inputData.array(), inputData.limit(), reset);
      outputBuffer.setContent(inputBuffer.timeUs, subtitle, inputBuffer.offset);
      outputBuffer.clearFlag(Integer.MIN_VALUE);
      // Returning null signals success. A decode error is returned to the caller, not thrown.
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }

  /**
   * Decodes a subtitle.
   *
   * @param data The input data.
   * @param size The size of the input data.
   * @param reset Whether the decoder should be reset before decoding.
   * @return The decoded subtitle.
   * @throws SubtitleDecoderException If the data could not be decoded.
   */
  protected abstract Subtitle decode(byte[] data, int size, boolean reset)
      throws SubtitleDecoderException;
}
