package calvavan.hipsworkout.bootyworkout.legworkouts.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import unnamed.GlideModule;
import unnamed.LruBitmapPool;
import unnamed.LruResourceCache;
import unnamed.MemorySizeCalculator;
import unnamed.Registry;

/**
 * Halves the default cache sizes calculated by Glide.
 */
public class CustomCachingGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).a();
        int defaultBitmapPoolSize = calculator.d();
        int defaultMemoryCacheSize = calculator.b();

        // float is the fraction of the calculated default size
        builder.c(new LruBitmapPool((int) (defaultBitmapPoolSize * 0.5f)));
        builder.b(new LruResourceCache((int) (defaultMemoryCacheSize * 0.5f)));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }
}
