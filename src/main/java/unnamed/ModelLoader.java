package unnamed;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {
   boolean handles(Model model);

   ModelLoader.LoadData<Data> buildLoadData(Model model, int width, int height, DecodeOptions options);

   public static class LoadData<Data> {
      public final CacheKey data;
      public final List<CacheKey> fetchers;
      public final DataFetcher2<Data> fetcher;

      public LoadData(CacheKey key, List<CacheKey> fetchers, DataFetcher2<Data> fetcher) {
         this.data = NullChecks.checkNotNull(key);
         this.fetchers = NullChecks.checkNotNull(fetchers);
         this.fetcher = NullChecks.checkNotNull(fetcher);
      }

      public LoadData(CacheKey key, DataFetcher2<Data> fetcher) {
         this(key, Collections.emptyList(), fetcher);
      }
   }
}
