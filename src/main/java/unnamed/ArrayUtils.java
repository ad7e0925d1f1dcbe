package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;

final class ArrayUtils {
    /**
     * Copies a range of the array into a new array of the same runtime type as newType.
     */
    @SuppressWarnings("unchecked")
    static <T> T[] copyOfRange(final Object[] original, int start, int end, T[] newType) {
        return Arrays.copyOfRange(original, start, end, (Class<? extends T[]>) newType.getClass());
    }

    /**
     * Creates a new array with the same component type as the given array.
     */
    @SuppressWarnings("unchecked")
    static <T> T[] newArray(T[] array, int length) {
        return (T[]) Array.newInstance(array.getClass().getComponentType(), length);
    }

}
