package unnamed;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class ImageData extends CacheableImage<Bitmap> {

    public static class BitmapCache extends LruCache<String, Bitmap> {

        public BitmapCache(int size) {
            super(size);
        }

        @Override
        public int sizeOf(String key, Bitmap value) {
            return value.getAllocationByteCount();
        }

    }

    private static volatile BitmapCache memoryCache = new BitmapCache(30 * 1024 * 1024);
    private volatile boolean cached;

    private ImageData(String link) {
        super(link);
    }

    public static ImageData create(String link) {
        return new ImageData(link);
    }

    public static ImageData createSized(String link, int w, int h) {
        return new ImageData(link, w, h);
    }

    private ImageData(String link, int w, int h) {
        super(link);
        this.width = w;
        this.height = h;
    }

    public Bitmap getBitmap() {
        return getData();
    }

    @Override
    public Bitmap getData() {
        return cached
                ? memoryCache.get(url)
                : super.getData();
    }

    @Override
    public void setData(Bitmap data) {
        if (cached) {
            if (data != null) {
                memoryCache.put(url, data);
            }
            else {
                memoryCache.remove(url);
            }
        } else {
            super.setData(data);
        }
    }

    public void setCached(boolean cached) {
        if (cached == this.cached) return;
        this.cached = cached;

        // Move the bitmap between the instance and the shared memory cache
        if (cached) {
            Bitmap data = super.getData();
            if (data != null) {
                super.setData(null);
                memoryCache.put(url, data);
            }
        } else {
            super.setData(memoryCache.remove(url));
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ImageData imageData = (ImageData) o;
        return cached == imageData.cached;
    }

    @Override
    public String toString() {
        return "ImageData{" +
                "url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", bitmap=" + getData() +
                '}';
    }

}
