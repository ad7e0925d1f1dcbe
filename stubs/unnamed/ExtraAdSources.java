/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Sources of networks this build has none of: they add nothing. */
public class ExtraAdSources {
    public static void addBanner(Context context, ArrayList<AdItem> list, String config) {
    }

    public static void addNative(Context context, ArrayList<AdItem> list, String config, AdRequestOptions options) {
    }

    public static void addInterstitial(Context context, ArrayList<AdItem> list, String config) {
    }

    public static void addRewarded(Context context, ArrayList<AdItem> list, String config) {
    }
}
