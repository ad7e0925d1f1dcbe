package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class PurchaseResultHandler extends Lambda<Unit> implements Function1<ArrayList<Purchase>, Unit> {
    final Context $context;

    PurchaseResultHandler(Context context) {
        super(1);
        this.$context = context;
    }

    @Override
    public Unit invoke(ArrayList<Purchase> purchases) {
        handlePurchases(purchases);
        return Unit.INSTANCE;
    }

    public final void handlePurchases(ArrayList<Purchase> list) {
        boolean z;
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode("", ""));
        if (!list.isEmpty() && (BillingManager.hasPurchase(StringDecoder.decode("", ""), list) || BillingManager.hasPurchase(StringDecoder.decode("", ""), list))) {
            z = true;
        } else {
            z = false;
        }
        Log.d(StringDecoder.decode("", ""), StringDecoder.decode("", "") + z);
        ProStatus.setPro($context, z);
        if (!z) {
            PrefsHelper.putBoolean($context, StringDecoder.decode("", ""), false);
        } else if (!PrefsHelper.getBoolean($context, StringDecoder.decode("", ""), false)) {
            PrefsHelper.putBoolean($context, StringDecoder.decode("", ""), true);
        }
    }
}
