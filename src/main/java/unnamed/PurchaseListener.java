package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface PurchaseListener
{
    void onPurchaseInfo(final String message);

    void onPurchaseFailed(final String p0);
    
    void onPurchaseSuccess(final List<Purchase> p0);
}
