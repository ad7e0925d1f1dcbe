/*
 * Passes each event and its flags straight to the delegate relay.
 */
package unnamed;

final class ForwardingListener<E> implements EventSink {
  public Relay<Target<? extends E>> delegate;

  @Override
  public void onEvent(Event<?> event, int flags) {
    delegate.dispatch(event, flags);
  }
}
