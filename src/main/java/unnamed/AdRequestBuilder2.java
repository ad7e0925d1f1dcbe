package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class AdRequestBuilder2 {
    /**
     * Reads serverOrder as a JSON array and appends one request per entry, in array order. Entries
     * that lack the publisher id, or match none of the prefixes below, are skipped without notice.
     * Malformed JSON is only printed, and entries appended before the failure stay in requestList.
     */
    private final void addRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam, String admobPublishId, PlacementKey serverKey) {
        try {
            JSONArray orderArr = new JSONArray(serverOrder);
            int length = orderArr.length();
            for (int i = 0; i < length; i++) {
                String order = orderArr.getString(i);
                Intrinsics.checkNotNullExpressionValue(order, "order");
                // Every prefix ends in '-', so "admob-nb-x" never matches "admob-n-" and the order
                // of these checks does not decide which branch wins.
                if (isPublisherOrder(admobPublishId, order)) {
                    if (StringsUtil.startsWith(order, "admob-n-", false, 2, null)) {
                        // For "admob-" entries the text left after removing the prefix is the unit
                        // id as is, e.g. "admob-n-ca-app-pub-42/7" gives "ca-app-pub-42/7".
                        AdRequestFactory.addNative(requestList, new NativeAdUnit(context, StringsUtil.replace(order, "admob-n-", "", false, 4, null)), order, adParam);
                    } else if (StringsUtil.startsWith(order, "admob-nb-", false, 2, null)) {
                        AdRequestFactory.addNativeBanner(requestList, new NativeAdUnit(context, StringsUtil.replace(order, "admob-nb-", "", false, 4, null)), order, adParam);
                    } else if (StringsUtil.startsWith(order, "admob-b-", false, 2, null)) {
                        AdRequestFactory.addBanner(requestList, new BannerAdUnit(context, StringsUtil.replace(order, "admob-b-", "", false, 4, null)), order, adParam);
                    } else if (StringsUtil.startsWith(order, "admob-i-", false, 2, null)) {
                        // Interstitials are the only type that receives serverKey. It is null
                        // unless the caller used addRequestsWithKey.
                        AdRequestFactory.addInterstitial(requestList, new InterstitialAdUnit(context, StringsUtil.replace(order, "admob-i-", "", false, 4, null)), order, serverKey, adParam);
                    } else if (StringsUtil.startsWith(order, "admob-v-", false, 2, null)) {
                        AdRequestFactory.addRewarded(requestList, new RewardedAdUnit(context, StringsUtil.replace(order, "admob-v-", "", false, 4, null)), order, adParam);
                    } else if (StringsUtil.startsWith(order, "admob-o-", false, 2, null)) {
                        AdRequestFactory.addOther(requestList, new OtherAdUnit(context, StringsUtil.replace(order, "admob-o-", "", false, 4, null)), order, adParam);
                    } else if (StringsUtil.startsWith(order, "am1-n-", false, 2, null)) {
                        // For "am1-" entries the remainder goes through IdTransform.transform
                        // before it is used as the unit id. The same type dispatch applies as for
                        // "admob-".
                        AdRequestFactory.addNative(requestList, new NativeAdUnit(context, IdTransform.transform(StringsUtil.replace(order, "am1-n-", "", false, 4, null))), order, adParam);
                    } else if (StringsUtil.startsWith(order, "am1-nb-", false, 2, null)) {
                        AdRequestFactory.addNativeBanner(requestList, new NativeAdUnit(context, IdTransform.transform(StringsUtil.replace(order, "am1-nb-", "", false, 4, null))), order, adParam);
                    } else if (StringsUtil.startsWith(order, "am1-b-", false, 2, null)) {
                        AdRequestFactory.addBanner(requestList, new BannerAdUnit(context, IdTransform.transform(StringsUtil.replace(order, "am1-b-", "", false, 4, null))), order, adParam);
                    } else if (StringsUtil.startsWith(order, "am1-i-", false, 2, null)) {
                        AdRequestFactory.addInterstitial(requestList, new InterstitialAdUnit(context, IdTransform.transform(StringsUtil.replace(order, "am1-i-", "", false, 4, null))), order, serverKey, adParam);
                    } else if (StringsUtil.startsWith(order, "am1-v-", false, 2, null)) {
                        AdRequestFactory.addRewarded(requestList, new RewardedAdUnit(context, IdTransform.transform(StringsUtil.replace(order, "am1-v-", "", false, 4, null))), order, adParam);
                    } else if (StringsUtil.startsWith(order, "am1-o-", false, 2, null)) {
                        AdRequestFactory.addOther(requestList, new OtherAdUnit(context, IdTransform.transform(StringsUtil.replace(order, "am1-o-", "", false, 4, null))), order, adParam);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Default-argument bridge: bit 0x20 of mask stands for the sixth parameter and replaces
     * serverKey with null. No other bit changes anything.
     */
    static void addRequests$default(AdRequestBuilder2 builder, Context context, ArrayList requestList, String serverOrder, AdParam adParam, String admobPublishId, PlacementKey serverKey, int mask, Object marker) {
        builder.addRequests(context, requestList, serverOrder, adParam, admobPublishId, (mask & 0x20) != 0 ? null : serverKey);
    }

    /**
     * Adds requests with no serverKey, so interstitials get a null key.
     */
    public static final void addDefaultRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, null);
    }

    /**
     * The only entry point that forwards a serverKey. It rejects a null key before any parsing.
     */
    public static final void addRequestsWithKey(Context context, ArrayList<AdItem> requestList, String serverOrder, PlacementKey serverKey, AdParam adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(serverKey, "serverKey");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, serverKey);
    }

    /**
     * Same behaviour as addDefaultRequests: null serverKey.
     */
    public static final void addFallbackRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, null);
    }

    /**
     * Same behaviour as addDefaultRequests: null serverKey.
     */
    public static final void addSecondaryRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, null);
    }

    private AdRequestBuilder2() {
    }

    public static final AdRequestBuilder2 instance = new AdRequestBuilder2();

    /**
     * Removes "pub" from the publisher id and looks for the rest anywhere in the entry. For
     * example, id "pub-42" becomes "-42", which "admob-b-ca-app-pub-42/7" contains, so that entry
     * is kept.
     */
    private final boolean isPublisherOrder(String admobPublishId, String order) {
        return StringsUtil.contains(order, StringsUtil.replace(admobPublishId, "pub", "", false, 4, null), false, 2, null);
    }
}
