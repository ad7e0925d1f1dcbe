package unnamed;

public class MaskConfig {
    private final MaskMode mode;
    private final ShapeValue shape;
    private final OpacityValue opacity;
    private final boolean inverted;

    public MaskConfig(MaskMode mode, ShapeValue shape, OpacityValue opacity, boolean inverted) {
        this.mode = mode;
        this.shape = shape;
        this.opacity = opacity;
        this.inverted = inverted;
    }

    public MaskMode getMode() {
        return mode;
    }

    public ShapeValue getShape() {
        return shape;
    }

    public OpacityValue getOpacity() {
        return opacity;
    }

    public boolean isInverted() {
        return inverted;
    }

    public enum MaskMode {
        MASK_MODE_ADD,
        MASK_MODE_SUBTRACT,
        MASK_MODE_INTERSECT,
        MASK_MODE_NONE
    }
}
