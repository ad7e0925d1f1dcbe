/*
 * Writes messages to android.util.Log under one fixed tag, skipping any message whose priority is
 * below a threshold unless the platform has that tag enabled at that priority. Each one-argument
 * method passes a null throwable to its two-argument form, which checks isLoggable with its Log
 * priority (2 verbose up to 6 error) before writing. DEFAULT is a shared instance that getInstance
 * returns.
 */
package unnamed;

import android.util.Log;

public class CrashlyticsLogger {
  static final CrashlyticsLogger DEFAULT = new CrashlyticsLogger("FirebaseCrashlytics");
  private final String tag;
  private int minLevel;

  public CrashlyticsLogger(String tag) {
      this.tag = tag;
      // A threshold of 4 is Log.INFO, so info, warn and error always pass, while debug and verbose
      // pass only when Log.isLoggable enables this tag.
      this.minLevel = 4;
  }

  private boolean isLoggable(int level) {
      boolean loggable;
      // Either test is enough: meeting the threshold, or the platform enabling the tag at this
      // level.
      if(this.minLevel <= level || Log.isLoggable(this.tag, level)) {
          loggable = true;
      } else {
          loggable = false;
      }

      return loggable;
  }

  public static CrashlyticsLogger getInstance() {
      return DEFAULT;
  }

  public void debug(String msg) {
      this.debug(msg, (Throwable)null);
  }

  public void debug(String msg, Throwable throwable) {
      if(this.isLoggable(3)) {
          Log.d(this.tag, msg, throwable);
      }

  }

  public void error(String msg) {
      this.error(msg, (Throwable)null);
  }

  public void error(String msg, Throwable throwable) {
      if(this.isLoggable(6)) {
          Log.e(this.tag, msg, throwable);
      }

  }

  public void info(String msg) {
      this.info(msg, (Throwable)null);
  }

  public void info(String msg, Throwable throwable) {
      if(this.isLoggable(4)) {
          Log.i(this.tag, msg, throwable);
      }

  }

  public void verbose(String msg) {
      this.verbose(msg, (Throwable)null);
  }

  public void verbose(String msg, Throwable throwable) {
      if(this.isLoggable(2)) {
          Log.v(this.tag, msg, throwable);
      }

  }

  public void warn(String msg) {
      this.warn(msg, (Throwable)null);
  }

  public void warn(String msg, Throwable throwable) {
      if(this.isLoggable(5)) {
          Log.w(this.tag, msg, throwable);
      }

  }
}
