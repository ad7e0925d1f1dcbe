/*
 * Stand-in for Google Play Billing (not served): receives the products asked for.
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<ProductDetails> products);
}
