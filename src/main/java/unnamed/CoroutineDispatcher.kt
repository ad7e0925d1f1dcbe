package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Registered under the ContinuationInterceptor key, so a context holds at most one dispatcher, and
 * adding one replaces any other interceptor. The Key lets context[CoroutineDispatcher] return null
 * when the interceptor is not a CoroutineDispatcher.
 */
public abstract class CoroutineDispatcher :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    /** @suppress */
    public companion object Key : AbstractCoroutineContextKey<ContinuationInterceptor, CoroutineDispatcher>(ContinuationInterceptor, { it as? CoroutineDispatcher })

    /**
     * Every intercepted continuation is wrapped together with this dispatcher.
     */
    public override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T>
        = DispatchedContinuation(this, continuation)

    public override fun releaseInterceptedContinuation(continuation: Continuation<*>) {
        // Only continuations wrapped by interceptContinuation arrive here.
        val dispatched = continuation as DispatchedContinuation<*>
        dispatched.t()
    }

    /**
     * Returns `true` if the execution of the coroutine should be performed with [dispatch] method.
     * The default implementation always returns `true`.
     */
    public open fun isDispatchNeeded(context: CoroutineContext): Boolean = true

    /**
     * Creates a view of the current dispatcher that is limited to the given [parallelism] value.
     */
    public open fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        // Parallelism is validated before the limited view is created. The view wraps this
        // dispatcher rather than copying it.
        checkParallelism(parallelism)
        return LimitedDispatcher(this, parallelism)
    }

    /**
     * Dispatches execution of a runnable [block] in the given [context].
     */
    public abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Prints the simple class name, then "@" and the hex identity.
     */
    public override fun toString(): String = "$classSimpleName@$hexAddress"
}
