/*
 * Static helpers for binary search over the sorted prefix of int and long arrays, for equality
 * that accepts null, and for array sizing that rounds a byte count up to a power of two minus 12.
 */
package unnamed;

class ArrayUtils2 {
    static final Object[] EMPTY_OBJECTS = new Object[0];
    static final int[] EMPTY_INTS = new int[0];
    static final long[] EMPTY_LONGS = new long[0];

    /**
     * Searches only value[0..count-1], which must be in ascending order, and returns the index of
     * a match or else ~insertion point. For {1,3,5} with count 3 and element 4, mid 1 moves lo to
     * 2 and mid 2 moves hi to 1, so it returns ~2 = -3.
     */
    static int binarySearchInts(int[] value, int count, int element) {
        int lo = 0;
        int hi = count - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            int midVal = value[mid];
            if (midVal < element) {
                lo = mid + 1;
            } else if (midVal <= element) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    static int binarySearchLongs(long[] value, int count, long element) {
        int lo = 0;
        int hi = count - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = value[mid];
            if (midVal < element) {
                lo = mid + 1;
            } else if (midVal <= element) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }

    /**
     * Two nulls are equal through ==, and a null a with a non-null b is not equal.
     */
    public static boolean objectEquals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /**
     * Returns the first 2^i - 12, for i from 4 to 31, that is not below need. For example, 20
     * gives 20 and 21 gives 64 - 12 = 52. A need above every step comes back unchanged.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++) {
            if (need <= (1 << i) - 12) {
                return (1 << i) - 12;
            }
        }
        return need;
    }

    public static int idealIntArraySize(int need) {
        // For example, 6 ints is 24 bytes, which rounds up to 52 bytes, so the result is 13 ints.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealLongArraySize(int need) {
        return idealByteArraySize(need * 8) / 8;
    }
}
