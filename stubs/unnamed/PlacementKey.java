/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

/** The name of an ad placement; its settings are read under it. */
public class PlacementKey {
    private final String name;

    public PlacementKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
