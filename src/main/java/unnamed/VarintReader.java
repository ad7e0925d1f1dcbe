package unnamed;

import java.io.IOException;

/**
 * Reads variable length integers (varints) whose first byte carries a length mask.
 */
@Deprecated
final class VarintReader {
    /**
     * Index i holds the marker bit for a varint of i + 1 bytes.
     */
    private static final long[] LENGTH_MASKS = {0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L};

    private final byte[] scratch;

    private int state;
    private int varintLength;

    /**
     * Creates a reader for variable length integers
     */
    public VarintReader() {
        scratch = new byte[8];
    }

    /**
     * Big-endian; with removeLengthMask, length must be 1 to 8. Example: bytes 0x41 0x02, length
     * 2, mask removed: 0x41 & ~0x40 = 0x01, then (1 << 8) | 2 = 258.
     */
    public static long parseVarint(byte[] scratch, int length, boolean removeLengthMask) {
        long value = scratch[0] & 0xFF;
        if (removeLengthMask) {
            value &= ~LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }

    /**
     * Checks bits from 0x80 down; the first set bit gives the length. Returns -1 for a zero byte.
     */
    public static int findLengthMask(int first) {
        for (int i = 0; i < LENGTH_MASKS.length; i++) {
            if ((first & LENGTH_MASKS[i]) != 0){
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * Returns the length of the varint last read, or 0 after a reset.
     */
    public int getVarintLength() {
        return varintLength;
    }

    /**
     * Reads the next variable length integer.
     *
     * @param input The input from which to read.
     * @param allowEndOfInput Whether reaching the end of the input before the first byte is allowed.
     * @param removeLengthMask Whether to remove the length mask from the returned value.
     * @param maximumAllowedLength The maximum allowed length for the varint to read.
     * @return The next variable length integer, -1 if the end of the input was reached, or -2 if
     *     the length of the varint exceeds {@code maximumAllowedLength}.
     * @throws IOException If an error occurs reading from the input.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
            throws IOException {
        // State 1 means the first byte and the length are already known. If reading the rest
        // throws, state stays 1, so the next call reads only the remaining bytes.
        if (state == 0) {
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1;
            }
            varintLength = findLengthMask(scratch[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }

        // Only the first byte of an over-long varint has been consumed; its remaining bytes stay
        // in the input.
        if (varintLength > maximumAllowedLength) {
            state = 0;
            return -2;
        }
        if (varintLength != 1) {
            input.readFully(scratch, 1, varintLength - 1);
        }
        state = 0;
        return parseVarint(scratch, varintLength, removeLengthMask);
    }

    /** Sets the reader to a begin reading state. */
    public void reset() {
        state = 0;
        varintLength = 0;
    }
}
