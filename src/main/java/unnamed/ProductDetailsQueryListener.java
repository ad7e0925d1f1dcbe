/*
 * Callbacks for a product details query: the products found, an error text, or a message.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

/** Receives the products BillingManager.queryProductDetails finds. */
public interface ProductDetailsQueryListener {
    void onFailure(String error);

    void onMessage(String message);

    void onProductDetailsLoaded(List<ProductDetails> products);
}
