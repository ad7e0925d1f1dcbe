package unnamed;

import android.util.Log;

import java.util.Locale;

public class TaggedLogger {
    private final String tag;
    private final String prefix;
    private final int logLevel;
    private final TagFormatter tagHelper;

    public TaggedLogger(String tag, String... prefix) {
        int len = prefix.length;
        String longTag;
        if (len == 0) {
            longTag = "";
        } else {
            StringBuilder tagBuilder = new StringBuilder();
            tagBuilder.append('[');
            for (int i = 0; i < len; i++) {
                String info = prefix[i];
                if (tagBuilder.length() > 1) {
                    tagBuilder.append(",");
                }
                tagBuilder.append(info);
            }
            tagBuilder.append("] ");
            longTag = tagBuilder.toString();
        }
        this.prefix = longTag;
        this.tag = tag;
        tagHelper = new TagFormatter(tag);
        // lowest level from VERBOSE (2) to ASSERT (7) that is loggable for the tag
        int level = 2;
        while (true) {
            if (level > 7) {
                break;
            }
            if (Log.isLoggable(this.tag, level)) {
                break;
            }

            level++;
        }
        this.logLevel = level;
    }

    public void debug(String format, Object... args) {
        if (isLoggable(3)) {
            Log.d(tag, formatMessage(format, args));
        }
    }

    public void error(String format, Object... args) {
        Log.e(tag, formatMessage(format, args));
    }

    protected String formatMessage(String format, Object... args) {
        if (args != null && args.length > 0) {
            format = String.format(Locale.US, format, args);
        }
        return prefix.concat(format);
    }

    public boolean isLoggable(int level) {
        return logLevel <= level;
    }
}
