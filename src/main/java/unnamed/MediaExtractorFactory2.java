package unnamed;

import android.net.Uri;

import java.util.Map;

public final class MediaExtractorFactory2 implements ExtractorsFactory {
   @Override
   public final Extractor[] createExtractors() {
      return ExtractorsHelper.defaultExtractors();
   }

   @Override
   public Extractor[] createExtractors(Uri uri, Map map) {
      return ExtractorsHelper.createExtractors(this, uri, map);
   }
}
