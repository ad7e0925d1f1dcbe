/*
 * Writes at info level under a fixed default tag, or hands out a TagLogger bound to one tag that
 * writes at info or debug level. The four factory methods behave the same, and each returns a new
 * logger.
 */
package unnamed;

import android.util.Log;

/** The app's log: plain lines, or lines under a tag. */
public final class AppLog {

    private static final String DEFAULT_TAG = "AppLog";

    /** Writes lines under one tag. */
    public static final class TagLogger {
        private final String tag;

        TagLogger(String tag) {
            // A null or empty tag falls back to the default tag, so no line is written without a
            // tag.
            this.tag = tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
        }

        public void log(String message) {
            Log.i(tag, message);
        }

        public void debug(String message) {
            Log.d(tag, message);
        }
    }

    private AppLog() {
    }

    public static void log(String message) {
        Log.i(DEFAULT_TAG, message);
    }

    public static TagLogger tag(String tag) {
        return new TagLogger(tag);
    }

    public static TagLogger withTag(String tag) {
        return new TagLogger(tag);
    }

    public static TagLogger forTag(String tag) {
        return new TagLogger(tag);
    }

    public static TagLogger getLogger(String tag) {
        return new TagLogger(tag);
    }
}
