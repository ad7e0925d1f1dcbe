package unnamed;

import android.os.Bundle;

@Deprecated
public interface BundleRestorable {
    public interface BundleCreator<T extends BundleRestorable> {
        public T create(Bundle bundle);
    }
}
