package unnamed;

import java.util.List;

public final class PurchaseUpdate {
    private final List purchases;
    private final com.android.billingclient.api.d productDetails;
    
    public PurchaseUpdate(final com.android.billingclient.api.d productDetails, List purchases) {
        super();
        this.purchases = purchases;
        this.productDetails = productDetails;
    }
    
    public final com.android.billingclient.api.d getProductDetails() {
        return this.productDetails;
    }
    
    public final List getPurchases() {
        return this.purchases;
    }
}
