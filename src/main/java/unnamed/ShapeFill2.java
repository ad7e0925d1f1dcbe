/*
 * Immutable description of an animated shape fill: its shape, fill rule, colour, opacity, start
 * and end points, dash values and hidden flag. createContent turns it into drawable content for a
 * layer, and the getters expose the stored animatable values to that content.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

public class ShapeFill2 implements ContentFactory {
  private final ShapeType shape;
  private final Path.FillType fillType;
  private final AnimatableColor color;
  private final AnimatableInteger opacity;
  private final AnimatablePoint start;
  private final AnimatablePoint end;
  private final String name;
  private final AnimatableFloat dashLength;
  private final AnimatableFloat dashOffset;
  private final boolean hidden;

  /**
   * Name comes first in the parameter list, even though it is stored after the point fields. Check
   * argument order when calling.
   */
  public ShapeFill2(
      String name,
      ShapeType shape,
      Path.FillType fillType,
      AnimatableColor color,
      AnimatableInteger opacity,
      AnimatablePoint start,
      AnimatablePoint end,
      AnimatableFloat dashLength,
      AnimatableFloat dashOffset,
      boolean hidden) {
    this.shape = shape;
    this.fillType = fillType;
    this.color = color;
    this.opacity = opacity;
    this.start = start;
    this.end = end;
    this.name = name;
    this.dashLength = dashLength;
    this.dashOffset = dashOffset;
    this.hidden = hidden;
  }

  /**
   * Builds a new ShapeFillContent on each call. Every content object shares this description,
   * which it reads back through the getters.
   */
  @Override
  public Content createContent(LottieDrawable lottieDrawable, BaseLayer layer) {
    return new ShapeFillContent(lottieDrawable, layer, this);
  }

  public AnimatablePoint getEnd() {
    return end;
  }

  public Path.FillType getFillType() {
    return fillType;
  }

  public AnimatableColor getColor() {
    return color;
  }

  public ShapeType getShape() {
    return shape;
  }

  public String getName() {
    return name;
  }

  public AnimatableInteger getOpacity() {
    return opacity;
  }

  public AnimatablePoint getStart() {
    return start;
  }

  /**
   * Hidden fills are still described here, and any rendering decision is left to the content.
   */
  public boolean isHidden() {
    return hidden;
  }
}
