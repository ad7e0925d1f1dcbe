package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class SyncCallback2<T> implements TypedSource<T> {
    private final CountDownLatch latch;

    SyncCallback2(AwaitContext awaitContext) {
        latch = new CountDownLatch(1);
    }

    public final void await() throws InterruptedException {
        latch.await();
    }

    @Override // unnamed.TypedSource
    public final void signal() {
        latch.countDown();
    }

    public final boolean awaitWithTimeout(long j, TimeUnit timeUnit) throws InterruptedException {
        return latch.await(j, timeUnit);
    }

    @Override // unnamed.TypedSource
    public final void onFailure(Exception exc) {
        latch.countDown();
    }

    @Override // unnamed.TypedSource
    public final void onSuccess(T t) {
        latch.countDown();
    }
}
