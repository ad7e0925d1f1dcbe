package unnamed;

import android.net.Uri;

import java.util.Map;

public final class FixedExtractorsFactory implements pk0 {

    @Override
    public jk0[] b(Uri uri, Map map) {
        return ExtractorsHelper.createExtractors(this, uri, map);
    }

    @Override
    public final jk0[] a() {
        return DefaultExtractors.create();
    }
}
