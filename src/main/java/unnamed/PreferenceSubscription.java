/*
 * Holds the Map given to its constructor in one public final field.
 */
package unnamed;

import java.util.Map;

public final class PreferenceSubscription {
    public final Map map;

    public PreferenceSubscription(Map map) {
        this.map = map;
    }
}
