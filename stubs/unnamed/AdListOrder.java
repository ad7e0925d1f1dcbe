/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

import java.util.ArrayList;

/** Orders a placement's sources by its settings; without a server order they keep the order they were added in. */
public class AdListOrder {
    public static ArrayList<AdItem> forBanner(String config, ArrayList<AdItem> list) {
        return list;
    }

    public static ArrayList<AdItem> forNative(String config, ArrayList<AdItem> list) {
        return list;
    }

    public static ArrayList<AdItem> forInterstitial(String config, ArrayList<AdItem> list) {
        return list;
    }

    public static ArrayList<AdItem> forRewarded(String config, ArrayList<AdItem> list) {
        return list;
    }
}
