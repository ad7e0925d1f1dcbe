/*
 * Turns a JSON array of order strings into ad requests that are appended to a caller's list. Each
 * public entry point null-checks its arguments and forwards to the shared instance's addRequests.
 * That method parses the array, keeps the entries that contain the publisher id with "pub"
 * removed, and picks an ad unit type from each entry's prefix. For "admob-" prefixes the rest of
 * the entry is the unit id; for "am1-" prefixes it first goes through IdTransform.transform. The
 * placement key reaches only the interstitial branches, and only addRequestsWithKey supplies one.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdRequestBuilder2 {
    /**
     * Requests are appended in array order, so the list follows the server's order. An entry that
     * passes the publisher check but matches no prefix adds nothing. A JSONException from parsing
     * or from reading an element ends the loop and is only printed; any requests already appended
     * stay in requestList.
     */
    private final void addRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam, String admobPublishId, PlacementKey serverKey) {
        try {
            JSONArray orderArr = new JSONArray(serverOrder);
            int length = orderArr.length();
            for (int i = 0; i < length; i++) {
                String order = orderArr.getString(i);
                Intrinsics.checkNotNullExpressionValue(order, "order");
                if (isPublisherOrder(admobPublishId, order)) {
                    // No prefix here is a prefix of another ("admob-n-" needs a hyphen where
                    // "admob-nb-" has "b"), so the branch order does not change which one matches.
                    // The unit id is the entry with the prefix replaced, e.g. "admob-n-123" gives
                    // "123".
                    if (StringsKt.startsWith(order, "admob-n-", false)) {
                        AdMobSources.addNative(requestList, new NativeAdUnit(context, StringsKt.replace(order, "admob-n-", "", false)), order, adParam);
                    } else if (StringsKt.startsWith(order, "admob-nb-", false)) {
                        AdMobSources.addNativeBanner(requestList, new NativeAdUnit(context, StringsKt.replace(order, "admob-nb-", "", false)), order, adParam);
                    } else if (StringsKt.startsWith(order, "admob-b-", false)) {
                        AdMobSources.addBanner(requestList, new BannerAdUnit(context, StringsKt.replace(order, "admob-b-", "", false)), order, adParam);
                    } else if (StringsKt.startsWith(order, "admob-i-", false)) {
                        // The interstitial branches are the only ones that receive serverKey,
                        // which is null unless the call came through addRequestsWithKey.
                        AdMobSources.addInterstitial(requestList, new InterstitialAdUnit(context, StringsKt.replace(order, "admob-i-", "", false)), order, serverKey, adParam);
                    } else if (StringsKt.startsWith(order, "admob-v-", false)) {
                        AdMobSources.addRewarded(requestList, new RewardedAdUnit(context, StringsKt.replace(order, "admob-v-", "", false)), order, adParam);
                    } else if (StringsKt.startsWith(order, "admob-o-", false)) {
                        AdMobSources.addOther(requestList, new OtherAdUnit(context, StringsKt.replace(order, "admob-o-", "", false)), order, adParam);
                    } else if (StringsKt.startsWith(order, "am1-n-", false)) {
                        // Covers the same six unit types as the "admob-" branches, but the
                        // stripped id is passed through IdTransform.transform before the ad unit
                        // is built.
                        AdMobSources.addNative(requestList, new NativeAdUnit(context, IdTransform.transform(StringsKt.replace(order, "am1-n-", "", false))), order, adParam);
                    } else if (StringsKt.startsWith(order, "am1-nb-", false)) {
                        AdMobSources.addNativeBanner(requestList, new NativeAdUnit(context, IdTransform.transform(StringsKt.replace(order, "am1-nb-", "", false))), order, adParam);
                    } else if (StringsKt.startsWith(order, "am1-b-", false)) {
                        AdMobSources.addBanner(requestList, new BannerAdUnit(context, IdTransform.transform(StringsKt.replace(order, "am1-b-", "", false))), order, adParam);
                    } else if (StringsKt.startsWith(order, "am1-i-", false)) {
                        AdMobSources.addInterstitial(requestList, new InterstitialAdUnit(context, IdTransform.transform(StringsKt.replace(order, "am1-i-", "", false))), order, serverKey, adParam);
                    } else if (StringsKt.startsWith(order, "am1-v-", false)) {
                        AdMobSources.addRewarded(requestList, new RewardedAdUnit(context, IdTransform.transform(StringsKt.replace(order, "am1-v-", "", false))), order, adParam);
                    } else if (StringsKt.startsWith(order, "am1-o-", false)) {
                        AdMobSources.addOther(requestList, new OtherAdUnit(context, IdTransform.transform(StringsKt.replace(order, "am1-o-", "", false))), order, adParam);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bit 0x20 of mask stands for the sixth argument; when it is set, serverKey is replaced by
     * null, otherwise it is passed through.
     */
    static void addRequests$default(AdRequestBuilder2 builder, Context context, ArrayList requestList, String serverOrder, AdRequestOptions adParam, String admobPublishId, PlacementKey serverKey, int mask, Object marker) {
        builder.addRequests(context, requestList, serverOrder, adParam, admobPublishId, (mask & 0x20) != 0 ? null : serverKey);
    }

    /**
     * Passes a null placement key, so interstitial entries are added without one;
     * addFallbackRequests and addSecondaryRequests below do the same.
     */
    public static final void addDefaultRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, null);
    }

    /**
     * The only entry point that forwards a placement key, and here the key must be non-null.
     */
    public static final void addRequestsWithKey(Context context, ArrayList<AdItem> requestList, String serverOrder, PlacementKey serverKey, AdRequestOptions adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(serverKey, "serverKey");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, serverKey);
    }

    public static final void addFallbackRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, null);
    }

    public static final void addSecondaryRequests(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam, String admobPublishId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        Intrinsics.checkNotNullParameter(admobPublishId, "admobPublishId");
        instance.addRequests(context, requestList, serverOrder, adParam, admobPublishId, null);
    }

    private AdRequestBuilder2() {
    }

    /**
     * Single shared instance; the constructor is private and every public entry point delegates to
     * it.
     */
    public static final AdRequestBuilder2 instance = new AdRequestBuilder2();

    /**
     * Case-sensitive substring test. For example, id "pub-123" becomes "-123", so "admob-b-x-123"
     * passes and "admob-b-x-124" does not.
     */
    private final boolean isPublisherOrder(String admobPublishId, String order) {
        return StringsKt.contains(order, StringsKt.replace(admobPublishId, "pub", "", false), false);
    }
}
