package unnamed;

/** A height split into whole feet and the inches left over. */
public class IntPair {
    public final int first;
    public final double second;

    public IntPair(int first, double second) {
        this.first = first;
        this.second = second;
    }
}
