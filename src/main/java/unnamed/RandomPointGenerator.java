/*
 * Produces random 2D points. A magnitude is drawn from the float range and an angle in radians
 * from the double range, then converted to Cartesian components stored in a PolarPoint. Each range
 * collapses to its minimum while its maximum is null.
 */
package unnamed;

import java.util.Random;

public final class RandomPointGenerator {
    private final Random random;
    /**
     * Null means every angle equals minDouble.
     */
    private Double maxDouble;
    private float minFloat;
    private double minDouble;
    private Float maxFloat;

    public RandomPointGenerator(Random random) {
        super();
        this.random = random;
    }

    public final double nextDouble() {
        Double maxDouble = this.maxDouble;
        if (maxDouble == null) {
            return minDouble;
        } else {
            // Scales a uniform draw into the range. With min 1, max 3 and a draw of 0.5, the
            // result is 2. If max is below min, values fall between them in reverse.
            return (maxDouble.doubleValue() - minDouble) * this.random.nextDouble() + minDouble;
        }
    }

    public final float nextFloat() {
        Float maxFloat = this.maxFloat;
        if (maxFloat == null) {
            return minFloat;
        } else {
            return (maxFloat.floatValue() - minFloat) * this.random.nextFloat() + minFloat;
        }
    }

    public final void setMaxFloat(Float maxFloat) {
        // Negative maxima are raised to 0. A null argument throws when it is unboxed.
        this.maxFloat = maxFloat.floatValue() < 0 ? Float.valueOf(0F) : maxFloat;
    }

    public final void setMinFloat(float minFloat) {
        float clamped;
        if (minFloat < 0)
            clamped = 0F;
        else
            clamped = minFloat;
        this.minFloat = clamped;
    }

    public final void setMinDouble(double minDouble) {
        // Unlike the float bounds, the double bounds are stored without clamping.
        this.minDouble = minDouble;
    }

    public final void setMaxDouble(Double maxDouble) {
        this.maxDouble = maxDouble;
    }

    public final PolarPoint nextPoint() {
        float magnitude = nextFloat();
        double angle = nextDouble();
        float cosA = (float) Math.cos(angle);
        float sinA = (float) Math.sin(angle);
        // x is magnitude times cos and y is magnitude times sin. For example, magnitude 2 and
        // angle 0 give (2, 0).
        return new PolarPoint(cosA * magnitude, magnitude * sinA);
    }
}
