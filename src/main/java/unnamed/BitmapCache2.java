package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentCallbacks2;

public class BitmapCache2 extends SizedLruCache<CacheKey, CacheValue<?>> implements BitmapListener {

    private Listener listener;

    public BitmapCache2(long maxSize) {
        super(maxSize);
    }

    @Override
    @SuppressLint("InlinedApi")
    public void trimMemory(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            clear();
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            trimToSize(maxSize() / 2);
        }
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected int sizeOf(CacheValue<?> drawable) {
        if (drawable == null) {
            return super.sizeOf(drawable);
        } else {
            return drawable.getSize();
        }
    }

    @Override
    protected void entryRemoved(CacheKey key, CacheValue<?> oldValue) {
        if (listener != null && oldValue != null) {
            listener.onBitmapEvicted(oldValue);
        }
    }

}
