package unnamed;

/**
 * Receives a result and exposes the context it belongs to.
 *
 */
public interface ContextListener<T> {

    /**
     * Takes an Object, not T, so implementations cast the result themselves.
     */
    void onResult(Object result);

    ExecutionContext getContext();
}
