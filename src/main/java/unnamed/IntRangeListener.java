/*
 * Callback that receives the new minimum and maximum when a range changes.
 */
package unnamed;

public interface IntRangeListener {
    void onRangeChanged(int minValue, int maxValue);
}
