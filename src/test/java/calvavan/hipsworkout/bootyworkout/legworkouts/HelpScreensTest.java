/*
 * Robolectric tests of the help screens. The forum page turns a mailto link into a send intent.
 * The privacy page saves the personalized-ads consent. The offer page reacts to the app list its
 * JavaScript bridge receives. openOfferPage calls the WebViewClient's start and finish callbacks
 * directly with a fixed URL. It then fetches the bridge by the name the page registers and reaches
 * getandroid by reflection.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import unnamed.AgreementHelper;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {

    @Test
    public void forumTurnsMailLinkIntoEmail() {
        ForumActivity forum = Robolectric.buildActivity(ForumActivity.class).setup().get();
        WebView page = (WebView) ((LinearLayout) forum.findViewById(R.id.bbsLinearLayout)).getChildAt(0);
        // Returning true means the client handled the link itself. The subject is URL-decoded, so
        // Leg%20day arrives as "Leg day", and the address goes into EXTRA_EMAIL as a one-element
        // array.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "mailto:help@example.com?subject=Leg%20day"));
        Intent mail = shadowOf(forum).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"help@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Leg day", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void privacySavesTheAdConsentChoice() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        assertFalse(AgreementHelper.INSTANCE.hasAgreed(privacy));
        privacy.findViewById(R.id.rl_personalized_ads).performClick();
        // Denying consent in the dialog saves personalized_ads as false, counts as having agreed,
        // and closes the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_consent_deny).performClick();
        // The prefs file name joins the package name, "_preferences_" and AgreementHelper's prefs
        // name.
        SharedPreferences prefs = privacy.getSharedPreferences(
                privacy.getPackageName() + "_preferences_" + AgreementHelper.INSTANCE.getPrefsName(), Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("personalized_ads", true));
        assertTrue(AgreementHelper.INSTANCE.hasAgreed(privacy));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The URL fed to the client callbacks as the page being loaded.
     */
    private static final String OFFER_PAGE = "https://offers.example/app/list.html?id=1";

    /** The offer page as loaded, with its JavaScript bridge's getandroid call. */
    private Object[] openOfferPage() throws Exception {
        AloneAdActivity offers = Robolectric.buildActivity(AloneAdActivity.class).setup().get();
        WebView page = offers.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onPageStarted(page, OFFER_PAGE, null);
        client.onPageFinished(page, OFFER_PAGE);
        // The bridge is fetched under the name the page registers it with. Its class is not
        // visible to the test, so getandroid is reached by reflection.
        Object bridge = shadowOf(page).getJavascriptInterface("opreation");
        Method getandroid = bridge.getClass().getMethod("getandroid", String.class, String.class);
        // Returned as an array: activity, web view, bridge and method, which the tests cast back
        // by index.
        return new Object[]{offers, page, bridge, getandroid};
    }

    @Test
    public void offerPageGetsTheAppsNotInstalled() throws Exception {
        Object[] o = openOfferPage();
        ((Method) o[3]).invoke(o[2], "show", "{\"a\":[\"A\",\"icon\",\"com.example.notthere\"]}");
        // One app that is not installed makes the page call the JavaScript function named by the
        // first argument, with "true" under the same key "a".
        assertEquals("javascript:show({\"a\":\"true\"})", shadowOf((WebView) o[1]).getLastLoadedUrl());
    }

    @Test
    public void offerPageClosesWhenEveryAppIsInstalled() throws Exception {
        Object[] o = openOfferPage();
        AloneAdActivity offers = (AloneAdActivity) o[0];
        ((Method) o[3]).invoke(o[2], "show", "{\"a\":[\"A\",\"icon\",\"" + offers.getPackageName() + "\"]}");
        // When the only app named is this app itself, which is installed, the activity finishes
        // with result code 77.
        assertTrue(offers.isFinishing());
        assertEquals(77, shadowOf(offers).getResultCode());
    }
}
