package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class PathBuilder {
   private final List<Command> commands = new ArrayList<>();
   public float startX;
   public float startY;
   public float cursorX;
   public float cursorY;

   public PathBuilder() {
      this.moveTo(0.0F, 0.0F);
   }

   public void arcTo(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
      PathBuilder.ArcTo arc = new PathBuilder.ArcTo(left, top, right, bottom);
      arc.startAngle = startAngle;
      arc.sweepAngle = sweepAngle;
      this.commands.add(arc);
      double endAngle = startAngle + sweepAngle;
      this.cursorX = (left + right) * 0.5F + (right - left) / 2.0F * (float)Math.cos(Math.toRadians(endAngle));
      this.cursorY = (top + bottom) * 0.5F + (bottom - top) / 2.0F * (float)Math.sin(Math.toRadians(endAngle));
   }

   public void transformPath(Matrix matrix, Path output) {
      int i = 0;

      for(int size = this.commands.size(); i < size; ++i) {
         this.commands.get(i).apply(matrix, output);
      }

   }

   public void lineTo(float x, float y) {
      PathBuilder.LineTo lineTo = new PathBuilder.LineTo();
      lineTo.targetX = x;
      lineTo.targetY = y;
      this.commands.add(lineTo);
      this.cursorX = x;
      this.cursorY = y;
   }

   public void moveTo(float x, float y) {
      this.startX = x;
      this.startY = y;
      this.cursorX = x;
      this.cursorY = y;
      this.commands.clear();
   }

   public abstract static class Command {
      protected final Matrix inverseMatrix = new Matrix();

      public abstract void apply(Matrix matrix, Path output);
   }

   public static class ArcTo extends PathBuilder.Command {
      private static final RectF tempRect = new RectF();
      public float left;
      public float top;
      public float right;
      public float bottom;
      public float startAngle;
      public float sweepAngle;

      public ArcTo(float left, float top, float right, float bottom) {
         this.left = left;
         this.top = top;
         this.right = right;
         this.bottom = bottom;
      }

      @Override
      public void apply(Matrix matrix, Path output) {
         Matrix inverse = this.inverseMatrix;
         matrix.invert(inverse);
         output.transform(inverse);
         RectF rect = tempRect;
         rect.set(this.left, this.top, this.right, this.bottom);
         output.arcTo(rect, this.startAngle, this.sweepAngle, false);
         output.transform(matrix);
      }
   }

   public static class LineTo extends PathBuilder.Command {
      private float targetX;
      private float targetY;

      @Override
      public void apply(Matrix matrix, Path output) {
         Matrix inverse = this.inverseMatrix;
         matrix.invert(inverse);
         output.transform(inverse);
         output.lineTo(this.targetX, this.targetY);
         output.transform(matrix);
      }
   }
}
