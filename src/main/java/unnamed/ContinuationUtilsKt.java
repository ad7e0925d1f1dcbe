/*
 * Starts continuations by resuming an intercepted continuation with a Unit result through
 * ContinuationLauncher. If starting throws, the throwable is delivered to a listener as a failed
 * Result and then thrown again to the caller. rethrow throws any Throwable, checked or not,
 * without declaring it, which lets resumeWithException throw from a method with no throws clause.
 */
package unnamed;

public final class ContinuationUtilsKt {
    private static final void resumeWithException(ContextListener<?> continuation, Throwable e) {
        try {
            Result.Companion companion = Result.Companion;
            // The failure reaches the listener first, so it sees the error even though the caller
            // also gets the exception.
            continuation.onResult(Result.wrap(ProgressDelegate.createFailure(e)));
            throw e;
        } catch (Throwable th) {
            // rethrow never returns; the throw keyword only gives this path a way to end without a
            // return value.
            throw rethrow(th);
        }
    }

    public static final void startUnitCoroutine(ContextListener<? super Unit> contextListener, ContextListener<?> fail) {
        try {
            ContextListener intercepted = SuspendState.intercepted(contextListener);
            Result.Companion companion = Result.Companion;
            ContinuationLauncher.launchDefault(intercepted, Result.wrap(Unit.INSTANCE), null, 2, null);
        } catch (Throwable th) {
            // The error goes to the separate fail listener, not to contextListener.
            resumeWithException(fail, th);
        }
    }

    public static void startCoroutineCancellable$default(SuspendBlock suspendBlock, Object obj, ContextListener contextListener, ElementTransform elementTransform, int i, Object obj2) {
        // Bit 4 of the mask follows the Kotlin default-argument convention: when set, the fourth
        // argument takes its default of null.
        if ((i & 4) != 0) {
            elementTransform = null;
        }
        startCoroutineCancellable(suspendBlock, obj, contextListener, elementTransform);
    }

    public static final <R, T> void startCoroutineCancellable(SuspendBlock<? super R, ? super ContextListener<? super T>, ? extends Object> suspendBlock, R r, ContextListener<? super T> contextListener, ElementTransform<? super Throwable, Unit> elementTransform) {
        try {
            // The block is first bound to its receiver and completion listener, then intercepted,
            // before it is resumed.
            ContextListener intercepted = SuspendState.intercepted(SuspendState.createCoroutineUnintercepted(suspendBlock, r, contextListener));
            Result.Companion companion = Result.Companion;
            ContinuationLauncher.launch(intercepted, Result.wrap(Unit.INSTANCE), elementTransform);
        } catch (Throwable th) {
            resumeWithException(contextListener, th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
