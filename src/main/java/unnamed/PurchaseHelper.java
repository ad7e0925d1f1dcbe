package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class PurchaseHelper {

    public static final PurchaseHelper INSTANCE = new PurchaseHelper();

    private PurchaseHelper() {
    }

    private static final int getPurchaseLevel(com.android.billingclient.api.e productDetails) {
        boolean typeMatches = Intrinsics.areEqual(productDetails.c(), StringDecoder.decode("", ""));
        int purchaseLevel = 0;
        if (typeMatches) {
            List<com.android.billingclient.api.e.d> offerDetails = productDetails.d();
            if (offerDetails != null) {
                Iterator<com.android.billingclient.api.e.d> it = offerDetails.iterator();
                while (it.hasNext()) {
                    // only the first zero-priced phase of each offer is checked
                    for (com.android.billingclient.api.e.b item : it.next().b().a()) {
                        if (item.c() == 0L) {
                            String billingPeriod = item.a();
                            Intrinsics.d(billingPeriod, StringDecoder.decode("", ""));
                            if (TextUtils.equals(billingPeriod, StringDecoder.decode("", ""))) {
                                purchaseLevel = 3;
                                break;
                            }
                            if (TextUtils.equals(billingPeriod, StringDecoder.decode("", ""))
                                    || TextUtils.equals(billingPeriod, StringDecoder.decode("", ""))) {
                                purchaseLevel = 7;
                                break;
                            }
                            if (TextUtils.equals(billingPeriod, StringDecoder.decode("", ""))) {
                                purchaseLevel = 15;
                            }
                            break;
                        }
                    }
                }
            }
        }
        ErrorLogger.log(StringDecoder.decode("", "") + purchaseLevel);
        return purchaseLevel;
    }

    public static final boolean isNotPurchased() {
        if (DebugFlags.isDebug) {
            return PrefsHelper.getDebugFlag(AppContextHolder.getContext());
        }
        com.android.billingclient.api.e productDetails = (com.android.billingclient.api.e) ProductDetailsCache.getProductDetails()
                .get(StringDecoder.decode("", ""));
        boolean result = true;
        if (productDetails == null) {
            return true;
        }
        return getPurchaseLevel(productDetails) <= 0 ? false : result;
    }

    private final String getEarliestProductId(com.android.billingclient.api.e productDetails) {
        String productId = "";
        if (Intrinsics.areEqual(productDetails.c(), StringDecoder.decode("", ""))) {
            List<com.android.billingclient.api.e.d> offerDetails = productDetails.d();
            if (offerDetails != null && !offerDetails.isEmpty()) {
                long earliestTime = Long.MAX_VALUE;
                for (com.android.billingclient.api.e.d offerDetail : offerDetails) {
                    for (com.android.billingclient.api.e.b item : offerDetail.b().a()) {
                        if (item.c() < earliestTime) {
                            earliestTime = item.c();
                            productId = offerDetail.a();
                            Intrinsics.d(productId, StringDecoder.decode("", ""));
                        }
                    }
                }
            }
        }
        return productId;
    }

    public static final void purchaseProduct(Activity activity, String productId, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        Intrinsics.e(activity, StringDecoder.decode("", ""));
        Intrinsics.e(productId, StringDecoder.decode("", ""));
        Intrinsics.e(onSuccess, StringDecoder.decode("", ""));
        Intrinsics.e(onFailure, StringDecoder.decode("", ""));
        ErrorLogger.log(StringDecoder.decode("", "") + productId);
        try {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.d(applicationContext, StringDecoder.decode("", ""));
            Context context = applicationContext;
            if (ProductDetailsCache.getProductDetails().isEmpty()) {
                onFailure.invoke();
                ErrorLogger.log(StringDecoder.decode("", ""));
                return;
            }
            com.android.billingclient.api.e productDetails = (com.android.billingclient.api.e) ProductDetailsCache.getProductDetails().get(productId);
            PurchaseHelper purchaseHelper = INSTANCE;
            Intrinsics.checkNotNull(productDetails);
            String offerToken = purchaseHelper.getEarliestProductId(productDetails);
            com.android.billingclient.api.c.b billingParams = com.android.billingclient.api.c.b.a().c(productDetails).b(offerToken).a();
            Intrinsics.d(billingParams, StringDecoder.decode("", ""));
            BillingManager.getInstance().launchBillingFlow(activity, ListSorter.listOf(new com.android.billingclient.api.c.b[]{billingParams}), new PurchaseListener() {

                @Override
                public void onPurchaseInfo(String message) {
                    ErrorLogger.log(StringDecoder.decode("", "") + productId
                            + StringDecoder.decode("", "") + message);
                }

                @Override
                public void onPurchaseSuccess(List<Purchase> purchases) {
                    Log.d(StringDecoder.decode("", ""),
                            StringDecoder.decode("", ""));
                    Toast.makeText(activity, activity.getString(2131755471), 1).show();
                    EventLogger.logEvent(activity, StringDecoder.decode("", ""), productId);
                    onSuccess.invoke();
                    PrefsHelper.putBoolean(activity, StringDecoder.decode("", ""), true);
                    ErrorLogger.log(StringDecoder.decode("", "") + productId);
                }

                @Override
                public void onPurchaseFailed(String callback) {
                    Log.d(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + callback);
                    ErrorLogger.log(StringDecoder.decode("", "") + productId
                            + StringDecoder.decode("", "") + callback);
                    if (callback != null && StringFunctionsKt.regionMatches(callback, StringDecoder.decode("", ""), false, 2, null)) {
                        return;
                    }
                    if (callback != null && StringFunctionsKt.regionMatches(callback, StringDecoder.decode("", ""), false, 2, null)) {
                        ProductDetailsCache.queryPurchases(activity, context);
                        activity.finish();
                    }
                }
            });
        } catch (Exception e) {
            onFailure.invoke();
            e.printStackTrace();
            ErrorLogger.logError(StringDecoder.decode("", "") + e.getMessage());
        }
    }
}
