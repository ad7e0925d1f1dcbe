package unnamed;

public final class NoOpHelper {
    // Intentionally does nothing
    public static void noOp(Consumers.Consumer consumer, boolean flag) {
    }
}
