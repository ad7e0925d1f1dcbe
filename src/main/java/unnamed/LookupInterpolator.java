package unnamed;

import android.view.animation.Interpolator;

/**
 * Interpolator that maps t by linear interpolation between evenly spaced sample values, returning
 * 0 for t at or below 0 and 1 for t at or above 1.
 */
abstract class LookupInterpolator implements Interpolator {
  private final float[] values;
  private final float step;

  protected LookupInterpolator(float[] values) {
    this.values = values;
    step = 1.0f / (values.length - 1);
  }

  @Override
  public float getInterpolation(float t) {
    if (t >= 1.0F) {
      return 1.0F;
    }
    if (t <= 0.0F) {
      return 0.0F;
    }

    // Example with 5 values and t = 0.6: iField is 2, step is 0.25, result = v2 + (0.6 - 0.5) /
    // 0.25 * (v3 - v2) = v2 + 0.4 * (v3 - v2).
    int iField = (int)((values.length - 1) * t);
    iField = Math.min(iField, values.length - 2);
    float mapStep = step;
    float startVal = values[iField];
    return (startVal + (t - iField * mapStep) / mapStep * (values[iField + 1] - startVal));
  }
}
