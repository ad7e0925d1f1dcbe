package unnamed;

import java.util.List;

public final class SafeInvoker {
    private static final boolean ENABLED;

    static {
        ENABLED = true;
    }

    static final FailureState createFailure(Throwable throwable, String name) {
        if (ENABLED) {
            return new FailureState(throwable, name);
        }
        if (throwable != null) {
            throw SafeInvoker.<RuntimeException>rethrow(throwable);
        }
        throwMissingDispatcher();
        throw new KotlinNothingValueException();
    }

    public static final boolean isFailed(AbstractComponent component) {
        return component.getDelegate() instanceof FailureState;
    }

    public static final Void throwMissingDispatcher() {
        throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
    }

    public static final AbstractComponent tryCreate(ComponentFactory factory, List<? extends ComponentFactory> factories) {
        AbstractComponent component;
        try {
            component = factory.create(factories);
        } catch (Throwable e) {
            component = createFailure(e, factory.errorHint());
        }
        return component;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
