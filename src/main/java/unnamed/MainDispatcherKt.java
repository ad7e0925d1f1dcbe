package unnamed;

public final class MainDispatcherKt {
    private static final boolean delayEnabled = FeatureFlags.getBoolean("kotlinx.coroutines.main.delay", false);
    private static final Delay mainDispatcher = createMainDispatcher();

    public static final Delay getMain() {
        return mainDispatcher;
    }

    private static final Delay createMainDispatcher() {
        if (!delayEnabled) {
            return DefaultExecutor.INSTANCE;
        }
        AbstractComponent main = Dispatchers.getMain();
        return !SafeInvoker.isFailed(main) && main instanceof Delay ? (Delay) main : DefaultExecutor.INSTANCE;
    }
}
