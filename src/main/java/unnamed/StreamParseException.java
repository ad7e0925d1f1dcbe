package unnamed;

import java.io.IOException;

public final class StreamParseException extends IOException {
  public StreamParseException(String message) {
    super(message);
  }
}
