package unnamed;

import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class GmsListenerRegistry {
    private static final GmsListenerRegistry INSTANCE = new GmsListenerRegistry();

    private final Map<com.google.android.gms.common.api.internal.e.a<ListenerCallback>, ListenerRegistration> holders = new HashMap<>();

    private GmsListenerRegistry() {}

    private static com.google.android.gms.common.api.internal.e<ListenerCallback> createKey(ListenerCallback listener, Looper looper) {
        return com.google.android.gms.common.api.internal.f.a(listener, looper, ListenerCallback.class.getSimpleName());
    }

    public static GmsListenerRegistry getInstance() {
        return INSTANCE;
    }

    public final ListenerRegistration getOrCreateHolder(ListenerCallback listener, Looper looper) {
        return this.getOrCreateHolder(createKey(listener, looper));
    }

    public final ListenerRegistration removeHolder(ListenerCallback listener, Looper looper) {
        return this.removeHolderFor(createKey(listener, looper));
    }

    public final ListenerRegistration getOrCreateHolder(com.google.android.gms.common.api.internal.e<ListenerCallback> key) {
        synchronized (this.holders) {
            com.google.android.gms.common.api.internal.e.a<ListenerCallback> lookupKey =
                    (com.google.android.gms.common.api.internal.e.a<ListenerCallback>) NullChecks.checkNotNull(key.b(), "Key must not be null");
            ListenerRegistration holder = this.holders.get(lookupKey);
            if (holder == null) {
                holder = new ListenerRegistration(key);
                this.holders.put(lookupKey, holder);
            }
            return holder;
        }
    }

    public final ListenerRegistration removeHolderFor(com.google.android.gms.common.api.internal.e<ListenerCallback> key) {
        synchronized (this.holders) {
            com.google.android.gms.common.api.internal.e.a<ListenerCallback> lookupKey = key.b();
            if (lookupKey == null) {
                return null;
            }
            ListenerRegistration holder = this.holders.remove(lookupKey);
            if (holder != null) {
                holder.release();
            }
            return holder;
        }
    }
}
