/*
 * Static facade over string helpers. Each method passes its arguments unchanged to StringsCore,
 * StringMatcher, StringNormalizer, LongParser, AppendUtil or StringsBase and returns that result.
 * No state is kept, so calls need no particular order.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class StringFunctionsKt extends StringsBase {
    /**
     * The trailing flags and obj parameters are forwarded as-is, with no defaults applied here.
     * Callers must supply every argument the target expects.
     */
    public static int indexOf(CharSequence charSequence, String str, int startIndex, boolean ignoreCase, int flags, Object obj) {
        return StringsCore.indexOf(charSequence, str, startIndex, ignoreCase, flags, obj);
    }


    public static String substringBefore(String receiver, int limit, char c) {
        return StringsCore.substringBefore(receiver, limit, c);
    }

    /**
     * Returns a raw List whose element type comes from StringsCore.split, so callers must cast the
     * elements.
     */
    public static List split(CharSequence charSequence, String[] delimiters, boolean ignoreCase, int i, int flags, Object obj) {
        return StringsCore.split(charSequence, delimiters, ignoreCase, i, flags, obj);
    }

    public static String replaceChar(String str, char c, String replacement, int startIndex, Object obj) {
        return StringsCore.replaceChar(str, c, replacement, startIndex, obj);
    }

    public static String replaceString(String str, String target, String replacement, int startIndex, Object obj) {
        return StringsCore.replaceString(str, target, replacement, startIndex, obj);
    }

    /**
     * This is the only replace helper without startIndex and obj parameters.
     */
    public static String replaceCharPlain(String str, char c, String replacement) {
        return StringsCore.replaceCharPlain(str, c, replacement);
    }

    public static String replaceCharIgnoreCase(String str, char c, String replacement, int startIndex, Object obj) {
        return StringsCore.replaceCharIgnoreCase(str, c, replacement, startIndex, obj);
    }

    /**
     * Declares IOException, which propagates unchanged from AppendUtil.appendElement writing to
     * the Appendable.
     */
    public static void appendElement(Appendable sb, Object obj, ElementTransform elementTransform) throws IOException {
        AppendUtil.appendElement(sb, obj, elementTransform);
    }

    public static String replaceBeforeChar(String str, char c, String replacement, int startIndex, Object obj) {
        return StringsCore.replaceBeforeChar(str, c, replacement, startIndex, obj);
    }

    public static String replaceBeforeString(String str, String target, String replacement, int startIndex, Object obj) {
        return StringsCore.replaceBeforeString(str, target, replacement, startIndex, obj);
    }

    public static CharSequence trimEnds(CharSequence charSequence) {
        return StringsCore.trimEnds(charSequence);
    }

    public static String normalize(String receiver) {
        return StringNormalizer.normalize(receiver);
    }

    /**
     * The return type is a boxed Long, and unboxing a null result throws NullPointerException.
     */
    public static Long toLongOrNull(String receiver) {
        return LongParser.toLongOrNull(receiver);
    }

    /**
     * Calls the StringsBase helper by qualified name rather than going through StringsCore.
     */
    public static char lastChar(CharSequence charSequence) {
        return StringsBase.lastChar(charSequence);
    }

    /**
     * Forwards to StringMatcher, unlike the other replace methods, and takes an explicit
     * ignoreCase flag.
     */
    public static String replaceIgnoreCase(String str, String target, String replacement, boolean ignoreCase, int startIndex, Object obj) {
        return StringMatcher.replaceIgnoreCase(str, target, replacement, ignoreCase, startIndex, obj);
    }

    public static boolean startsWithIgnoreCase(String str, String prefix, boolean ignoreCase, int startIndex, Object obj) {
        return StringMatcher.startsWithIgnoreCase(str, prefix, ignoreCase, startIndex, obj);
    }

    public static boolean regionMatches(CharSequence charSequence, CharSequence other, boolean ignoreCase, int i, Object obj) {
        return StringsCore.regionMatches(charSequence, other, ignoreCase, i, obj);
    }
}
