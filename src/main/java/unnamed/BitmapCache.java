/*
 * Caches album-art bitmaps for music tracks in a process-wide singleton. init must run first,
 * because it sets the context and creates the three LRU caches. Until then getThumbnail fails on
 * null fields. getBitmap derives a key, checks the cache for the requested style, and otherwise
 * decodes from the media store or a file path and then reshapes the result. Tracks without a
 * usable key, or whose art fails to load, get a default image that is cached under the key "null".
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.LruCache;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class BitmapCache {

    /**
     * The application context stored by init, which avoids holding on to an activity.
     */
    private Context context;
    private Map<CacheType, LruCache<String, Bitmap>> caches;
    /**
     * Target edge in pixels for round art, taken as half the screen width when the instance is
     * created.
     */
    private int roundSize = ScreenUtils.getScreenWidth() / 2;

    private BitmapCache() {
    }

    /**
     * The holder class creates the instance lazily on first use, with class initialisation making
     * it thread-safe.
     */
    public static BitmapCache getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * ROUND gets the round default scaled to roundSize, and THUMB and BLUR both get the plain
     * default art.
     */
    private Bitmap createDefaultBitmap(CacheType type) {
        switch (type) {
            case ROUND: {
                Bitmap bitmap = BitmapFactory.decodeResource(
                        context.getResources(), Drawables.defaultArtRound);
                return BitmapUtils.resize(bitmap, roundSize, roundSize);
            }
            default:
                return BitmapFactory.decodeResource(context.getResources(), Drawables.defaultArt);
        }
    }

    /**
     * Source type 0 with a positive album id is keyed by the id, and type 1 with a non-empty path
     * is keyed by the path. Anything else, including null, returns null.
     */
    private String buildCacheKey(MusicTrack music) {
        if (music == null) {
            return null;
        }
        if (music.getSourceType() == 0 && music.getAlbumId() > 0) {
            return String.valueOf(music.getAlbumId());
        }

        if (music.getSourceType() == 1 && !TextUtils.isEmpty(music.getPath())) {
            return music.getPath();
        }

        return null;
    }

    private Bitmap getBitmap(MusicTrack music, CacheType type) {

        String key = buildCacheKey(music);
        LruCache<String, Bitmap> cache = caches.get(type);

        // Tracks without a key share a single cached default per style under the literal key
        // "null".
        if (TextUtils.isEmpty(key)) {
            Bitmap b = cache.get("null");
            if (b != null) {
                return b;
            } else {
                b = createDefaultBitmap(type);
                cache.put("null", b);
                return b;
            }
        }

        Bitmap bitmap = cache.get(key);

        if (bitmap != null) {
            return bitmap;
        } else {
            // Loading bitmap from storage or resource
            bitmap = loadBitmap(music, type);

            // If bitmap loaded successful then cache it
            // else return default bitmap
            if (bitmap != null) {
                cache.put(key, bitmap);
            } else {
                // A failed load returns the shared default and caches nothing under the track key,
                // so a later call tries to load again.
                return getBitmap(null, type);
            }

            return bitmap;
        }

    }

    /**
     * Assumes music is non-null, which getBitmap ensures by only calling it with a non-empty key.
     */
    private Bitmap loadBitmap(MusicTrack music, CacheType type) {

        Bitmap bitmap;
        if (music.getSourceType() == 0) {
            bitmap = decodeUri(music.getAlbumId());
        } else {
            bitmap = decodeFile(music.getPath());
        }

        // THUMB keeps the decoded bitmap unchanged, ROUND is resized and then rounded, and BLUR is
        // blurred.
        switch (type) {
            case ROUND:
                bitmap = BitmapUtils.resize(bitmap, roundSize,
                        roundSize);
                bitmap = BitmapUtils.toRound(bitmap);
                break;
            case BLUR:
                bitmap = BitmapUtils.blur(bitmap);
        }

        return bitmap;
    }

    private Bitmap decodeFile(String path) {

        Bitmap bitmap;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeFile(path, options);

        return bitmap;
    }

    private Bitmap decodeUri(long albumId) {
        Bitmap bitmap;
        Uri uri;

        uri = MediaUris.getAlbumArtUri(albumId);

        InputStream is;

        ContentResolver cr = context.getContentResolver();

        // A missing album-art entry throws FileNotFoundException, which maps to null and so to the
        // default image.
        try {
            is = cr.openInputStream(uri);
        } catch (FileNotFoundException ex) {
            return null;
        }

        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.RGB_565;

        bitmap = null;
        // try-with-resources closes the stream even when decoding fails.
        try (InputStream in = is) {
            bitmap = BitmapFactory.decodeStream(in, null, option);
        } catch (IOException ignored) {
            // A failed close does not affect the decoded bitmap.
        }

        return bitmap;
    }

    /**
     * Must be called before any lookup. Calling it again replaces all three caches and so drops
     * every cached bitmap.
     */
    public void init(Context ctx) {
        context = ctx.getApplicationContext();
        // Example: a 256 MB heap gives 262144 KB, so the thumbnail cache holds up to 32768 KB.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        int cacheSize = maxMemory / 8;

        LruCache<String, Bitmap> thumbCache = new LruCache<String, Bitmap>(cacheSize) {

            // Counts bitmap memory in kilobytes so the cache limit matches cacheSize.
            @Override
            protected int sizeOf(String key, Bitmap value) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return value.getAllocationByteCount() / 1024;
            }
        };

        // With the default sizeOf, the round and blur caches hold at most 10 bitmaps each,
        // whatever their size.
        LruCache<String, Bitmap> roundCache = new LruCache<String, Bitmap>(10);

        LruCache<String, Bitmap> blurCache = new LruCache<String, Bitmap>(10);

        caches = new HashMap<>(3);
        caches.put(CacheType.THUMB, thumbCache);
        caches.put(CacheType.ROUND, roundCache);
        caches.put(CacheType.BLUR, blurCache);
    }

    /**
     * THUMB is the only style reachable from outside this class.
     */
    public Bitmap getThumbnail(MusicTrack music) {
        return getBitmap(music, CacheType.THUMB);
    }

    private enum CacheType {
        THUMB, ROUND, BLUR
    }

    private static class SingletonHolder {
        private static BitmapCache instance = new BitmapCache();
    }
}
