package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class Logger3 {
    private static final int MAX_TAG_LENGTH = 20;
    /**
     * Created lazily in getInstance; all reads and writes go through synchronized static methods.
     */
    private static Logger3 instance;

    /**
     * Returns the singleton {@link Logger3} instance.
     *
     * @return A {@link Logger3} instance.
     */
    public static synchronized Logger3 getInstance() {
        if (Logger3.instance == null) {
            // The default logger is created at DEBUG level, so verbose messages are dropped until
            // another instance is set.
            Logger3.instance = new AndroidLogger(Log.DEBUG);
        }
        return Logger3.instance;
    }

    /**
     * Sets the singleton {@link Logger3} instance to another {@link Logger3} instance.
     *
     * @param logger The {@link Logger3} instance to replace the current singleton instance with
     */
    public static synchronized void setInstance(@NonNull Logger3 logger) {
        // Replaces the logger for every later getInstance call; references obtained earlier keep
        // the old instance.
        Logger3.instance = logger;
    }

    /**
     * Formats a given tag as {@code "WM-" + tag.substring(0, MAX_TAG_LENGTH)}.
     *
     * @param tag The tag to format
     * @return The formatted tag
     */
    @NonNull
    public static String formatTag(@NonNull String tag) {
        // Tags have a max length of 20 characters
        int tagLength = tag.length();
        // Capacity 23 is the 3-character prefix plus at most MAX_TAG_LENGTH characters.
        StringBuilder stringBuilder = new StringBuilder(23);
        stringBuilder.append("WM-");
        // Tags of 20 characters or more are cut to 20. For example, a 25-character tag gives "WM-"
        // plus its first 20 characters, 23 in total.
        if (tagLength >= Logger3.MAX_TAG_LENGTH) {
            stringBuilder.append(tag.substring(0, Logger3.MAX_TAG_LENGTH));
        } else {
            stringBuilder.append(tag);
        }
        return stringBuilder.toString();
    }

    /**
     * The level is ignored here; subclasses have to store and apply it themselves.
     */
    public Logger3(int loggingLevel) {
    }

    /**
     * Will log at verbose level.
     *
     * @param tag The tag of the logger
     * @param message The message to send to the logger
     * @param throwables The throwables to send to the logger
     */
    public abstract void verbose(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables);

    /**
     * Will log at debug level.
     *
     * @param tag The tag of the logger
     * @param message The message to send to the logger
     * @param throwables The throwables to send to the logger
     */
    public abstract void debug(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables);

    /**
     * Will log at info level.
     *
     * @param tag The tag of the logger
     * @param message The message to send to the logger
     * @param throwables The throwables to send to the logger
     */
    public abstract void info(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables);

    /**
     * Will log at warning level.
     *
     * @param tag The tag of the logger
     * @param message The message to send to the logger
     * @param throwables The throwables to send to the logger
     */
    public abstract void warning(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables);

    /**
     * Will log at error level.
     *
     * @param tag The tag of the logger
     * @param message The message to send to the logger
     * @param throwables The throwables to send to the logger
     */
    public abstract void error(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables);

    /**
     * A default {@link Logger3} implementation that redirects all logs to {@link Log}.
     */
    public static class AndroidLogger extends Logger3 {
        /**
         * A message is logged only when level is at or below its Log priority. A level of Log.WARN
         * keeps warnings and errors only.
         */
        private int level;

        public AndroidLogger(int loggingLevel) {
            super(loggingLevel);
            this.level = loggingLevel;
        }

        @Override
        public void verbose(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.VERBOSE) {
                // Only the first throwable is passed on; any others are dropped. A null or empty
                // array logs the message alone.
                if (throwables != null && throwables.length >= 1) {
                    Log.v(tag, message, throwables[0]);
                } else {
                    Log.v(tag, message);
                }
            }
        }

        @Override
        public void debug(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.DEBUG) {
                if (throwables != null && throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        @Override
        public void info(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.INFO) {
                if (throwables != null && throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public void warning(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.WARN) {
                if (throwables != null && throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }

        @Override
        public void error(@NonNull String tag, @NonNull String message, @Nullable Throwable... throwables) {
            if (level <= Log.ERROR) {
                if (throwables != null && throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }
    }
}
