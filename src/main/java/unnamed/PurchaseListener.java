package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener extends BillingCallback
{
    void onFailure(final String p0);
    
    void onPurchasesUpdated(final List<Purchase> p0);
}
