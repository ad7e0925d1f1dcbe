package unnamed;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a JSON array of tagged order strings into loader requests appended to requestList. The
 * list is never cleared.
 */
public final class AdOrderParser {

    public static final AdOrderParser INSTANCE = new AdOrderParser();
    private AdOrderParser() {
    }

    /**
     * Entries matching none of the tags are skipped, and an empty array adds nothing. The full
     * order string, tag included, is still passed to AdRequestHelper.
     */
    private void parseOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam, PlacementKey serverKey) {
        try {
            JSONArray array = new JSONArray(serverOrder);
            int length = array.length();
            for (int i = 0; i < length; ++i) {
                String order = array.getString(i);
                Intrinsics.d(order, "order");
                // The tags are tested in this order. "ad_m-n-" and "ad_m-nb-" differ at the
                // seventh character, so an "ad_m-nb-" entry reaches its own branch.
                if (StringFunctionsKt.m(order, "ad_m-b-", false, 2, null)) {
                    String orderName = StringFunctionsKt.k(order, "ad_m-b-", "", false, 4, null);
                    AdRequestHelper.addBanner(requestList, new BannerAdLoader(context, orderName), order, adParam);
                } else if (StringFunctionsKt.m(order, "ad_m-i-", false, 2, null)) {
                    String orderName = StringFunctionsKt.k(order, "ad_m-i-", "", false, 4, null);
                    // Only interstitials receive serverKey. It is null for every entry point
                    // except dispatchServerOrderWithKey.
                    AdRequestHelper.addInterstitial(requestList, new InterstitialAdLoader(context, orderName), order, serverKey, adParam);
                } else if (StringFunctionsKt.m(order, "ad_m-v-", false, 2, null)) {
                    String orderName = StringFunctionsKt.k(order, "ad_m-v-", "", false, 4, null);
                    AdRequestHelper.addVideo(requestList, new VideoAdLoader(context, orderName), order, adParam);
                } else if (StringFunctionsKt.m(order, "ad_m-o-", false, 2, null)) {
                    String orderName = StringFunctionsKt.k(order, "ad_m-o-", "", false, 4, null);
                    AdRequestHelper.addOpen(requestList, new OpenAdLoader(context, orderName), order, adParam);
                } else if (StringFunctionsKt.m(order, "ad_m-n-", false, 2, null)) {
                    String orderName = StringFunctionsKt.k(order, "ad_m-n-", "", false, 4, null);
                    AdRequestHelper.addNative(requestList, new NativeAdLoader(context, orderName), order, adParam);
                } else if (StringFunctionsKt.m(order, "ad_m-nb-", false, 2, null)) {
                    String orderName = StringFunctionsKt.k(order, "ad_m-nb-", "", false, 4, null);
                    // Native banners reuse NativeAdLoader and differ only in the helper that adds
                    // them.
                    AdRequestHelper.addNativeBanner(requestList, new NativeAdLoader(context, orderName), order, adParam);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * dispatchServerOrder, queueServerOrder and enqueueServerOrder behave identically and all pass
     * a null serverKey.
     */
    public static final void dispatchServerOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam) {
        Intrinsics.e(context, "context");
        Intrinsics.e(requestList, "requestList");
        Intrinsics.e(serverOrder, "serverOrder");
        Intrinsics.e(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, null);
    }

    /**
     * The only entry point that passes a serverKey through, and it is used only for interstitial
     * entries.
     */
    public static final void dispatchServerOrderWithKey(Context context, ArrayList<AdItem> requestList, String serverOrder, PlacementKey serverKey, AdParam adParam) {
        Intrinsics.e(context, "context");
        Intrinsics.e(requestList, "requestList");
        Intrinsics.e(serverOrder, "serverOrder");
        Intrinsics.e(serverKey, "serverKey");
        Intrinsics.e(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, serverKey);
    }

    public static final void queueServerOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam) {
        Intrinsics.e(context, "context");
        Intrinsics.e(requestList, "requestList");
        Intrinsics.e(serverOrder, "serverOrder");
        Intrinsics.e(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, null);
    }

    public static final void enqueueServerOrder(Context context, ArrayList<AdItem> requestList, String serverOrder, AdParam adParam) {
        Intrinsics.e(context, "context");
        Intrinsics.e(requestList, "requestList");
        Intrinsics.e(serverOrder, "serverOrder");
        Intrinsics.e(adParam, "adParam");
        INSTANCE.parseOrder(context, requestList, serverOrder, adParam, null);
    }

}
