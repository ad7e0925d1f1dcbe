package unnamed;

/**
 * Singleton factory whose get delegates to provideService, which fetches a ProvidedService from
 * ModuleProvider and passes it through Preconditions.c with a non-null message; create returns the
 * single instance held lazily in InstanceHolder.
 */
public final class ProviderFactory2 implements GenericSource<ProvidedService> {
    public static ProvidedService provideService() {
        return Preconditions.c(ModuleProvider.provide(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static ProviderFactory2 create() {
        return InstanceHolder.INSTANCE;
    }

    @Override // unnamed.GenericSource
    public ProvidedService get() {
        return provideService();
    }

    private static final class InstanceHolder {
        private static final ProviderFactory2 INSTANCE = new ProviderFactory2();
    }
}
