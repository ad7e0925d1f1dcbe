package unnamed;

public final class Preconditions2 {
    public static int checkNonNegative(int num) {
        if (num >= 0) {
            return num;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T requireNonNull(T obj) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException();
    }

    public static <T> T requireNonNullWithMessage(T obj, Object message) {
        if (obj != null) {
            return obj;
        }
        throw new NullPointerException(String.valueOf(message));
    }
}
