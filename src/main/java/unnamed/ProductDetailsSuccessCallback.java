package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

final class ProductDetailsSuccessCallback extends Lambda implements ElementTransform<List<ProductDetails>, Unit> {
    final ContextListener $continuation;

    ProductDetailsSuccessCallback(ContextListener<? super List<ProductDetails>> continuation) {
        super(1);
        this.$continuation = (ContextListener) continuation;
    }

    @Override
    public Unit invoke(List<ProductDetails> list) {
        handleProductDetails(list);
        return Unit.a;
    }

    public final void handleProductDetails(List<ProductDetails> list) {
        Intrinsics.e(list, StringDecoder.a("", ""));
        ContextListener continuation = (ContextListener) this.$continuation;
        continuation.onResult(Result.a(list));
    }
}
