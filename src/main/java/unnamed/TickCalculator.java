package unnamed;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Numeric utility methods used for calculation, analysis and interpretation of
 * numbers.
 */
public class TickCalculator {

  private static final NumberFormat numberFormat = NumberFormat.getNumberInstance();

  /**
   * Converts the specified minimum and maximum value into a value range in
   * which both extremes are expressed as an integer multiple of a common
   * step size.
   *
   * @param min
   *          the smallest value to display
   * @param max
   *          the biggest value to display
   * @param maxSteps
   *          the maximum number of steps to display the values
   * @return the common extremes.
   */
  private static double[] niceRange(double min, double max, int maxSteps) {
    double lower, upper, step;
    // approximately equal
    if (Math.abs(min - max) < 1e-7f) {
      return new double[] { min, min, 0 };
    }
    // min always represents the smaller value
    boolean neg = min > max;
    if (neg) {
      lower = min;
      min = max;
      max = lower;
    }
    step = niceStep(Math.abs(min - max) / maxSteps);
    lower = Math.ceil(min / step) * step;
    upper = Math.floor(max / step) * step;
    if (neg) {
      return new double[] { upper, lower, -1 * step };
    }

    return new double[] { lower, upper, step };
  }

  /**
   * Returns a list of doubles which share a common step size, which represents
   * "nice" numbers.
   *
   * @param min
   *          the smallest value to include
   * @param max
   *          the biggest value to include
   * @param maxSteps
   *          the maximum number of steps going from min to max
   * @return a list of nicely separated values going from min to max
   */
  public static List<Double> generateTicks(double min, double max, int maxSteps) {

    numberFormat.setMaximumFractionDigits(5);

    List<Double> ticks = new ArrayList<Double>();

    double nice[] = niceRange(min, max, maxSteps);
    double lower = nice[0];
    double upper = nice[1];
    double step = nice[2];

    // adjust maxSteps in case the ticks are created from the bottom to the top
    maxSteps = (int) Math.ceil((upper - lower) / step) + 1;
    for (int i = 0; i < maxSteps; i++) {
      double value = lower + i * step;

      // Format the double value with the set decimal precision, which rounds
      // the double value after the last decimal place.
      try {
        value = numberFormat.parse(numberFormat.format(value)).doubleValue();
      } catch (Exception e) {
      }
      ticks.add(value);
    }

    return ticks;
  }

  /**
   * Creates a new array representing the passed list, but without any
   * {@link Double#isNaN() NaN} values.
   *
   * @param items
   *          the list to check for NaNs
   * @return a list representing the passed list, but without any NaNs
   */
  public static List<Double> withoutNaN(List<Double> items) {
    List<Double> copy = new ArrayList<Double>(items);
    for (Double item : items) {
      if (item.isNaN()) {
        copy.remove(item);
      }

    }
    return copy;

  }

  /**
   * Rounds the leading digits of the value up to 1, 2, 5 or 10.
   *
   * @param value
   *          the value to round
   * @return 1, 2, 5 or 10 times the power of ten of the value.
   */
  private static double niceStep(double value) {
    int step = (int) Math.floor(Math.log10(value));
    double pow = value * Math.pow(10, -step);
    if (pow > 5) {
      pow = 10d;
    } else if (pow > 2) {
      pow = 5d;
    } else if (pow > 1) {
      pow = 2d;
    }
    return pow * Math.pow(10, step);
  }

}
