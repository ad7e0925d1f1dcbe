package unnamed;

/** Order of the workout playlist: 0 in turn, 1 shuffled, 2 the same track again. */
public enum PlayMode {
    LOOP, SHUFFLE, SINGLE;

    public static PlayMode fromValue(int value) {
        return value >= 0 && value < values().length ? values()[value] : LOOP;
    }
}
