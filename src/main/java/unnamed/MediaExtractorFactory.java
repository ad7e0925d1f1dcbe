package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Creates array of extractors.
 */
public final class MediaExtractorFactory implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return ExtensionLoader.loadDefaultExtensions();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
  }
}
