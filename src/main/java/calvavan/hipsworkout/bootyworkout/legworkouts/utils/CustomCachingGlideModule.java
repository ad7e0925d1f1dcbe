package calvavan.hipsworkout.bootyworkout.legworkouts.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

/**
 * Halves the default cache sizes calculated by Glide.
 */
public class CustomCachingGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();

        // float is the fraction of the calculated default size
        builder.setBitmapPool(new LruBitmapPool((int) (defaultBitmapPoolSize * 0.5f)));
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 0.5f)));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
