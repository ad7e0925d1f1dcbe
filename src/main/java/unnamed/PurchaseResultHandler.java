package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

final class PurchaseResultHandler extends Lambda implements ElementTransform<ArrayList<Purchase>, Unit> {
    final Context $context;

    PurchaseResultHandler(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public Unit invoke(ArrayList<Purchase> purchases) {
        handlePurchases(purchases);
        return Unit.a;
    }

    public final void handlePurchases(ArrayList<Purchase> list) {
        boolean z;
        Intrinsics.e(list, StringDecoder.a("", ""));
        if (!list.isEmpty() && (BillingManager.hasPurchase(StringDecoder.a("", ""), list) || BillingManager.hasPurchase(StringDecoder.a("", ""), list))) {
            z = true;
        } else {
            z = false;
        }
        Log.d(StringDecoder.a("", ""), StringDecoder.a("", "") + z);
        if (!z) {
            PrefsHelper.putBoolean($context, StringDecoder.a("", ""), false);
        } else if (!PrefsHelper.getBoolean($context, StringDecoder.a("", ""), false)) {
            PrefsHelper.putBoolean($context, StringDecoder.a("", ""), true);
        }
    }
}
