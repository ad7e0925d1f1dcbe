/*
 * Runnable that applies a stored continuation to a source's task and reports the outcome to the
 * source's result task. A thrown TaskExecutionException is unwrapped to its cause when that cause
 * is an Exception; any other exception is set directly. When the returned task is non-null, the
 * source is registered on it as success, failure and cancel listener.
 */
package unnamed;

final class ContinuationTask implements Runnable {
    final SuccessContinuationListener source;
    final FitTask continuation;

    ContinuationTask(SuccessContinuationListener source, FitTask continuation) {
        this.source = source;
        this.continuation = continuation;
    }

    @Override
    public final void run() {
        FitTask getContinuation;
        try {
            getContinuation = (FitTask)SuccessContinuationListener.continuationOf(this.source).then(this.continuation);
        } catch (TaskExecutionException e) {
            if (e.getCause() instanceof Exception) {
                SuccessContinuationListener.resultTaskOf(this.source).setException((Exception)e.getCause());
            } else {
                SuccessContinuationListener.resultTaskOf(this.source).setException(e);
            }
            return;
        } catch (Exception e) {
            SuccessContinuationListener.resultTaskOf(this.source).setException(e);
            return;
        }

        // A null continuation result is reported as a failure instead of leaving the result
        // pending.
        if (getContinuation == null) {
            this.source.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        // These three registrations route the returned task's eventual outcome back to the source
        // on the default executor.
        getContinuation.addOnSuccessListener(ContinuationExecutors.DEFAULT, this.source);
        getContinuation.addOnFailureListener(ContinuationExecutors.DEFAULT, this.source);
        getContinuation.addOnCanceledListener(ContinuationExecutors.DEFAULT, this.source);
    }
}
