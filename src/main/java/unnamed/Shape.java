package unnamed;

/**
 * Shape types.
 * <p>
 * {@link #RECT} - rectangle
 * {@link #CIRCLE} - circle
 */
public enum Shape {
    /**
     * Rectangle
     */
    RECT,

    /**
     * Circle
     */
    CIRCLE
}
