/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

/** The size factor of a native ad's cover. */
public class AdScale {
    public final float scale;

    public AdScale(float scale) {
        this.scale = scale;
    }
}
