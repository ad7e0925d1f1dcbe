package unnamed;

import android.graphics.PointF;

import java.util.List;

public class PointAnimatableValue implements AnimatableValue<PointF, PointF> {
    private final List<Keyframe<PointF>> keyframes;

    public PointAnimatableValue(List<Keyframe<PointF>> list) {
        this.keyframes = list;
    }

    @Override
    public Animator<PointF, PointF> createAnimation() {
        if (this.keyframes.get(0).isStatic()) {
            return new StaticKeyframeAnimation(this.keyframes);
        }
        return new KeyframeAnimation(this.keyframes);
    }

    @Override
    public List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public boolean isStatic() {
        return this.keyframes.size() == 1 && this.keyframes.get(0).isStatic();
    }
}
