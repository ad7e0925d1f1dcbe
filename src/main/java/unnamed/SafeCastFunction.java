/*
 * Narrows a coroutine context element to CloseableDispatcher and returns null for any other
 * element. The shared INSTANCE is the cast function passed to the CloseableDispatcher key.
 */
package unnamed;

final class SafeCastFunction extends Lambda<CloseableDispatcher> implements ElementTransform<CoroutineContext.Element, CloseableDispatcher> {
    SafeCastFunction() {
        super(1);
    }

    @Override
    public final CloseableDispatcher tryCast(CoroutineContext.Element element) {
        return element instanceof CloseableDispatcher ? (CloseableDispatcher) element : null;
    }

    public static final SafeCastFunction INSTANCE = new SafeCastFunction();
}
