package unnamed;

import java.util.List;

public interface PurchasesResultListener {

    void onPurchasesResult(com.android.billingclient.api.d billingResult, List<com.android.billingclient.api.e> purchases);
}
