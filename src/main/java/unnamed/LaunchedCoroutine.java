package unnamed;

final class LaunchedCoroutine extends AbstractCoroutine {
    private final ResumableTask<UnitValue> continuation;

    public LaunchedCoroutine(ExecutionContext context, SuspendFunction2<? super TaskScope, ? super ResumableTask<? super UnitValue>, ? extends Object> block) {
        super(context, false);
        // The block is wrapped once here and is started only when onStart runs.
        this.continuation = CoroutineFactory.createUnintercepted(block, this, this);
    }

    @Override // unnamed.AbstractCoroutine
    protected void onStart() {
        ContinuationUtilsKt.startUnitCoroutine(this.continuation, this);
    }
}
