/*
 * A seeded generator that keeps five int state words plus a counter. Each step shifts the words
 * along, mixes the oldest and newest into a new last word, advances the counter by 362437 and
 * returns the sum of the two.
 */
package unnamed;

import java.io.Serializable;

public final class XorShiftRandom extends SeededRandom implements Serializable {
    private int seed0;
    private int seed1;
    private int seed2;
    private int seed3;
    private int seed4;
    private int counter;
    private static final XorShiftRandom.Companion Companion = new XorShiftRandom.Companion(null);

    public XorShiftRandom(int seed0, int seed1, int seed2, int seed3, int seed4, int counter) {
        this.seed0 = seed0;
        this.seed1 = seed1;
        this.seed2 = seed2;
        this.seed3 = seed3;
        this.seed4 = seed4;
        this.counter = counter;

        // The counter is left out of this check, because an all-zero register would never change.
        boolean hasNonZero = (seed0 | seed1 | seed2 | seed3 | seed4) != 0;
        if (!hasNonZero) {
            throw new IllegalArgumentException("Initial state must have at least one non-zero element.".toString());
        }

        // Discards 64 outputs so that the returned values start past the raw seeds.
        for (int i = 0; i < 64; ++i) {
            this.nextState();
        }

    }

    public XorShiftRandom(int seed1, int seed2) {
        // ~seed1 goes in the last word, so the register is never all zero: seeds (0, 0) give state
        // (0, 0, 0, 0, -1) with counter 0.
        this(seed1, seed2, 0, 0, seed1 ^ 0xFFFFFFFF, (seed1 << 10) ^ (seed2 >>> 4));
    }

    @Override
    public int nextInt(int endExclusive) {
        return SeedFactory.takeBits(nextState(), endExclusive);
    }

    @Override
    public int nextState() {
        int first = this.seed0;
        int second = this.seed1;
        int third = this.seed2;
        int fourth = this.seed3;
        int last = this.seed4;
        int mixed = first ^ (first >>> 2);

        this.seed0 = second;
        this.seed1 = third;
        this.seed2 = fourth;
        this.seed3 = last;
        int previousCounter = this.counter;

        // seed4 is assigned before the counter is incremented; both wrap on overflow, and << 0
        // changes nothing.
        return (this.seed4 = mixed ^ (mixed << 1) ^ last ^ (last << 4)) + ((this.counter = previousCounter + 362437) << 0);
    }

    private static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
