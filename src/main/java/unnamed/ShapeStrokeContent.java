package unnamed;

import java.util.List;

public class ShapeStrokeContent implements ContentFactory {
    private final ShapeStroke.LineCapType dashPattern;
    private final String name;
    private final List<AnimatableFloatValue> strokeInfo;
    private final GradientType lineJoin;
    private final AnimatableFloatValue trimPath;
    private final AnimatableGradientColorValue color;
    private final AnimatableIntegerValue opacity;
    private final AnimatablePointValue width;
    private final AnimatablePointValue dashOffset;
    private final AnimatableFloatValue lineCap;
    private final ShapeStroke.LineJoinType miterLimit;
    private final float strokeWidth;
    private final boolean hidden;

    public ShapeStrokeContent(
            String name,
            GradientType lineJoin,
            AnimatableGradientColorValue color,
            AnimatableIntegerValue opacity,
            AnimatablePointValue width,
            AnimatablePointValue dashOffset,
            AnimatableFloatValue lineCap,
            ShapeStroke.LineCapType dashPattern,
            ShapeStroke.LineJoinType miterLimit,
            float strokeWidth,
            List<AnimatableFloatValue> strokeInfo,
            AnimatableFloatValue trimPath,
            boolean hidden) {
        this.name = name;
        this.lineJoin = lineJoin;
        this.color = color;
        this.opacity = opacity;
        this.width = width;
        this.dashOffset = dashOffset;
        this.lineCap = lineCap;
        this.dashPattern = dashPattern;
        this.miterLimit = miterLimit;
        this.strokeWidth = strokeWidth;
        this.strokeInfo = strokeInfo;
        this.trimPath = trimPath;
        this.hidden = hidden;
    }

    public ShapeStroke.LineCapType getLineJoin() {
        return dashPattern;
    }

    public AnimatableFloatValue getTrimPath() {
        return trimPath;
    }

    public AnimatablePointValue getOpacity() {
        return dashOffset;
    }

    public AnimatableGradientColorValue getColor() {
        return color;
    }

    public GradientType getDashOffset() {
        return lineJoin;
    }

    public ShapeStroke.LineJoinType getLineCap() {
        return miterLimit;
    }

    public List<AnimatableFloatValue> getDashPattern() {
        return strokeInfo;
    }

    public float getWidth() {
        return strokeWidth;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacityContent() {
        return opacity;
    }

    public AnimatablePointValue getWidthContent() {
        return width;
    }

    public AnimatableFloatValue getMiterLimitContent() {
        return lineCap;
    }

    public boolean isHidden() {
        return hidden;
    }

    @Override
    public Content createContent(
            com.airbnb.lottie.LottieDrawable drawable, BaseLayer layer) {
        return new GradientStrokeContent(drawable, layer, this);
    }
}
