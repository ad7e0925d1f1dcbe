package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A base implementation for {@link Client}s.
 */
@Deprecated
public abstract class BaseDataSource implements Client {
    private final boolean isNetwork;
    private final ArrayList<TransferListener> listeners;
    private DataSpec dataSpec;
    private int listenerCount;

    protected BaseDataSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
        this.listeners = new ArrayList<>(1);
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        BufferUtil.checkNotNull(transferListener);
        if (!this.listeners.contains(transferListener)) {
            this.listeners.add(transferListener);
            ++this.listenerCount;
        }

    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return Client.super.getResponseHeaders();
    }

    protected final void bytesTransferred(int bytesTransferred) {
        DataSpec dataSpec = DeviceInfo.copyOf(this.dataSpec);

        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners.get(i).onBytesTransferred(this, dataSpec, this.isNetwork, bytesTransferred);
        }

    }

    protected final void transferEnded() {
        DataSpec dataSpec = DeviceInfo.copyOf(this.dataSpec);

        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners.get(i).onTransferEnd(this, dataSpec, this.isNetwork);
        }

        this.dataSpec = null;
    }

    protected final void transferInitializing(DataSpec dataSpec) {
        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners.get(i).onTransferInitializing(this, dataSpec, this.isNetwork);
        }

    }

    protected final void transferStarted(DataSpec dataSpec) {
        this.dataSpec = dataSpec;

        for (int i = 0; i < this.listenerCount; ++i) {
            this.listeners.get(i).onTransferStart(this, dataSpec, this.isNetwork);
        }

    }
}
