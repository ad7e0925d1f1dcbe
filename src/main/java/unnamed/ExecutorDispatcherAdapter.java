/*
 * Adapts a plain Executor to the dispatcher types it extends and implements. dispatch hands each
 * Runnable to the executor; on RejectedExecutionException it wraps the cause, passes it to the
 * exception handlers for the context, then gives the same Runnable to the default fallback
 * dispatcher. close shuts the executor down only when it is an ExecutorService. Equality, hashing
 * and toString all follow the wrapped executor, so two adapters over one executor instance are
 * equal.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

public final class ExecutorDispatcherAdapter extends CloseableDispatcher implements DispatcherFeature {
    private final Executor executor;

    public ExecutorDispatcherAdapter(Executor executor) {
        this.executor = executor;
        // Must come after the assignment, because getExecutor reads the field.
        Checks.checkExecutor(getExecutor());
    }

    private final void reportRejection(DispatchContext context, RejectedExecutionException cause) {
        ExceptionHandlers.handle(context, Exceptions.wrap("The task was rejected", cause));
    }

    @Override
    public void close() {
        Executor executor = this.getExecutor();
        ExecutorService service;
        // A plain Executor has no lifecycle, so close does nothing for it; shutdown accepts no new
        // tasks and does not wait for queued ones.
        if(executor instanceof ExecutorService) {
            service = (ExecutorService)executor;
        } else {
            service = null;
        }

        if(service != null) {
            service.shutdown();
        }

    }

    @Override
    public boolean equals(Object o) {
        // Reference comparison matches the identity hash below, so equal adapters always hash
        // alike.
        return o instanceof ExecutorDispatcherAdapter && ((ExecutorDispatcherAdapter)o).getExecutor() == this.getExecutor();
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.getExecutor());
    }

    @Override
    public void dispatch(DispatchContext context, Runnable command) {
        try {
            Executor executor = this.getExecutor();
            DispatchTrace.trace();
            executor.execute(command);
        } catch(RejectedExecutionException e) {
            DispatchTrace.trace();
            this.reportRejection(context, e);
            // Run the rejected task on the fallback dispatcher instead
            FallbackDispatchers.getDefault().dispatch(context, command);
        }

    }

    public Executor getExecutor() {
        return this.executor;
    }

    @Override
    public String toString() {
        return this.getExecutor().toString();
    }
}
