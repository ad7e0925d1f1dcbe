package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PurchaseHelper {

    public static final PurchaseHelper INSTANCE = new PurchaseHelper();

    private PurchaseHelper() {
    }

    private static final int getPurchaseLevel(ProductDetails productDetails) {
        boolean typeMatches = Intrinsics.areEqual(productDetails.getProductType(), StringDecoder.decode("", ""));
        int purchaseLevel = 0;
        if (typeMatches) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
            if (offerDetails != null) {
                Iterator<ProductDetails.SubscriptionOfferDetails> it = offerDetails.iterator();
                while (it.hasNext()) {
                    // only the first zero-priced phase of each offer is checked
                    for (ProductDetails.PricingPhase item : it.next().getPricingPhases().getPricingPhaseList()) {
                        if (item.getPriceAmountMicros() == 0L) {
                            String billingPeriod = item.getBillingPeriod();
                            Intrinsics.checkNotNullExpressionValue(billingPeriod, StringDecoder.decode("", ""));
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
        ProductDetails productDetails = (ProductDetails) BillingExtensionKt.getProductDetailsById()
                .get(StringDecoder.decode("", ""));
        boolean result = true;
        if (productDetails == null) {
            return true;
        }
        return getPurchaseLevel(productDetails) <= 0 ? false : result;
    }

    private final String getEarliestProductId(ProductDetails productDetails) {
        String productId = "";
        if (Intrinsics.areEqual(productDetails.getProductType(), StringDecoder.decode("", ""))) {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
            if (offerDetails != null && !offerDetails.isEmpty()) {
                long earliestTime = Long.MAX_VALUE;
                for (ProductDetails.SubscriptionOfferDetails offerDetail : offerDetails) {
                    for (ProductDetails.PricingPhase item : offerDetail.getPricingPhases().getPricingPhaseList()) {
                        if (item.getPriceAmountMicros() < earliestTime) {
                            earliestTime = item.getPriceAmountMicros();
                            productId = offerDetail.getOfferToken();
                            Intrinsics.checkNotNullExpressionValue(productId, StringDecoder.decode("", ""));
                        }
                    }
                }
            }
        }
        return productId;
    }

    public static final void purchaseProduct(Activity activity, String productId, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(productId, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(onSuccess, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(onFailure, StringDecoder.decode("", ""));
        ErrorLogger.log(StringDecoder.decode("", "") + productId);
        try {
            Context applicationContext = activity.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode("", ""));
            Context context = applicationContext;
            if (BillingExtensionKt.getProductDetailsById().isEmpty()) {
                onFailure.invoke();
                ErrorLogger.log(StringDecoder.decode("", ""));
                return;
            }
            ProductDetails productDetails = (ProductDetails) BillingExtensionKt.getProductDetailsById().get(productId);
            PurchaseHelper purchaseHelper = INSTANCE;
            Intrinsics.checkNotNull(productDetails);
            String offerToken = purchaseHelper.getEarliestProductId(productDetails);
            BillingFlowParams.ProductDetailsParams billingParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).setOfferToken(offerToken).build();
            Intrinsics.checkNotNullExpressionValue(billingParams, StringDecoder.decode("", ""));
            BillingManager.getInstance().launchBillingFlow(activity, CollectionsKt.listOf(new BillingFlowParams.ProductDetailsParams[]{billingParams}), new PurchaseListener() {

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
                    ProStatus.setPro(activity, true);
                    ErrorLogger.log(StringDecoder.decode("", "") + productId);
                }

                @Override
                public void onPurchaseFailed(String callback) {
                    Log.d(StringDecoder.decode("", ""),
                            StringDecoder.decode("", "") + callback);
                    ErrorLogger.log(StringDecoder.decode("", "") + productId
                            + StringDecoder.decode("", "") + callback);
                    if (callback != null && StringsKt.contains(callback, StringDecoder.decode("", ""), false)) {
                        return;
                    }
                    if (callback != null && StringsKt.contains(callback, StringDecoder.decode("", ""), false)) {
                        BillingExtensionKt.queryBillingInfo(activity, context);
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
