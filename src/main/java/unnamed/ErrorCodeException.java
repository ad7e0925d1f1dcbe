/*
 * IOException that carries an integer error code. hasErrorCode searches a cause chain for one
 * specific code.
 */
package unnamed;

import java.io.IOException;

/** Generic IOException. Has an errorCode field that stores a custom error code for the error. */
@Deprecated
public class ErrorCodeException extends IOException {

  /**
   * Set by every constructor, whether or not a message or cause is given.
   */
  public final int errorCode;

  public ErrorCodeException(int errorCode) {
    this.errorCode = errorCode;
  }

  public ErrorCodeException(String message, int errorCode) {
    super(message);
    this.errorCode = errorCode;
  }

  public ErrorCodeException(String message, Throwable cause, int errorCode) {
    super(message, cause);
    this.errorCode = errorCode;
  }

  public ErrorCodeException(Throwable cause, int errorCode) {
    super(cause);
    this.errorCode = errorCode;
  }

  /**
   * Walks e and its causes until getCause returns null. It returns true only if some link is an
   * ErrorCodeException with code 2008.
   */
  public static boolean hasErrorCode(IOException e) {
    Throwable item = e;
    while (item != null) {
      if (item instanceof ErrorCodeException) {
        if (((ErrorCodeException) item).errorCode == 2008) {
          return true;
        }
      }
      item = item.getCause();
    }
    return false;
  }
}
