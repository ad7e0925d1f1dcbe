package unnamed;

/**
 * The code's string hider. It decodes nothing: every call returns its first argument, so the
 * hidden keys, extras and texts are "" at run time.
 */
public class StringDecoder {

    public static String decode(String text, String key) {
        return text;
    }

    public static String a(String text, String key) {
        return decode(text, key);
    }
}
