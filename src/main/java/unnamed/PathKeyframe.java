package unnamed;

import android.graphics.Path;
import android.graphics.PointF;

public class PathKeyframe extends Keyframe<PointF> {
  private Path path;
  private final Keyframe<PointF> startKeyframe;

  public PathKeyframe(Composition composition, Keyframe<PointF> startKeyframe) {
    super(
        composition,
        startKeyframe.startValue,
        startKeyframe.endValue,
        startKeyframe.interpolator,
        startKeyframe.startFrame,
        startKeyframe.endFrame);
    this.startKeyframe = startKeyframe;
    computePath();
  }

  public void computePath() {
    boolean hasNoStartValue = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
    if (startValue == null || endValue == null || hasNoStartValue) {
      return;
    }
    path = PathUtils.createPath(startValue, endValue, startKeyframe.pathCp1, startKeyframe.pathCp2);
  }

   Path getPath() {
    return path;
  }
}
