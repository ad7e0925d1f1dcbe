package unnamed;

public final class ShapeSwitchMap {
    public static final int[] $SwitchMap$unnamed$Shape = new int[Shape.values().length];

    static {
        $SwitchMap$unnamed$Shape[Shape.CIRCLE.ordinal()] = 1;
        $SwitchMap$unnamed$Shape[Shape.RECT.ordinal()] = 2;
    }
}
