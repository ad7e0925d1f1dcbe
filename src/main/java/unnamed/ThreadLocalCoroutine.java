/*
 * Coroutine that saves a thread-context state for its thread and restores it on resume. When the
 * continuation's interceptor isn't a CoroutineDispatcher, the constructor captures that state and
 * stores it through saveThreadLocal. afterResume first restores any saved state, then resumes the
 * continuation under its own context. Afterwards it restores the previous state, unless a
 * coroutine found by CoroutineHelper reports its context inactive.
 */
package unnamed;

public final class ThreadLocalCoroutine<T> extends ScopedCoroutine<T> {
    private final ThreadLocal<ValuePair<CoroutineContext, Object>> savedContextState = new ThreadLocal<>();
    private volatile boolean threadLocalIsSet;

    public ThreadLocalCoroutine(CoroutineContext coroutineContext, ContextListener<? super T> continuation) {
        super(coroutineContext.get(ContextMarker.INSTANCE) == null ? coroutineContext.plus(ContextMarker.INSTANCE) : coroutineContext, continuation);
        if (!(continuation.getContext().get(ContextKeys.INTERCEPTOR) instanceof CoroutineDispatcher)) {
            // Calling update and then restore at once leaves the thread as it was, but yields the
            // state value that gets saved.
            Object state = ThreadContextHelper.update(coroutineContext, null);
            ThreadContextHelper.restore(coroutineContext, state);
            saveThreadLocal(coroutineContext, state);
        }
    }

    @Override
    protected void afterResume(Object value) {
        if (threadLocalIsSet) {
            ValuePair<CoroutineContext, Object> saved = savedContextState.get();
            if (saved != null) {
                ThreadContextHelper.restore(saved.first(), saved.second());
            }
            savedContextState.remove();
        }
        Object result = CompletionUtil.recoverResult(value, this.continuation);
        ContextListener<T> completion = this.continuation;
        CoroutineContext context = completion.getContext();
        ThreadLocalCoroutine undispatched = null;
        Object oldState = ThreadContextHelper.update(context, null);
        if (oldState != ThreadContextHelper.NONE) {
            undispatched = CoroutineHelper.findUndispatched(completion, context, oldState);
        }
        try {
            this.continuation.resume(result);
        } finally {
            if (undispatched == null || undispatched.isContextActive()) {
                ThreadContextHelper.restore(context, oldState);
            }
        }
    }

    public final boolean isContextActive() {
        // Reports false only when a state was saved at some point but none is held on this thread.
        // The call also clears this thread's entry, so a later afterResume here restores nothing.
        boolean cleared = this.threadLocalIsSet && this.savedContextState.get() == null;
        this.savedContextState.remove();
        return !cleared;
    }

    public final void saveThreadLocal(CoroutineContext coroutineContext, Object obj) {
        this.threadLocalIsSet = true;
        this.savedContextState.set(Pairs.of(coroutineContext, obj));
    }
}
