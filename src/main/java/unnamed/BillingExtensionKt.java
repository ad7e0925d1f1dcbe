package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class BillingExtensionKt {
    public static final String logTag = StringDecoder.decode("", "");
    private static final ConcurrentHashMap<String, ProductDetails> productDetailsById = new ConcurrentHashMap<>();

    public static final String access$extractToken(ProductDetails productDetails) {
        return extractToken(productDetails);
    }

    public static final void queryPurchases(Context context, Function1 callback) {
        queryPurchasesAsync(context, callback);
    }

    public static final void queryProductDetails(Context context, List productIds, String productType, Function1 onSuccess, Function1 onError) {
        queryProductDetailsAsync(context, productIds, productType, onSuccess, onError);
    }

    private static final String extractToken(ProductDetails productDetails) {
        String type = productDetails.getProductType();
        String inAppType = StringDecoder.decode("", "");
        String result = "";
        if (type == inAppType) {
            if (productDetails.getOneTimePurchaseOfferDetails() != null) {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.getOneTimePurchaseOfferDetails();
                Intrinsics.checkNotNull(offerDetails);
                result = offerDetails.getFormattedPrice();
                Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode("", ""));
            }
        } else if (productDetails.getSubscriptionOfferDetails() != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
            Intrinsics.checkNotNull(offers);
            int size = offers.size();
            for (int offerIndex = 0; offerIndex < size; offerIndex++) {
                List<ProductDetails.SubscriptionOfferDetails> currentOffers = productDetails.getSubscriptionOfferDetails();
                Intrinsics.checkNotNull(currentOffers);
                ProductDetails.SubscriptionOfferDetails offer = currentOffers.get(offerIndex);
                int phaseCount = offer.getPricingPhases().getPricingPhaseList().size();
                for (int phaseIndex = 0; phaseIndex < phaseCount; phaseIndex++) {
                    ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) offer.getPricingPhases().getPricingPhaseList().get(phaseIndex);
                    if (pricingPhase.getPriceAmountMicros() != 0L) {
                        result = pricingPhase.getFormattedPrice();
                        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode("", ""));
                        break;
                    }
                }
            }
        }
        return result;
    }

    public static final ConcurrentHashMap<String, ProductDetails> getProductDetailsById() {
        return productDetailsById;
    }

    public static final void queryBillingInfo(Context context, Context applicationContext) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode("", ""));
        Intrinsics.checkNotNullParameter(applicationContext, StringDecoder.decode("", ""));
        // Suspend lambda: loads the product details, stores values taken from them, then checks the purchases.
        @DebugMetadata(c = "calvavan.hipsworkout.bootyworkout.legworkouts.iab.MyBillingExtensionKt$queryBillingInfo$1", f = "MyBillingExtension.kt", l = {25}, m = "invokeSuspend")
        final class QueryBillingInfoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            Object L$0;
            Object L$1;
            int label;

            QueryBillingInfoCoroutine(Continuation<? super QueryBillingInfoCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new QueryBillingInfoCoroutine((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int currentLabel = this.label;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw new IllegalStateException(StringDecoder.decode("", ""));
                    }
                    Context queryContext = (Context) this.L$1;
                    List productIds = (List) this.L$0;
                    ResultKt.throwOnFailure(result);
                } else {
                    ResultKt.throwOnFailure(result);
                    List productIds = new ArrayList<>();
                    productIds.add(StringDecoder.decode("", ""));
                    productIds.add(StringDecoder.decode("", ""));
                    Context queryContext = applicationContext;
                    this.L$0 = productIds;
                    this.L$1 = queryContext;
                    this.label = 1;
                    SafeContinuation continuation = new SafeContinuation<>(IntrinsicsKt.intercepted(this));
                    BillingExtensionKt.queryProductDetails(queryContext, productIds, StringDecoder.decode("", ""), new ProductDetailsSuccessCallback(continuation), new ProductDetailsErrorCallback(continuation));
                    result = continuation.getOrThrow();
                    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        DebugProbesKt.probeCoroutineSuspended(this);
                    }
                    if (result == suspended) {
                        return suspended;
                    }
                }
                List productDetailsList = (List) result;
                try {
                    BillingExtensionKt.getProductDetailsById().clear();
                    ConcurrentHashMap<String, ProductDetails> map = BillingExtensionKt.getProductDetailsById();
                    Iterable iterable = (Iterable) productDetailsList;
                    Collection pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (ProductDetails details : (Iterable<ProductDetails>) iterable) {
                        pairs.add(TuplesKt.to(details.getProductId(), details));
                    }
                    MapsKt.putAll(map, pairs);
                    if (!BillingExtensionKt.getProductDetailsById().isEmpty()) {
                        Object first = BillingExtensionKt.getProductDetailsById().get(StringDecoder.decode("", ""));
                        Intrinsics.checkNotNull(first);
                        String firstToken = BillingExtensionKt.access$extractToken((ProductDetails) first);
                        Object last = BillingExtensionKt.getProductDetailsById().get(StringDecoder.decode("", ""));
                        Intrinsics.checkNotNull(last);
                        String lastToken = BillingExtensionKt.access$extractToken((ProductDetails) last);
                        PrefsHelper.putString(context, StringDecoder.decode("", ""), firstToken);
                        PrefsHelper.putString(context, StringDecoder.decode("", ""), lastToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BillingExtensionKt.queryPurchases(applicationContext, new PurchaseResultHandler(context));
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((QueryBillingInfoCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new QueryBillingInfoCoroutine(null));
    }

    private static final void queryPurchasesAsync(Context context, Function1<? super ArrayList<Purchase>, Unit> callback) {
        BillingManager.getInstance().queryPurchases(context, new PurchasesQueryListener() {
            @Override
            public void onFailure(String error) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error);
            }

            @Override
            public void onPurchasesLoaded(ArrayList<Purchase> arrayList) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + arrayList);
                if (arrayList != null) {
                    callback.invoke(arrayList);
                }
            }

            @Override
            public void onMessage(String message) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + message);
            }
        });
    }

    private static final void queryProductDetailsAsync(Context context, List<String> productIds, String productType, Function1<? super List<ProductDetails>, Unit> onSuccess, Function1<? super String, Unit> onError) {
        BillingManager.getInstance().queryProductDetails(context, productIds, productType, new ProductDetailsQueryListener() {
            @Override
            public void onFailure(String error) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + error);
                try {
                    onError.invoke(error);
                    BillingManager.getInstance().disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(String message) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + message);
            }

            @Override
            public void onProductDetailsLoaded(List<ProductDetails> products) {
                Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + products);
                if (products != null && !products.isEmpty()) {
                    onSuccess.invoke(products);
                }
            }
        });
    }
}
