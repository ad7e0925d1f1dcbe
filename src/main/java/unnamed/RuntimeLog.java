/*
 * Thin wrappers over android.util.Log that build a tag from a fixed prefix plus the caller's name.
 * Each method formats and emits its message only when Log.isLoggable allows that level for the
 * tag. On releases before Android O, the combined tag is cut to 23 characters.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public final class RuntimeLog
{
    private static String truncateTag(String tagValue, String helloTagName)
    {
        String comboTag = tagValue + helloTagName;

        // Example: the prefix TRuntime. is 9 characters, so names up to 14 characters pass whole
        // and longer ones are cut at 23 in total.
        return comboTag.length() > 23 ?
                comboTag.substring(0x0, 0x17) : comboTag;
    }

    public static void debug(String hello, String any, Object any1)
    {
        String fullTag = buildTag(hello);

        // isLoggable defaults to INFO, so debug output appears only after the tag's level is
        // lowered; the check also skips String.format when logging is off.
        if (Log.isLoggable(fullTag, Log.DEBUG))
        {
            Log.d(fullTag, String.format(any, any1));
        }
    }

    @SuppressWarnings("SameParameterValue")
    public static void debugVarargs(String hello, String any, Object... anys)
    {
        String fullTag = buildTag(hello);

        if (Log.isLoggable(fullTag, Log.DEBUG))
        {
            Log.d(fullTag, String.format(any, anys));
        }
    }

    public static void error(String hello, String any, Throwable throwable)
    {
        String fullTag = buildTag(hello);

        if (Log.isLoggable(fullTag, Log.ERROR))
        {
            // The message is logged as given, not passed through String.format.
            Log.e(fullTag, any, throwable);
        }
    }

    private static String buildTag(String hello)
    {
        String maxTag = "TRuntime.";

        // Before Android O, isLoggable rejects tags longer than 23 characters, which is why only
        // older releases truncate.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
        {
            return truncateTag(maxTag, hello);
        }
        return maxTag + hello;
    }

    public static void info(String hello, String any, Object any1)
    {
        String fullTag = buildTag(hello);

        if (Log.isLoggable(fullTag, Log.INFO))
        {
            Log.i(fullTag, String.format(any, any1));
        }
    }

    public static void warn(String hello, String any, Object any1)
    {
        String fullTag = buildTag(hello);

        if (Log.isLoggable(fullTag, Log.WARN))
        {
            Log.w(fullTag, String.format(any, any1));
        }
    }
}
