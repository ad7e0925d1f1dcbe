package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A data fetcher that retrieves data from a given {@link ByteBuffer}.
 */
public class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    private final ByteBuffer buffer;

    public ByteBufferFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    /**
     * Factory for producing {@link ByteBufferFetcher}s from {@link ByteBuffer}s.
     */
    public static class Factory implements DataRewinder.Factory<ByteBuffer> {

        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer model) {
            return new ByteBufferFetcher(model);
        }
    }
}
