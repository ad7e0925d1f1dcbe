/*
 * Creates Typefaces from font resources, font files or a font provider, and caches each successful
 * result under a string key. The key is built from the resource package, path, extra value, id and
 * style. A static block picks one implementation by SDK level, and creation calls go through it.
 * The exception is provider requests, which are either satisfied by a system font family or handed
 * to androidx.core.provider.g.a. getCachedFont looks results up with the same key.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public class TypefaceCompatLoader {
    private static TypefaceCompatImpl implementation;
    private static final androidx.collection.a<String, Typeface> typefaceCache;

    /**
     * Forwards both overrides to the wrapped callback, h for a reason code and i for a typeface,
     * and ignores them when the callback is null.
     */
    public static class FontCallbackWrapper extends androidx.core.provider.g.c {
        private androidx.core.content.res.b.e callback;

        public FontCallbackWrapper(androidx.core.content.res.b.e fontCallback) {
            this.callback = fontCallback;
        }

        @Override // androidx.core.provider.g.c
        public void a(int reason) {
            androidx.core.content.res.b.e fontCallback = this.callback;
            if (fontCallback != null) {
                fontCallback.h(reason);
            }
        }

        @Override // androidx.core.provider.g.c
        public void b(Typeface typeface) {
            androidx.core.content.res.b.e fontCallback = this.callback;
            if (fontCallback != null) {
                fontCallback.i(typeface);
            }
        }
    }

    static {
        // The checks run from the newest level down: 29 and above, 28, then 26 and 27. Levels 24
        // and 25 get their own implementation only when TypefaceCompatApi24Impl.isSupported holds,
        // and every other case uses the base implementation.
        if (Build.VERSION.SDK_INT >= 29) {
            implementation = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            implementation = new TypefaceCompat();
        } else if (Build.VERSION.SDK_INT >= 26) {
            implementation = new TypefaceCompatApi26Impl();
        } else if (Build.VERSION.SDK_INT < 24 || !TypefaceCompatApi24Impl.isSupported()) {
            implementation = new TypefaceCompatBaseImpl();
        } else {
            implementation = new TypefaceCompatApi24Impl();
        }
        typefaceCache = new androidx.collection.a<>(16);
    }

    public static Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal, androidx.core.provider.g.b[] fonts, int style) {
        return implementation.createFromFontInfo(context, cancellationSignal, fonts, style);
    }

    public static Typeface createFromResourcesOrProvider(Context context, androidx.core.content.res.a.b entry, Resources resources, int id, String path, int extra, int style, androidx.core.content.res.b.e fontCallback, Handler handler, boolean fromLayout) {
        Typeface typeface;
        if (entry instanceof androidx.core.content.res.a.e) {
            androidx.core.content.res.a.e providerEntry = (androidx.core.content.res.a.e) entry;
            // A system family that resolves is returned at once and is not put in the cache.
            typeface = createSystemFamilyTypeface(providerEntry.c());
            if (typeface != null) {
                if (fontCallback != null) {
                    fontCallback.d(typeface, handler);
                }
                return typeface;
            }
            // When called from a layout, an a() value of 0 makes the fetch blocking and d() gives
            // the timeout. Otherwise the fetch blocks only when no callback was given, and the
            // timeout is -1.
            boolean blocking = fromLayout ? providerEntry.a() == 0 : fontCallback == null;
            int timeout = fromLayout ? providerEntry.d() : -1;
            typeface = androidx.core.provider.g.a(context, providerEntry.b(), style, blocking, timeout, androidx.core.content.res.b.e.e(handler), new FontCallbackWrapper(fontCallback));
        } else {
            typeface = implementation.createFromFontFamilyFiles(context, (androidx.core.content.res.a.c) entry, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.d(typeface, handler);
                } else {
                    // A failed file load reports code -3 to the callback instead of a typeface.
                    fontCallback.c(-3, handler);
                }
            }
        }
        // Only non-null results are cached, so a failed load leaves nothing for getCachedFont to
        // find.
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, path, extra, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromResourceFile(Context context, Resources resources, int id, String path, int extra, int style) {
        Typeface typeface = implementation.createFromResourceFont(context, resources, id, path, style);
        if (typeface != null) {
            typefaceCache.put(createCacheKey(resources, id, path, extra, style), typeface);
        }
        return typeface;
    }

    // Returns null when the family name is unknown and the system falls back to the default typeface.
    private static Typeface createSystemFamilyTypeface(String familyName) {
        if (familyName == null || familyName.isEmpty()) {
            return null;
        }
        Typeface requested = Typeface.create(familyName, 0);
        Typeface fallback = Typeface.create(Typeface.DEFAULT, 0);
        // Example: an unknown family name gives back a typeface that equals Typeface.DEFAULT at
        // style 0. In that case null is returned and the provider fetch runs.
        return (requested == null || requested.equals(fallback)) ? null : requested;
    }

    private static String createCacheKey(Resources resources, int id, String path, int extra, int style) {
        // Example: package app, path res/font/x.ttf, extra 0, id 5 and style 1 give the key
        // app-res/font/x.ttf-0-5-1. getResourcePackageName throws for an id that Resources does
        // not know.
        StringBuilder sb = new StringBuilder(resources.getResourcePackageName(id));
        sb.append('-');
        sb.append(path);
        sb.append('-');
        sb.append(extra);
        sb.append('-');
        sb.append(id);
        sb.append('-');
        sb.append(style);
        return sb.toString();
    }

    public static Typeface getCachedFont(Resources resources, int id, String path, int extra, int style) {
        return typefaceCache.get(createCacheKey(resources, id, path, extra, style));
    }
}
