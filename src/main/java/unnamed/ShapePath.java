package unnamed;

import com.airbnb.lottie.LottieDrawable;

public class ShapePath implements ContentFactory {
   private final String name;
   private final int index;
   private final AnimatableShapeValue shape;
   private final boolean hidden;

   public ShapePath(String name, int index, AnimatableShapeValue shape, boolean hidden) {
      this.name = name;
      this.index = index;
      this.shape = shape;
      this.hidden = hidden;
   }

   @Override
   public Content createContent(LottieDrawable drawable, BaseLayer layer) {
      return new ShapeContent(drawable, layer, this);
   }

   public String getName() {
      return this.name;
   }

   public AnimatableShapeValue getShape() {
      return this.shape;
   }

   public boolean isHidden() {
      return this.hidden;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ShapePath{name=");
      builder.append(this.name);
      builder.append(", index=");
      builder.append(this.index);
      builder.append('}');
      return builder.toString();
   }
}
