package unnamed;

/** A {@link DecoderBuffer} that stores an offset. */
@Deprecated
public class OffsetBuffer extends DecoderBuffer {

  /** The stored offset. */
  public long offset;

  public OffsetBuffer() {
    super(1);
  }
}
