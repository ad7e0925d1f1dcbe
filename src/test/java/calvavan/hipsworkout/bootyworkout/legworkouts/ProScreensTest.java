/*
 * Robolectric tests of the pro offer screen, opened through its own launch helper from a plain
 * host so it receives the launcher's real intent. Without a billing shadow, the offer shows both
 * plan rows, picking the year row moves the check mark, and starting a purchase shows a dialog and
 * leaves the user non-pro. With ProTest.PaidBilling, product details are loaded first. A purchase
 * then marks the user pro and leads on to the main screen.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BillingExtensionKt;
import unnamed.ProStatus;

@RunWith(RobolectricTestRunner.class)
public class ProScreensTest {

    private ProInstructionActivityNew openOffer(int type) {
        Activity host = Robolectric.setupActivity(Activity.class);
        ProInstructionActivityNew.launch(host, type);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(ProInstructionActivityNew.class, intent).setup().get();
    }

    @Test
    public void offerShowsBothPlansAndAPurchaseEndsUnpaidInTheFailureDialog() {
        // Type 1 is passed to launch as the offer's type.
        ProInstructionActivityNew page = openOffer(1);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_month).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly_year).getVisibility());
        // Picking the year row shows its check mark and hides the month one.
        page.findViewById(R.id.ly_year).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_year).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_month).getVisibility());

        page.findViewById(R.id.ly_start).performClick();
        // The idle runs the posted purchase work before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertFalse(ProStatus.isPro(page));
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ProTest.PaidBilling.class, instrumentedPackages = "com.android.billingclient")
    public void paidPurchaseLetsTheUserThroughToTheMainScreen() throws Exception {
        // Product details must be cached before the offer opens, otherwise the start button would
        // have nothing to buy. runUntil waits for the posted billing answers.
        BillingExtensionKt.queryBillingInfo(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        ProTest.runUntil(() -> !BillingExtensionKt.getProductDetailsById().isEmpty());
        ProInstructionActivityNew page = openOffer(1);
        page.findViewById(R.id.ly_start).performClick();
        // The shadow posts the purchase update to the main looper, so the test waits for it before
        // checking the pro state.
        ProTest.runUntil(() -> ProStatus.isPro(page));

        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ProStatus.isPro(page));
        // Once the purchase is done, the offer screen starts the index screen.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
    }
}
