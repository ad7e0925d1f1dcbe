package unnamed;

import android.os.Handler;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

@Deprecated
public interface EventSource {

    long getTimestamp();

    long getDuration();

    /**
     * Adds a listener.
     *
     * @param handler The handler to send the listener events to.
     * @param listener The listener to be added.
     */
    void addListener(Handler handler, Listener listener);

    /**
     * Removes a listener.
     *
     * @param listener The listener to be removed.
     */
    void removeListener(Listener listener);

    /**
     * Returns the {@link TransferListener} of this source.
     */
    TransferListener getTransferListener();

    interface Listener {

        void onEvent(int timestamp, long totalBytes, long durationMs);

        /** Helper class to allow {@link Listener}s registration and event posting. */
        final class ListenerSet {
            private static void invokeListener(ListenerSet.ListenerHolder listenerHolder, int timestamp, long totalBytes, long durationMs) {
                if (!listenerHolder.released) {
                    listenerHolder.listener.onEvent(timestamp, totalBytes, durationMs);
                }
            }

            private final CopyOnWriteArrayList<ListenerHolder> listeners;

            /**
             * Constructs an instance of the helper class.
             */
            public ListenerSet() {
                this.listeners = new CopyOnWriteArrayList<>();
            }

            /**
             * Registers a listener to receive events, replacing an earlier registration of it.
             *
             * @param eventHandler The handler on which events are dispatched to the listener.
             * @param listener The listener.
             */
            public void addListener(Handler eventHandler, Listener listener) {
                BufferUtil.checkNotNull(eventHandler);
                BufferUtil.checkNotNull(listener);
                removeListener(listener);
                this.listeners.add(new ListenerSet.ListenerHolder(eventHandler, listener));
            }

            /**
             * Notifies all listeners that have not been released, on their handlers.
             */
            public void notifyListeners(int timestamp, long totalBytes, long durationMs) {
                Iterator<ListenerHolder> iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    ListenerSet.ListenerHolder listenerHolder = iterator.next();
                    if (!listenerHolder.released) {
                        listenerHolder.handler.post(() -> ListenerSet.invokeListener(listenerHolder, timestamp, totalBytes, durationMs));
                    }
                }

            }

            /**
             * Removes a listener.
             *
             * @param listener The listener.
             */
            public void removeListener(Listener listener) {
                Iterator<ListenerHolder> iterator = this.listeners.iterator();

                while (iterator.hasNext()) {
                    ListenerSet.ListenerHolder listenerHolder = iterator.next();
                    if (listenerHolder.listener == listener) {
                        listenerHolder.release();
                        this.listeners.remove(listenerHolder);
                    }
                }

            }

            private static final class ListenerHolder {
                private final Handler handler;
                private final Listener listener;
                private boolean released;

                public ListenerHolder(Handler handler, Listener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }

                public void release() {
                    this.released = true;
                }
            }
        }
    }
}
