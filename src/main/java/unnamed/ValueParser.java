package unnamed;

import java.io.IOException;

interface ValueParser<V> {
  /**
   * Parses a value from the given {@code reader}.
   */
  V parse(Source reader, float multiplier) throws IOException;
}
