package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ProductDetailsSuccessCallback extends Lambda<Unit> implements Function1<List<ProductDetails>, Unit> {
    final Continuation $continuation;

    ProductDetailsSuccessCallback(Continuation<? super List<ProductDetails>> continuation) {
        super(1);
        this.$continuation = (Continuation) continuation;
    }

    @Override
    public Unit invoke(List<ProductDetails> list) {
        handleProductDetails(list);
        return Unit.INSTANCE;
    }

    public final void handleProductDetails(List<ProductDetails> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode("", ""));
        Continuation continuation = (Continuation) this.$continuation;
        continuation.resumeWith(list);
    }
}
