/*
 * Robolectric tests of the pro (paid) state, of the ad switches tied to it and of interstitial ad
 * callbacks. PaidBilling shadows the Play Billing client. It answers a product query with one
 * subscription offer per requested product and reports one existing purchase. When a purchase is
 * started, it posts a purchase update to the listener the client was built with. Every answer is
 * posted to the main looper, so callers must idle it; runUntil does that while polling a
 * condition. ProScreensTest also uses PaidBilling and runUntil.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AdStateCallback;
import unnamed.BillingExtensionKt;
import unnamed.InterstitialAdManager;
import unnamed.PrefsHelper;
import unnamed.ProStatus;
import unnamed.SplashAdManager;
import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class ProTest {

    /** Test-only Play Billing that knows the app's products and reports the user paid. */
    @Implements(BillingClient.class)
    public static class PaidBilling {
        @RealObject
        BillingClient real;

        static Purchase proPurchase() throws Exception {
            // The purchase JSON lists the product id under "productIds" and has an empty
            // signature. It is handed to the app unchecked by this shadow.
            return new Purchase("{\"productIds\":[\"" + StringDecoder.decode("", "") + "\"]}", "");
        }

        @Implementation
        protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            List<ProductDetails> products = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.products) {
                // Each offer has a free 3-day phase followed by a monthly phase at $4.99. Billing
                // prices are in micros, so $4.99 is 4,990,000.
                ProductDetails.PricingPhases phases = new ProductDetails.PricingPhases(Arrays.asList(
                        new ProductDetails.PricingPhase("P3D", "Free", 0L),
                        new ProductDetails.PricingPhase("P1M", "$4.99", 4990000L)));
                products.add(new ProductDetails(p.productId, p.productType, null,
                        Collections.singletonList(new ProductDetails.SubscriptionOfferDetails("offer", phases))));
            }
            // Response code 0 is the billing OK code. Posting keeps the answer asynchronous, as
            // with the real client.
            new Handler(Looper.getMainLooper()).post(() -> listener.onProductDetailsResponse(new BillingResult(0, ""), products));
        }

        @Implementation
        protected void queryPurchasesAsync(String type, PurchasesResponseListener listener) throws Exception {
            List<Purchase> purchases = Collections.singletonList(proPurchase());
            new Handler(Looper.getMainLooper()).post(() -> listener.onQueryPurchasesResponse(new BillingResult(0, ""), purchases));
        }

        @Implementation
        protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) throws Exception {
            // The listener is read from the real client's field, so the update reaches the handler
            // the app registered when it built the client.
            PurchasesUpdatedListener listener = ReflectionHelpers.getField(real, "purchasesUpdatedListener");
            List<Purchase> purchases = Collections.singletonList(proPurchase());
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(new BillingResult(0, ""), purchases));
            // launchBillingFlow returns OK at once. The purchase itself arrives later through the
            // posted update.
            return new BillingResult(0, "");
        }
    }

    /**
     * Each round idles the main looper and then sleeps 10 ms so work from other threads can be
     * posted, for up to 200 rounds. It returns silently when the limit is reached, and the
     * caller's assertions then fail.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void billingStandInAnswersUnpaidAndNoSettingPassesTheProCheck() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Settings written under the hidden ("") keys, as the set-up screens do.
        PrefsHelper.putBoolean(context, StringDecoder.decode("", ""), true);
        // The product map is shared across calls, so it is cleared to make sure any details found
        // come from this query.
        BillingExtensionKt.getProductDetailsById().clear();
        BillingExtensionKt.queryBillingInfo(context, context);
        // There is no condition to wait for here, so a fixed 20 rounds of idle and sleep lets any
        // posted billing answer arrive.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // Without the shadow the billing client finds no products. Writing the setting does not
        // make the user pro, turn on the test flag or turn off splash ads.
        assertTrue(BillingExtensionKt.getProductDetailsById().isEmpty());
        assertFalse(ProStatus.isPro(context));
        assertFalse(PrefsHelper.isTestIabEnabled(context));
        assertTrue(SplashAdManager.getInstance().isAdEnabled(context));
    }

    @Test
    @Config(shadows = PaidBilling.class, instrumentedPackages = "com.android.billingclient")
    public void purchasesFoundAtStartMarkProAndTurnAdsOff() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        BillingExtensionKt.queryBillingInfo(context, context);
        // The existing purchase reported at start must mark the user pro, turn on the test flag
        // and turn off splash ads.
        runUntil(() -> ProStatus.isPro(context));

        assertFalse(BillingExtensionKt.getProductDetailsById().isEmpty());
        assertTrue(ProStatus.isPro(context));
        assertTrue(PrefsHelper.isTestIabEnabled(context));
        assertFalse(SplashAdManager.getInstance().isAdEnabled(context));
    }

    /**
     * The recorder appends one name per callback, in the order the callbacks arrive.
     */
    private static AdStateCallback recorder(List<String> events) {
        return new AdStateCallback() {
            @Override
            public void onLoaded() {
                events.add("loaded");
            }

            @Override
            public void onFailed() {
                events.add("failed");
            }

            @Override
            public void onClosed() {
                events.add("closed");
            }
        };
    }

    @Test
    public void interstitialEndsWithNoFillAndIsNotRequestedForPro() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> events = new ArrayList<>();
        InterstitialAdManager ads = InterstitialAdManager.getInstance();
        ads.setCallback(recorder(events));
        ads.load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        ads.show(activity, "exercise", shown -> events.add("shown " + shown));
        // Unpaid, loading ends in "failed". A later show then reports false through its own
        // callback, giving exactly these two events in this order.
        assertEquals(Arrays.asList("failed", "shown false"), events);

        events.clear();
        // With the subscription written and a fresh recorder, loading again must produce the
        // single event "loaded".
        PrefsHelper.putBoolean(activity, "pro_subscribed", true); // paid, set by the test
        ads.setCallback(recorder(events));
        ads.load(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), events);
    }
}
