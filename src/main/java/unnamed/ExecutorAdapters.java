/*
 * Turns an Executor into a CoroutineDispatcher. An ExecutorDispatcher's existing dispatcher is
 * reused instead of being wrapped a second time.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorAdapters {
    


    public static final CoroutineDispatcher asDispatcher(Executor executor) {
        CoroutineDispatcher dispatcher;
        if (executor instanceof ExecutorDispatcher) {
            dispatcher = ((ExecutorDispatcher)executor).dispatcher;
        } else {
            dispatcher = null;
        }

        CoroutineDispatcher it = dispatcher;
        // This also covers an ExecutorDispatcher whose dispatcher field is null; it gets a fresh
        // adapter too.
        if (dispatcher == null) {
            it = (CoroutineDispatcher)(new ExecutorDispatcherAdapter(executor));
        }

        return it;
    }
}
