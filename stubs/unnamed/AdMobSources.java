/*
 * Stand-in for the maker's ad mediation library (not served; its pieces stand in package unnamed
 * under guessed names): it builds the list of ad sources to try. No ad network is served, so
 * AdLoader gets "no fill" from every source.
 */
package unnamed;

import java.util.ArrayList;

/** AdMob sources of each format. */
public class AdMobSources {
    public static void addBanner(ArrayList<AdItem> list, BannerAdUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admob-b", unit, label);
    }

    public static void addNativeBanner(ArrayList<AdItem> list, NativeAdUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admob-nb", unit, label);
    }

    public static void addNative(ArrayList<AdItem> list, NativeAdUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admob-n", unit, label);
    }

    public static void addInterstitial(ArrayList<AdItem> list, InterstitialAdUnit unit, String label, PlacementKey key, AdRequestOptions options) {
        AdUnitId.addTo(list, "admob-i", unit, label);
    }

    public static void addRewarded(ArrayList<AdItem> list, RewardedAdUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admob-v", unit, label);
    }

    public static void addOther(ArrayList<AdItem> list, OtherAdUnit unit, String label, AdRequestOptions options) {
        AdUnitId.addTo(list, "admob-o", unit, label);
    }
}
