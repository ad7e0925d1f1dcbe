/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

/** One network's ad unit id. */
public abstract class AdUnitId {
    private final String id;

    protected AdUnitId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return id;
    }

    /** Appends the unit as a source of the given type, when it has an id. */
    static void addTo(ArrayList<AdItem> list, String type, AdUnitId unit, String label) {
        if (unit != null && !TextUtils.isEmpty(unit.getUrl())) {
            list.add(new AdItem(type, label, new SlotConfig(unit.getUrl())));
        }
    }
}
