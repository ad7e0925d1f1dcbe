package unnamed;

final class CompletableDeferredImpl<T> extends JobSupport implements CompletableDeferred<T> {
   public CompletableDeferredImpl(JobHandle parent) {
      super(true);
      this.initParentJob(parent);
   }

   @Override
   public boolean completeExceptionally(Throwable exception) {
      return this.makeCompleting(new CompletedExceptionally(exception, false, 2, null));
   }

   @Override
   public boolean complete(T value) {
      return this.makeCompleting(value);
   }

   @Override
   public boolean getOnCancelComplete() {
      return true;
   }

   @Override
   public Object await(ContextListener<? super T> continuation) {
      Object result = super.awaitInternal((ContextListener) continuation);
      SuspendState.getCoroutineSuspended();
      return result;
   }

   @Override
   public T getCompleted() {
      return (T) this.getCompletedInternal();
   }
}
