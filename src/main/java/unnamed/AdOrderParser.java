/*
 * Turns a server-supplied JSON array of order strings into ad items appended to a caller's list.
 * Each public entry point null-checks its arguments and forwards to the shared parseOrder on the
 * singleton. Only dispatchServerOrderWithKey passes a non-null PlacementKey, and that key reaches
 * the interstitial branch alone. parseOrder reads each string's prefix to pick an ad-unit type,
 * builds the unit with the remaining name, and hands it to AdMobSources together with the list to
 * fill.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AdOrderParser {

    /**
     * Single stateless instance; the static entry points all call parseOrder through it.
     */
    public static final AdOrderParser INSTANCE = new AdOrderParser();
    private AdOrderParser() {
    }

    /**
     * Entries matching none of the tags are skipped, and an empty array adds nothing. The full
     * order string, tag included, is still passed to AdMobSources.
     */
    private void parseOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam, PlacementKey serverKey) {
        try {
            JSONArray array = new JSONArray(serverOrder);
            int length = array.length();
            // Entries are handled in array order, so items are appended to requestList in the
            // server's order.
            for (int i = 0; i < length; ++i) {
                String order = array.getString(i);
                Intrinsics.checkNotNullExpressionValue(order, "order");
                // The prefix tests are case-sensitive. "ad_m-nb-x" does not match the "ad_m-n-"
                // branch, because the character after "ad_m-n" is "b" rather than "-", so it falls
                // through to the native-banner branch.
                if (StringsKt.startsWith(order, "ad_m-b-", false)) {
                    // replace removes every occurrence of the tag, not only the leading one, so
                    // "ad_m-b-home" gives the unit name "home".
                    String orderName = StringsKt.replace(order, "ad_m-b-", "", false);
                    AdMobSources.addBanner(requestList, new BannerAdUnit(context, orderName), order, adParam);
                } else if (StringsKt.startsWith(order, "ad_m-i-", false)) {
                    String orderName = StringsKt.replace(order, "ad_m-i-", "", false);
                    // serverKey is null here unless the call came through
                    // dispatchServerOrderWithKey.
                    AdMobSources.addInterstitial(requestList, new InterstitialAdUnit(context, orderName), order, serverKey, adParam);
                } else if (StringsKt.startsWith(order, "ad_m-v-", false)) {
                    String orderName = StringsKt.replace(order, "ad_m-v-", "", false);
                    AdMobSources.addRewarded(requestList, new RewardedAdUnit(context, orderName), order, adParam);
                } else if (StringsKt.startsWith(order, "ad_m-o-", false)) {
                    String orderName = StringsKt.replace(order, "ad_m-o-", "", false);
                    AdMobSources.addOther(requestList, new OtherAdUnit(context, orderName), order, adParam);
                } else if (StringsKt.startsWith(order, "ad_m-n-", false)) {
                    String orderName = StringsKt.replace(order, "ad_m-n-", "", false);
                    AdMobSources.addNative(requestList, new NativeAdUnit(context, orderName), order, adParam);
                } else if (StringsKt.startsWith(order, "ad_m-nb-", false)) {
                    String orderName = StringsKt.replace(order, "ad_m-nb-", "", false);
                    // Native banners reuse the NativeAdUnit type and differ from plain natives
                    // only in the AdMobSources method they are added through.
                    AdMobSources.addNativeBanner(requestList, new NativeAdUnit(context, orderName), order, adParam);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public static final void dispatchServerOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, null);
    }

    public static final void dispatchServerOrderWithKey(Context context, ArrayList<AdItem> requestList, String serverOrder, PlacementKey serverKey, AdRequestOptions adParam) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(serverKey, "serverKey");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, serverKey);
    }

    /**
     * Same behaviour as dispatchServerOrder: no key is passed.
     */
    public static final void queueServerOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, null);
    }

    /**
     * Same behaviour as dispatchServerOrder: no key is passed.
     */
    public static final void enqueueServerOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdRequestOptions adParam) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(requestList, "requestList");
        Intrinsics.checkNotNullParameter(serverOrder, "serverOrder");
        Intrinsics.checkNotNullParameter(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, null);
    }

}
