/*
 * Builds the ordered list of AdItem entries for each ad placement. Four private builders, one per
 * format (banner, interstitial, native, rewarded), share one pipeline. Each creates a fresh
 * AdRequestOptions and appends the units h, m and l, a manager unit and an extra unit in a fixed
 * order. It then adds more entries from the placement's config directory through ExtraAdSources,
 * AdRequestBuilder2 and AdOrderParser, and lets AdListOrder produce the final order. The public
 * getters only supply a placement name and unit ids and pick a builder; the splash and result
 * getters share the interstitial builder.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

public class AdLoader2 {
    /**
     * Returns the same constant string for every context; each builder passes it as the last
     * argument of its AdRequestBuilder2 call.
     */
    public static String getPublisherId(Context context) {
        return "pub-0000000000000000";
    }

    /**
     * Banner pipeline. Every step below appends to or reads the same list, so each later step
     * receives the entries added before it, and the returned list comes from
     * AdListOrder.forBanner.
     */
    private static ArrayList<AdItem> buildAdList(
            Context context,
            String path,
            PlacementKey placementKey,
            BannerAdUnit h, BannerAdUnit m, BannerAdUnit l,
            AdManagerBannerUnit adManagerBanner,
            ExtraBannerUnit busChainBannerAdUnit) {
        // Created per call, so no options state is shared between placements; this one object is
        // handed to every add step below.
        AdRequestOptions builder = new AdRequestOptions();
        ArrayList<AdItem> list = new ArrayList<>();

        AdMobSources.addBanner(list, h, "h", builder);
        AdMobSources.addBanner(list, m, "m", builder);
        AdManagerSources.addBanner(list, adManagerBanner, "r", builder);
        // The manager unit and l both carry the "r" tag, and the manager unit is appended first,
        // so it precedes l in the list that AdListOrder receives.
        AdMobSources.addBanner(list, l, "r", builder);

        AdTrackingBuilder.addSource(list, busChainBannerAdUnit);

        // The config directory is looked up by the placement key's name; the three calls below and
        // AdListOrder all read from it.
        String dir = FileStorage.getBannerConfig(context, placementKey.getName());

        ExtraAdSources.addBanner(context, list, dir);
        AdRequestBuilder2.addDefaultRequests(context, list, dir, builder, getPublisherId(context));
        AdOrderParser.dispatchServerOrder(context, list, dir, builder);

        // With no override path the cache expiry is checked: if it has expired, every entry
        // gathered above is dropped and AdListOrder gets an empty list with the normal directory.
        // TextUtils.isEmpty treats null and "" alike, so a null path also takes this branch.
        if (TextUtils.isEmpty(path)) {
            boolean expired = CacheExpiry.isCacheExpired(context);
            if (expired) list.clear();
            return AdListOrder.forBanner(dir, list);
        } else {
            // An override path replaces dir for ordering only; the expiry check is skipped, so the
            // gathered entries are always kept.
            String testPath = AdConfigOverride.apply(path, dir);
            return AdListOrder.forBanner(testPath, list);
        }
    }

    public static ArrayList<AdItem> getGlobalAds(Context context, String path) {
        return buildAdList(context, path,
                new PlacementKey("B_Global"),
                new BannerAdUnit(context, "ca-app-pub-0000000000000000/0000000001"),
                new BannerAdUnit(context, "ca-app-pub-0000000000000000/0000000002"),
                new BannerAdUnit(context, "ca-app-pub-0000000000000000/0000000003"),
                new AdManagerBannerUnit(context, "/00000000000/Butt_2/10341_B_Global_R"),
                new ExtraBannerUnit(context, "0000001"));
    }

    /**
     * The type argument becomes the count set on the request options.
     */
    public static ArrayList<AdItem> getRAdsNPauseAds(Context context, int type, String path, float scale) {
        return buildNativeList(context, type, path,
                new PlacementKey("AD_R_N"), new AdScale(scale),
                new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000004"),
                new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000005"),
                new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000006"),
                new AdManagerNativeUnit(context, "/00000000000/Butt_2/10343_R-N-Pause_R"),
                new ExtraNativeUnit(context, "0000002"));
    }

    public static ArrayList<AdItem> getRAdsExerciseAds(Context context, int type, String path, float scale) {
        return buildNativeList(context, type, path,
                new PlacementKey("R_N_ExerciseInfo"), new AdScale(scale),
                new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000007"),
                new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000008"),
                new NativeAdUnit(context, "ca-app-pub-0000000000000000/0000000009"),
                new AdManagerNativeUnit(context, "/00000000000/Butt_2/10343_R-N-Exercise_R"),
                new ExtraNativeUnit(context, "0000003"));
    }

    /**
     * Interstitial pipeline, with the same steps as the banner one, except that the placement key
     * is also passed to each unit add, to AdRequestBuilder2 and to AdOrderParser.
     */
    private static ArrayList<AdItem> buildInterstitialList(
            Context context, String path, PlacementKey placementKey,
            InterstitialAdUnit h, InterstitialAdUnit m, InterstitialAdUnit l,
            AdManagerInterstitialUnit adManagerInterstitialUnit,
            ExtraInterstitialUnit mobusMediaAdUnit) {
        AdRequestOptions builder = new AdRequestOptions();
        ArrayList<AdItem> list = new ArrayList<>();

        AdMobSources.addInterstitial(list, h, "h", placementKey, builder);
        AdMobSources.addInterstitial(list, m, "m", placementKey, builder);
        AdManagerSources.addInterstitial(list, adManagerInterstitialUnit, "r", placementKey, builder);
        AdMobSources.addInterstitial(list, l, "r", placementKey, builder);
        AdTrackingBuilder.addMedia(list, mobusMediaAdUnit);

        String dir = FileStorage.getInterstitialConfig(context, placementKey.getName());

        ExtraAdSources.addInterstitial(context, list, dir);
        AdRequestBuilder2.addRequestsWithKey(context, list, dir, placementKey, builder, getPublisherId(context));
        AdOrderParser.dispatchServerOrderWithKey(context, list, dir, placementKey, builder);

        if (TextUtils.isEmpty(path)) {
            boolean expired = CacheExpiry.isCacheExpired(context);
            if (expired) list.clear();
            return AdListOrder.forInterstitial(dir, list);
        } else {
            return AdListOrder.forInterstitial(AdConfigOverride.apply(path, dir), list);
        }
    }

    /**
     * Native pipeline; unlike the others it fills count and scale on the options first and runs
     * NativeAdExtras.apply after the server order step, before the expiry check.
     */
    private static ArrayList<AdItem> buildNativeList(
            Context context, int count, String path, PlacementKey placementKey,
            AdScale styleFactory,
            NativeAdUnit h, NativeAdUnit m, NativeAdUnit l,
            AdManagerNativeUnit adManagerNativeUnit,
            ExtraNativeUnit mobusNativeAdUnit) {
        AdRequestOptions builder = new AdRequestOptions();
        // Set before any add call, because the same options object is passed to every add step
        // below.
        builder.setCount(count);
        builder.setScale(styleFactory);
        ArrayList<AdItem> list = new ArrayList<>();

        AdMobSources.addNative(list, h, "h", builder);
        AdMobSources.addNative(list, m, "m", builder);
        AdManagerSources.addNative(list, adManagerNativeUnit, "r", builder);
        AdMobSources.addNative(list, l, "r", builder);
        AdTrackingBuilder.addAdWithOptions(list, mobusNativeAdUnit, builder);

        String dir = FileStorage.getNativeConfig(context, placementKey.getName());

        ExtraAdSources.addNative(context, list, dir, builder);
        AdRequestBuilder2.addFallbackRequests(context, list, dir, builder, getPublisherId(context));
        AdOrderParser.queueServerOrder(context, list, dir, builder);
        NativeAdExtras.apply(list, builder);

        if (TextUtils.isEmpty(path)) {
            boolean expired = CacheExpiry.isCacheExpired(context);
            if (expired) list.clear();
            return AdListOrder.forNative(dir, list);
        } else {
            return AdListOrder.forNative(AdConfigOverride.apply(path, dir), list);
        }
    }

    public static ArrayList<AdItem> getIResult01Ads(Context context, String path) {
        return buildInterstitialList(context, path,
                new PlacementKey("I_Result01"),
                new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000010"),
                new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000011"),
                new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000012"),
                new AdManagerInterstitialUnit(context, "/00000000000/Butt_2/10342_I_Result01_R"),
                new ExtraInterstitialUnit(context, "0000004"));
    }

    /**
     * Rewarded pipeline, the only builder with no cache-expiry check: with an empty path the
     * gathered list goes to AdListOrder.forRewarded unchanged.
     */
    private static ArrayList<AdItem> buildRewardList(
            Context context, String path, PlacementKey placementKey,
            RewardedAdUnit h, RewardedAdUnit m, RewardedAdUnit l,
            AdManagerRewardedUnit adManagerRewardedUnit,
            ExtraRewardedUnit mobusBannerAdUnit) {
        AdRequestOptions builder = new AdRequestOptions();
        ArrayList<AdItem> list = new ArrayList<>();

        AdMobSources.addRewarded(list, h, "h", builder);
        AdMobSources.addRewarded(list, m, "m", builder);
        AdManagerSources.addRewarded(list, adManagerRewardedUnit, "r", builder);
        AdMobSources.addRewarded(list, l, "r", builder);
        AdTrackingBuilder.addBanner(list, mobusBannerAdUnit);

        String dir = FileStorage.getRewardedConfig(context, placementKey.getName());

        ExtraAdSources.addRewarded(context, list, dir);
        AdRequestBuilder2.addSecondaryRequests(context, list, dir, builder, getPublisherId(context));
        AdOrderParser.enqueueServerOrder(context, list, dir, builder);

        if (TextUtils.isEmpty(path)) {
            return AdListOrder.forRewarded(dir, list);
        } else {
            return AdListOrder.forRewarded(AdConfigOverride.apply(path, dir), list);
        }
    }

    public static ArrayList<AdItem> getRewardAds(Context context, String path) {
        return buildRewardList(context, path,
                new PlacementKey("R_V_Rewards"),
                new RewardedAdUnit(context, "ca-app-pub-0000000000000000/0000000013"),
                new RewardedAdUnit(context, "ca-app-pub-0000000000000000/0000000014"),
                new RewardedAdUnit(context, "ca-app-pub-0000000000000000/0000000015"),
                new AdManagerRewardedUnit(context, "/00000000000/Butt_2/10346_R_V_Rewards_R"),
                new ExtraRewardedUnit(context, "0000005"));
    }

    /**
     * Uses the interstitial builder with the "I_Splash01" placement.
     */
    public static ArrayList<AdItem> getSplashAds(Context context, String path) {
        return buildInterstitialList(context, path,
                new PlacementKey("I_Splash01"),
                new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000016"),
                new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000017"),
                new InterstitialAdUnit(context, "ca-app-pub-0000000000000000/0000000018"),
                new AdManagerInterstitialUnit(context, "/00000000000/Butt_2/10342_I_Splash01_R"),
                new ExtraInterstitialUnit(context, "0000006"));
    }
}
