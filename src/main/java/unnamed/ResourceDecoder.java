package unnamed;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {

  /** Returns true if this decoder can decode the given source. */
  boolean handles(T source, DecodeOptions decodeOptions) throws IOException;

  /** Decodes the given source at the given size. */
  CacheValue<Z> decode(
      T source, int width, int height, DecodeOptions decodeOptions)
      throws IOException;
}
