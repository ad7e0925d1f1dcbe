/*
 * Runs the owner's continuation on a finished FitTask and records the outcome on the owner's
 * target. A canceled task sets canceled without running the continuation, a returned value becomes
 * the result, and any Exception becomes the failure.
 */
package unnamed;

final class TaskRunnable implements Runnable {
    final ContinuationListener owner;
    final FitTask callable;

    TaskRunnable(ContinuationListener owner, FitTask fitTask) {
        this.owner = owner;
        this.callable = fitTask;
    }

    @Override
    public final void run() {
        if (this.callable.isCanceled()) {
            ContinuationListener.getTarget(this.owner).setCanceled();
            return;
        }
        Object then;
        try {
            then = ContinuationListener.getContinuation(this.owner).then(this.callable);
        } catch (TaskExecutionException e) {
            // A TaskExecutionException is unwrapped when its cause is an Exception; otherwise the
            // wrapper itself is stored.
            if (e.getCause() instanceof Exception) {
                ContinuationListener.getTarget(this.owner).setException((Exception) e.getCause());
            } else {
                ContinuationListener.getTarget(this.owner).setException(e);
            }
            return;
        } catch (Exception ex) {
            ContinuationListener.getTarget(this.owner).setException(ex);
            return;
        }
        ContinuationListener.getTarget(this.owner).setResult(then);
    }
}
