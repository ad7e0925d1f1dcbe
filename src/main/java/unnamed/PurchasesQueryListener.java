/*
 * Callbacks for a purchases query: the purchases found, an error text, or a message.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

/** Receives the purchases BillingManager.queryPurchases finds. */
public interface PurchasesQueryListener {
    void onFailure(String error);

    void onPurchasesLoaded(ArrayList<Purchase> purchases);

    void onMessage(String message);
}
