/*
 * Stores the first value the predicate accepts into the shared ref, then aborts the flow with an
 * exception tied to this collector.
 */
package unnamed

internal class CollectWhileCollector<T>(
    private val predicate: suspend (T) -> Boolean,
    private val result: Ref.ObjectRef<Any?>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (predicate.invoke(value)) {
            result.element = value
            throw AbortFlowException(this)
        }
    }
}
