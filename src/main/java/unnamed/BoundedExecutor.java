/*
 * Runs submitted tasks on the wrapped executor while keeping at most the given number of them in
 * flight at once. execute queues each task and then drains the queue. The wrapper around each
 * running task returns its permit when the task ends and drains again, so queued work starts as
 * slots free up. With concurrency 2 and three quick submissions, two tasks run and the third waits
 * in the queue until one finishes.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

class BoundedExecutor implements Executor {
    private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final Executor delegate;
    private final Semaphore semaphore;

    BoundedExecutor(Executor executor, int concurrency) {
        Preconditions.checkArgument(concurrency > 0, "concurrency must be positive.");
        this.delegate = executor;
        this.semaphore = new Semaphore(concurrency, true);
    }

    private Runnable wrapTask(Runnable runnable) {
        return () -> runAndRelease(runnable);
    }

    private void runAndRelease(Runnable runnable) {
        try {
            runnable.run();
        } finally {
            // Releasing in finally keeps the permit count right even when the task throws.
            this.semaphore.release();
            drainQueue();
        }
    }

    // Starts queued tasks while permits are available.
    private void drainQueue() {
        while (true) {
            if (this.semaphore.tryAcquire()) {
                Runnable poll = this.queue.poll();
                if (poll == null) {
                    this.semaphore.release();
                    // The queue is checked again after the release because another thread may have
                    // offered a task while this one held the permit. That thread found no free
                    // permit, so this loop has to start its task.
                    if (this.queue.isEmpty()) {
                        break;
                    }
                    continue;
                }
                this.delegate.execute(wrapTask(poll));
            } else {
                return;
            }
        }
    }

    @Override // java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        this.queue.offer(runnable);
        drainQueue();
    }
}
