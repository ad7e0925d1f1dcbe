/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

/** Turns an "am1-" server entry into its unit id: it is used as given. */
public class IdTransform {
    public static String transform(String id) {
        return id;
    }
}
