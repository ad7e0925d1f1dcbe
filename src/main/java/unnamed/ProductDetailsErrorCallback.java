package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

final class ProductDetailsErrorCallback extends Lambda implements ElementTransform<String, Unit> {
    final ContextListener $continuation;

    ProductDetailsErrorCallback(ContextListener<? super List<ProductDetails>> continuation) {
        super(1);
        this.$continuation = (ContextListener) continuation;
    }

    @Override
    public Unit invoke(String error) {
        handleError(error);
        return Unit.a;
    }

    public final void handleError(String str) {
        ContextListener continuation = (ContextListener) this.$continuation;
        Result.Companion companion = Result.a;
        continuation.onResult(Result.a(new ArrayList()));
    }
}
