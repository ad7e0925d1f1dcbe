package unnamed;

final class FlowCollectHelper {
   public static final <T> Object collect(FlowCollector<? super T> collector, Flow<? extends T> flow, ContextListener<? super Unit> continuation) {
      FlowChecks.ensureActive(collector);
      Object result = flow.collect(collector, continuation);
      // Pass the suspension marker through, otherwise report completion
      return result == SuspendState.getCoroutineSuspended() ? result : Unit.INSTANCE;
   }
}
