/*
 * A single shared instance keeps one BillingClient and the listener of the latest purchase flow.
 * Each request goes through withConnection, which runs it at once on a ready client, or else
 * builds a new client and runs it once setup succeeds. Query results go back to the listener
 * passed with each call. Purchase results arrive through onPurchasesUpdated and go to the listener
 * that launchBillingFlow stored last. After disconnect, the next request connects again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * The app's one Play Billing connection: connects on first need, then runs the product look-up,
 * the purchase query and the purchase flow, and reports to the caller's listener.
 */
public class BillingManager implements PurchasesUpdatedListener {
    private static BillingManager instance;
    private BillingClient client;
    /**
     * Set by launchBillingFlow and never cleared here, so a purchase update goes to the most
     * recent caller.
     */
    private PurchaseListener purchaseListener;

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    /** True when one of the purchases holds productId. */
    public static boolean hasPurchase(String productId, List<Purchase> purchases) {
        for (Purchase purchase : purchases) {
            // Checks every product in each purchase, because one purchase can hold several
            // products.
            if (purchase.getProducts().contains(productId)) {
                return true;
            }
        }
        return false;
    }

    private void withConnection(Context context, final Runnable onReady, final Consumer<String> onError) {
        // A ready client is reused as is. A null or not-ready client is replaced by a new one
        // built on the application context, so the activity passed in is not kept.
        if (client != null && client.isReady()) {
            onReady.run();
            return;
        }
        // Play Billing requires pending purchases to be enabled before the client is built.
        client = BillingClient.newBuilder(context.getApplicationContext()).setListener(this).enablePendingPurchases().build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // onReady reads the client field, which by now points at the newly connected
                    // client.
                    onReady.run();
                } else {
                    onError.accept(result.getResponseCode() + " " + result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A later drop is reported to the same onError. The next call then sees isReady as
                // false and reconnects.
                onError.accept("disconnected");
            }
        });
    }

    public void queryPurchases(Context context, final PurchasesQueryListener listener) {
        // Only subscriptions are queried. The purchases are copied into a new ArrayList for the
        // listener.
        withConnection(context, () -> client.queryPurchasesAsync(BillingClient.ProductType.SUBS, (result, purchases) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listener.onPurchasesLoaded(new ArrayList<>(purchases));
            } else {
                listener.onFailure(result.getResponseCode() + " " + result.getDebugMessage());
            }
        }), listener::onFailure);
    }

    public void queryProductDetails(Context context, List<String> productIds, String productType, final ProductDetailsQueryListener listener) {
        // Every id gets the same product type, so two subscription ids become two SUBS products in
        // one request.
        ArrayList<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id).setProductType(productType).build());
        }
        // Built before connecting, so the lambda only has to send a finished request.
        final QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        withConnection(context, () -> client.queryProductDetailsAsync(params, (result, details) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                listener.onProductDetailsLoaded(details);
            } else {
                listener.onFailure(result.getResponseCode() + " " + result.getDebugMessage());
            }
        }), listener::onFailure);
    }

    public void launchBillingFlow(final Activity activity, final List<BillingFlowParams.ProductDetailsParams> params, final PurchaseListener listener) {
        // Stored before connecting because the purchase result comes later through
        // onPurchasesUpdated, not from launchBillingFlow.
        purchaseListener = listener;
        withConnection(activity, () -> {
            BillingResult result = client.launchBillingFlow(activity, BillingFlowParams.newBuilder().setProductDetailsParamsList(params).build());
            // The launch code is always reported as info. A non-OK code also fails the purchase,
            // while OK only means the billing screen opened.
            listener.onPurchaseInfo("launchBillingFlow " + result.getResponseCode());
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                listener.onPurchaseFailed(result.getResponseCode() + " " + result.getDebugMessage());
            }
        }, listener::onPurchaseFailed);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (purchaseListener == null) {
            return;
        }
        // Success needs both an OK code and a non-null list. A cancel or an error goes to
        // onPurchaseFailed with its code and debug message.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchaseListener.onPurchaseSuccess(purchases);
        } else {
            purchaseListener.onPurchaseFailed(result.getResponseCode() + " " + result.getDebugMessage());
        }
    }

    public void disconnect() {
        if (client != null) {
            client.endConnection();
            // Clearing the client makes the next request build and connect a new one.
            client = null;
        }
    }
}
