/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

import android.os.Bundle;

/** One source's unit id and its settings. */
public class SlotConfig {
    public final String id;
    public final Bundle params = new Bundle();

    public SlotConfig(String id) {
        this.id = id;
    }

    public Bundle getExtras() {
        return params;
    }
}
