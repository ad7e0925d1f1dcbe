package unnamed;

import java.io.File;
import java.util.List;

class DiskCacheGenerator implements FetcherGenerator, Fetcher.DataCallback<Object>
{
    private final DecodeContext<?> helper;
    private final FetcherGenerator.ReadyCallback callback;
    private int sourceIndex;
    private int resourceClassIndex;
    private CacheKey sourceKey;
    private List<Loader<File, ?>> modelLoaders;
    private int modelLoaderIndex;
    private volatile Loader.LoadData<?> loadData;
    private File cacheFile;
    private ResourceKey dataKey;
    
    DiskCacheGenerator(final DecodeContext<?> helper, final FetcherGenerator.ReadyCallback callback) {
        this.resourceClassIndex = -1;
        this.helper = helper;
        this.callback = callback;
    }
    
    private boolean hasNextModelLoader() {
        return this.modelLoaderIndex < this.modelLoaders.size();
    }
    
    @Override
    public boolean startNext() {
        final List<CacheKey> sourceKeys = this.helper.getSourceKeys();
        boolean started = false;
        if (sourceKeys.isEmpty()) {
            return false;
        }
        final List<Class<?>> resourceClasses = this.helper.getResourceClasses();
        if (resourceClasses.isEmpty()) {
            if (File.class.equals(this.helper.getTargetClass())) {
                return false;
            }
            throw new IllegalStateException("Failed to find any load path from " + this.helper.getModelClass() + " to " + this.helper.getTargetClass());
        }
        else {
            while (this.modelLoaders == null || !this.hasNextModelLoader()) {
                if (++this.resourceClassIndex >= resourceClasses.size()) {
                    if (++this.sourceIndex >= sourceKeys.size()) {
                        return false;
                    }
                    this.resourceClassIndex = 0;
                }
                final CacheKey sourceKey = sourceKeys.get(this.sourceIndex);
                final Class<?> cls = resourceClasses.get(this.resourceClassIndex);
                final Transform<?> transform = this.helper.getTransform(cls);
                this.dataKey = new ResourceKey(this.helper.getArrayPool(), sourceKey, this.helper.getSignature(), this.helper.getWidth(), this.helper.getHeight(), transform, cls, this.helper.getOptions());
                final File file = this.helper.getDiskCache().get(this.dataKey);
                if ((this.cacheFile = file) != null) {
                    this.sourceKey = sourceKey;
                    this.modelLoaders = this.helper.getModelLoaders(file);
                    this.modelLoaderIndex = 0;
                }
            }
            this.loadData = null;
            while (!started && this.hasNextModelLoader()) {
                this.loadData = this.modelLoaders.get(this.modelLoaderIndex++).buildLoadData(this.cacheFile, this.helper.getWidth(), this.helper.getHeight(), this.helper.getOptions());
                if (this.loadData != null && this.helper.hasLoadPath(this.loadData.fetcher.getDataClass())) {
                    this.loadData.fetcher.loadData(this.helper.getPriority(), this);
                    started = true;
                }
            }
            return started;
        }
    }
    
    @Override
    public void cancel() {
        final Loader.LoadData<?> loadData = this.loadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }
    
    @Override
    public void onLoadFailed(final Exception ex) {
        this.callback.onFetcherFailed(this.dataKey, ex, this.loadData.fetcher, FetchSource.RESOURCE_DISK_CACHE);
    }
    
    @Override
    public void onDataReady(final Object o) {
        this.callback.onFetcherReady(this.sourceKey, o, this.loadData.fetcher, FetchSource.RESOURCE_DISK_CACHE, this.dataKey);
    }
}
