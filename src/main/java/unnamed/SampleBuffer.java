package unnamed;

import java.nio.ByteBuffer;

@Deprecated
public class SampleBuffer extends RecyclableBuffer {
  public int size;
  public ByteBuffer[] dataBuffers;
  public int[] bufferSizes;
  public int index;
  public int limit;
  private RecyclableBuffer.BufferRecycler<SampleBuffer> owner;

  public SampleBuffer(RecyclableBuffer.BufferRecycler<SampleBuffer> owner) {
    this.owner = owner;
  }

  @Override
  public void recycle() {
    owner.recycle(this);
  }
}
