package unnamed;

public final class BooleanArrayUtils
{
    public static int compareBooleans(final boolean first, final boolean second) {
        if (first == second) {
            return 0;
        }
        int result;
        if (first) {
            result = 1;
        }
        else {
            result = -1;
        }
        return result;
    }
    
    public static boolean containsBoolean(final boolean[] values, final boolean value) {
        for (int length = values.length, i = 0; i < length; ++i) {
            if (values[i] == value) {
                return true;
            }
        }
        return false;
    }
}
