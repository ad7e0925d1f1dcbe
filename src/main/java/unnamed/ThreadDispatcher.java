package unnamed;

import java.util.concurrent.locks.LockSupport;

abstract public class ThreadDispatcher extends BaseScheduler {
    protected void dispatchDelayed(long timestamp, ScheduleQueue.Task task) {
        DelayedTaskExecutor.INSTANCE.dispatch(timestamp, task);
    }

    protected final void unparkThread() {
        Thread servicingThread = getThread();
        if (Thread.currentThread() != servicingThread) {
            Debug.trace();
            LockSupport.unpark(servicingThread);
        }
    }

    abstract protected Thread getThread();
}
