/*
 * The no-argument form returns the default extractor set; the Uri form hands itself, the Uri and
 * the map to ExtractorsHelper.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorFactory implements ExtractorsFactory {
    @Override // unnamed.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return DefaultExtractors.create();
    }

    @Override // unnamed.ExtractorsFactory
    public Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsHelper.createExtractors(this, uri, map);
    }
}
