/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

/** A test path given for a placement replaces its settings. */
public class AdConfigOverride {
    public static String apply(String path, String config) {
        return path;
    }
}
