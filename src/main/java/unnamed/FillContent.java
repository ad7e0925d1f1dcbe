/*
 * Lottie drawing content that fills the union of the path contents after it, using an animated
 * color and opacity and an optional color filter. The constructor registers both animations with
 * the layer and listens to them, so each value change invalidates the drawable and triggers a
 * redraw. setContents collects the paths, and draw rebuilds and paints them each frame under the
 * parent matrix. addValueCallback lets callers override the color, the opacity or the filter.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class FillContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener, KeyPathElement {

    private final Path path = new Path();
    private final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);

    private final BaseLayer layer;
    private final String name;
    private final boolean hidden;
    private final List<PathContent> contents = new ArrayList<>();
    private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
    private final BaseKeyframeAnimation<Integer, Integer> opacityAnimation;
    private final LottieDrawable lottieDrawable;

    /**
     * Set only while a COLOR_FILTER value callback is present.
     */
    private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public FillContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeFill fill) {
        this.layer = layer;
        name = fill.getName();
        hidden = fill.isHidden();
        this.lottieDrawable = lottieDrawable;

        // Without both a color and an opacity, no animation is created or registered and the fill
        // type is left unset.
        if (fill.getColor() == null || fill.getOpacity() == null) {
            colorAnimation = null;
            opacityAnimation = null;
            return;
        }

        path.setFillType(fill.getFillType());

        colorAnimation = fill.getColor().createAnimation();
        colorAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);

        opacityAnimation = fill.getOpacity().createAnimation();
        opacityAnimation.addUpdateListener(this);
        layer.addAnimation(opacityAnimation);
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        // Only path contents after this fill are collected; contentsBefore is ignored.
        for (int i = 0; i < contentsAfter.size(); i++) {
            Content content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                contents.add((PathContent) content);
            }
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        // Reset so paths from earlier calls don't build up in the shared path.
        path.reset();

        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }

        path.computeBounds(outBounds, false);

        // Grow the bounds by one unit on each side.
        outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
    }

    @Override
    public <T> void addValueCallback(final T property, final ValueEvaluator<T> callback) {
        if (property == LottieProperty.COLOR) {
            // The generic callback is cast unchecked; the property constant decides its real type.
            colorAnimation.setValueCallback((ValueEvaluator<Integer>) callback);
        } else if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((ValueEvaluator<Integer>) callback);
        } else if (property == LottieProperty.COLOR_FILTER) {
            // The old filter animation is removed from the layer first so the layer stops updating
            // it; a null callback just clears the filter.
            if (colorFilterAnimation != null) {
                layer.removeAnimation(colorFilterAnimation);
            }

            if (callback == null) {
                colorFilterAnimation = null;
            } else {
                colorFilterAnimation = new ValueCallbackAnimation<>((ValueEvaluator<ColorFilter>) callback);
                colorFilterAnimation.addUpdateListener(this);
                layer.addAnimation(colorFilterAnimation);
            }
        }
    }

    @Override
    public void resolveKeyPath(KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        if (hidden) {
            return;
        }

        LogTrace.beginSection("FillContent#draw");

        // The color is read through ColorKeyframeAnimation's getColor, so colorAnimation must be
        // of that type.
        paint.setColor(((ColorKeyframeAnimation) colorAnimation).getColor());
        // parentAlpha (0–255) is scaled by the opacity as a percentage. For example, parentAlpha
        // 255 with opacity 50 gives 255/255*50/100*255 = 127.5, which truncates to 127 and is then
        // clamped to 0–255.
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue().intValue() / 100f * 255f);
        paint.setAlpha(MiscUtils.clamp(alpha, 0, 255));

        if (colorFilterAnimation != null) {
            paint.setColorFilter(colorFilterAnimation.getValue());
        }

        path.reset();

        for (int i = 0; i < contents.size(); i++) {
            path.addPath(contents.get(i).getPath(), parentMatrix);
        }

        canvas.drawPath(path, paint);

        LogTrace.endSection("FillContent#draw");
    }

}
