package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;

import java.util.HashMap;
import java.util.Map;

public final class TaskHolderRegistry {

    private static final TaskHolderRegistry instance;

    private final Map<ListenerHolder.ListenerKey<CallbackListener>, ListenerWrapper> holders = new HashMap<ListenerHolder.ListenerKey<CallbackListener>, ListenerWrapper>();

    private static ListenerHolder<CallbackListener> createKey(
            CallbackListener apiClient, Looper looper) {
        return ListenerHolders.createListenerHolder(apiClient, looper, CallbackListener.class.getSimpleName());
    }

    public static TaskHolderRegistry getInstance() {
        return instance;
    }

    public final ListenerWrapper obtainFor(CallbackListener apiClient, Looper looper) {
        return obtain(createKey(apiClient, looper));
    }

    public final ListenerWrapper obtain(ListenerHolder<CallbackListener> apiClientListenerHolder) {
        synchronized (holders) {
            ListenerHolder.ListenerKey<CallbackListener> key = NullChecks.checkNotNull(apiClientListenerHolder.b(), "Key must not be null");
            ListenerWrapper holder = holders.get(key);
            if (holder == null) {
                holder = new ListenerWrapper(apiClientListenerHolder);
                holders.put(key, holder);
            }
            return holder;
        }
    }

    public final ListenerWrapper findFor(CallbackListener apiClient, Looper looper) {
        return find(createKey(apiClient, looper));
    }

    public final ListenerWrapper find(ListenerHolder<CallbackListener> apiClientListenerHolder) {
        synchronized (holders) {
            ListenerHolder.ListenerKey<CallbackListener> key = apiClientListenerHolder.b();
            if (key == null) return null;
            ListenerWrapper holder = holders.get(key);

            if (holder != null) holder.release();

            return holder;
        }
    }

    static {
        instance = new TaskHolderRegistry();
    }

    private TaskHolderRegistry() {
    }
}
