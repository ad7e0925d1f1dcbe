package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProductDetailsErrorCallback extends Lambda<Unit> implements Function1<String, Unit> {
    final Continuation $continuation;

    ProductDetailsErrorCallback(Continuation<? super List<ProductDetails>> continuation) {
        super(1);
        this.$continuation = (Continuation) continuation;
    }

    @Override
    public Unit invoke(String error) {
        handleError(error);
        return Unit.INSTANCE;
    }

    public final void handleError(String str) {
        Continuation continuation = (Continuation) this.$continuation;
        continuation.resumeWith(new ArrayList());
    }
}
