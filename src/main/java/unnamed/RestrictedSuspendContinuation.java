package unnamed;

public abstract class RestrictedSuspendContinuation extends ContinuationImpl {
    public RestrictedSuspendContinuation(Continuation<Object> completion) {
        super(completion);
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
