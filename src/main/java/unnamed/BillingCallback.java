package unnamed;

public interface BillingCallback {
    void onError(String errorMessage);
    void onPurchaseUpdate(com.android.billingclient.api.a result);
}
