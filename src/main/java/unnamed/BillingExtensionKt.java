package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class BillingExtensionKt {
    public static final String logTag = StringDecoder.a("", "");
    private static final ConcurrentHashMap<String, ProductDetails> productDetailsById = new ConcurrentHashMap<>();

    public static final String access$extractToken(ProductDetails productDetails) {
        return extractToken(productDetails);
    }

    public static final void queryPurchases(Context context, ElementTransform callback) {
        queryPurchasesAsync(context, callback);
    }

    public static final void queryProductDetails(Context context, List productIds, String productType, ElementTransform onSuccess, ElementTransform onError) {
        queryProductDetailsAsync(context, productIds, productType, onSuccess, onError);
    }

    private static final String extractToken(ProductDetails productDetails) {
        String type = productDetails.c();
        String inAppType = StringDecoder.a("", "");
        String result = "";
        if (type == inAppType) {
            if (productDetails.a() != null) {
                ProductDetails.OneTimePurchaseOfferDetails offerDetails = productDetails.a();
                Intrinsics.b(offerDetails);
                result = offerDetails.a();
                Intrinsics.d(result, StringDecoder.a("", ""));
            }
        } else if (productDetails.d() != null) {
            List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.d();
            Intrinsics.b(offers);
            int size = offers.size();
            for (int offerIndex = 0; offerIndex < size; offerIndex++) {
                List<ProductDetails.SubscriptionOfferDetails> currentOffers = productDetails.d();
                Intrinsics.b(currentOffers);
                ProductDetails.SubscriptionOfferDetails offer = currentOffers.get(offerIndex);
                int phaseCount = offer.b().a().size();
                for (int phaseIndex = 0; phaseIndex < phaseCount; phaseIndex++) {
                    ProductDetails.PricingPhase pricingPhase = (ProductDetails.PricingPhase) offer.b().a().get(phaseIndex);
                    if (pricingPhase.c() != 0L) {
                        result = pricingPhase.b();
                        Intrinsics.d(result, StringDecoder.a("", ""));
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
        Intrinsics.e(context, StringDecoder.a("", ""));
        Intrinsics.e(applicationContext, StringDecoder.a("", ""));
        // Suspend lambda: loads the product details, stores values taken from them, then checks the purchases.
        @DebugMetadata(c = "calvavan.hipsworkout.bootyworkout.legworkouts.iab.MyBillingExtensionKt$queryBillingInfo$1", f = "MyBillingExtension.kt", l = {25}, m = "invokeSuspend")
        final class QueryBillingInfoCoroutine extends SuspendLambda implements Function2<CoroutineScope, ContextListener<? super Unit>, Object> {
            Object L$0;
            Object L$1;
            int label;

            QueryBillingInfoCoroutine(ContextListener<? super QueryBillingInfoCoroutine> completion) {
                super(2, (ContextListener) completion);
            }

            @Override
            public final ContextListener<Unit> p(Object value, ContextListener<?> completion) {
                return (ContextListener<Unit>) (ContextListener) new QueryBillingInfoCoroutine((ContextListener) completion);
            }

            @Override
            public final Object s(Object result) {
                Object suspended = SuspendState.getCOROUTINE_SUSPENDED();
                int currentLabel = this.label;
                if (currentLabel != 0) {
                    if (currentLabel != 1) {
                        throw new IllegalStateException(StringDecoder.a("", ""));
                    }
                    Context queryContext = (Context) this.L$1;
                    List productIds = (List) this.L$0;
                    ResultKt.b(result);
                } else {
                    ResultKt.b(result);
                    List productIds = new ArrayList<>();
                    productIds.add(StringDecoder.a("", ""));
                    productIds.add(StringDecoder.a("", ""));
                    Context queryContext = applicationContext;
                    this.L$0 = productIds;
                    this.L$1 = queryContext;
                    this.label = 1;
                    SafeContinuation continuation = new SafeContinuation<>(SuspendState.intercepted(this));
                    BillingExtensionKt.queryProductDetails(queryContext, productIds, StringDecoder.a("", ""), new ProductDetailsSuccessCallback(continuation), new ProductDetailsErrorCallback(continuation));
                    result = continuation.a();
                    if (result == SuspendState.getCOROUTINE_SUSPENDED()) {
                        DebugProbesKt.c(this);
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
                    Collection pairs = new ArrayList<>(CollectionsKt.j(iterable, 10));
                    for (ProductDetails details : (Iterable<ProductDetails>) iterable) {
                        pairs.add(TuplesKt.a(details.b(), details));
                    }
                    MapsKt.g(map, pairs);
                    if (!BillingExtensionKt.getProductDetailsById().isEmpty()) {
                        Object first = BillingExtensionKt.getProductDetailsById().get(StringDecoder.a("", ""));
                        Intrinsics.b(first);
                        String firstToken = BillingExtensionKt.access$extractToken((ProductDetails) first);
                        Object last = BillingExtensionKt.getProductDetailsById().get(StringDecoder.a("", ""));
                        Intrinsics.b(last);
                        String lastToken = BillingExtensionKt.access$extractToken((ProductDetails) last);
                        PrefsHelper.putString(context, StringDecoder.a("", ""), firstToken);
                        PrefsHelper.putString(context, StringDecoder.a("", ""), lastToken);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BillingExtensionKt.queryPurchases(applicationContext, new PurchaseResultHandler(context));
                return Unit.a;
            }

            @Override
            public final Object k(CoroutineScope scope, ContextListener<? super Unit> completion) {
                return ((QueryBillingInfoCoroutine) (Object) p(scope, completion)).s(Unit.a);
            }
        }
        BuildersKt.d(DefaultProvider.INSTANCE, Dispatchers.b(), null, new QueryBillingInfoCoroutine(null), 2, null);
    }

    private static final void queryPurchasesAsync(Context context, ElementTransform<? super ArrayList<Purchase>, Unit> callback) {
        BillingManager.getInstance().queryPurchases(context, new PurchasesQueryListener() {
            @Override
            public void onFailure(String error) {
                Log.d(StringDecoder.a("", ""), StringDecoder.a("", "") + error);
            }

            @Override
            public void onPurchasesLoaded(ArrayList<Purchase> arrayList) {
                Log.d(StringDecoder.a("", ""), StringDecoder.a("", "") + arrayList);
                if (arrayList != null) {
                    callback.invoke(arrayList);
                }
            }

            @Override
            public void onMessage(String message) {
                Log.d(StringDecoder.a("", ""), StringDecoder.a("", "") + message);
            }
        });
    }

    private static final void queryProductDetailsAsync(Context context, List<String> productIds, String productType, ElementTransform<? super List<ProductDetails>, Unit> onSuccess, ElementTransform<? super String, Unit> onError) {
        BillingManager.getInstance().queryProductDetails(context, productIds, productType, new ProductDetailsQueryListener() {
            @Override
            public void onFailure(String error) {
                Log.d(StringDecoder.a("", ""), StringDecoder.a("", "") + error);
                try {
                    onError.invoke(error);
                    BillingManager.getInstance().disconnect();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onMessage(String message) {
                Log.d(StringDecoder.a("", ""), StringDecoder.a("", "") + message);
            }

            @Override
            public void onProductDetailsLoaded(List<ProductDetails> products) {
                Log.d(StringDecoder.a("", ""), StringDecoder.a("", "") + products);
                if (products != null && !products.isEmpty()) {
                    onSuccess.invoke(products);
                }
            }
        });
    }
}
