/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

/** The myTarget source types. */
public class MyTargetInitializer {
    public static final String SOURCE = "mytarget-b";
    public static final String MEDIA = "mytarget-i";
    public static final String AD_WITH_OPTIONS = "mytarget-n";
    public static final String LAYOUT_AD = "mytarget-nl";
    public static final String LAYOUT_AD_OF_TYPE = "mytarget-nt";
    public static final String BANNER = "mytarget-v";
}
