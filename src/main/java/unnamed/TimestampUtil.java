package unnamed;

public final class TimestampUtil {

    /**
     * Returns the marker value for an unset timestamp, whatever the given source.
     *
     * @param source the timestamp source
     * @return the unset timestamp marker
     */
    public static long defaultTimestamp(TimestampSource source) {
        // The source is ignored; every caller gets the same sentinel, one above Long.MIN_VALUE.
        return -9223372036854775807L;
    }

}
