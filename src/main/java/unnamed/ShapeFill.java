/*
 * Immutable fill description for Lottie shapes: name, enabled flag, path fill type, color, opacity
 * and hidden. createContent builds a FillContent from the drawable, the layer and this object,
 * which exposes its values through getters.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill implements ContentFactory {
  /**
   * Has no getter and appears only in toString.
   */
  private final boolean fillEnabled;
  private final String name;
  private final Path.FillType fillType;
  private final ColorKeyframe color;
  private final OpacityValue opacity;
  private final boolean hidden;

  public ShapeFill(
      String name,
      boolean fillEnabled,
      Path.FillType fillType,
      ColorKeyframe color,
      OpacityValue opacity,
      boolean hidden) {
    this.name = name;
    this.fillEnabled = fillEnabled;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.hidden = hidden;
  }

  @Override
  public Content createContent(LottieDrawable drawable, BaseLayer layer) {
    return new FillContent(drawable, layer, this);
  }

  public ColorKeyframe getColor() {
    return color;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public String getName() {
    return name;
  }

  public OpacityValue getOpacity() {
    return opacity;
  }

  public boolean isHidden() {
    return hidden;
  }

  @Override
  public String toString() {
    // Only color and fillEnabled are printed; name and the other fields are left out.
    return "ShapeFill{"
        + "color="
        + color
        + ", fillEnabled="
        + fillEnabled
        + '}';
  }
}
