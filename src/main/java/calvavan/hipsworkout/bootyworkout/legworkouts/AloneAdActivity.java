/*
 * Shows a remote offer list page in a WebView, picking a regional start page from the time zone
 * and falling back through the other regions when a load fails. The page calls into JsBridge,
 * which acts only while the loaded page is on one of the three offer hosts over https. The bridge
 * reports which listed packages are not installed, and later opens a store link that the page
 * chooses. The reply can be ready before or after the page finishes, so getandroid and
 * onPageFinished share the callback name, the pending data and two flags, and whichever runs last
 * sends it. When nothing is left to offer, every region has failed, or the data is malformed, the
 * activity finishes with result code 77.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrobex.firebase_analytics.EventLogger;
import com.obrobex.funnyad.effects.EffectAnimation;
import com.obrobex.funnyad.effects.EffectResources;
import com.obrobex.funnyad.effects.ParticlesView;
import com.obrobex.funnyad.effects.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DebugFlags;
import unnamed.FirstEffectType;
import unnamed.PackageChecker;
import unnamed.SecondEffectType;

public class AloneAdActivity extends BaseActivity {
    private final String mainUrl = "https://offers.example/app/list.html?id=1";
    private final String euUrl  = "https://eu.offers.example/app/list.html?id=1";
    private final String asiaUrl = "https://asia.offers.example/app/list.html?id=1";
    /** When set, onCreate also opens the page in an external viewer. */
    private static boolean pendingOpen;
    private WebView webView;
    Handler mHandler = new ActivityHandler(this);
    /**
     * Fallback order for the regional pages. pickUrlForTimeZone fills it, and getNextUrl shrinks
     * it as each failing page is removed.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private EffectAnimation firstEffect;
    private EffectAnimation secondEffect;
    ParticlesView particlesView;
    /**
     * The same instance is registered with the page under "opreation" and called from
     * onPageFinished, so its fields carry state between the page's JavaScript call and the load
     * callback.
     */
    private JsBridge jsBridge = new JsBridge();
    /** Holds current URL */
    private String currentUrl = mainUrl;
    /** URL of the page currently shown in the web view */
    private volatile String loadedPageUrl;
    
    /**
     * Accepts a URL only when its scheme is https and its host matches, ignoring case, the host of
     * one of the three regional pages. Path and query are not checked, so any page on those hosts
     * passes. A null URL, a URL with no host or an http URL gives false, which turns every bridge
     * method into a no-op.
     */
    private boolean isOfferPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || !"https".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        for (String offerUrl : new String[]{mainUrl, euUrl, asiaUrl}) {
            if (host.equalsIgnoreCase(Uri.parse(offerUrl).getHost())) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Adds lang and pkg parameters with '&', so the base URL must already have a query. For
     * example, a device set to English with country US gets "...&lang=en_us&pkg=" followed by the
     * package name.
     */
    private String appendLocale(String url) {
        return url + "&lang="
                + getResources().getConfiguration().locale.getLanguage().toLowerCase()
                + "_"
                + getResources().getConfiguration().locale.getCountry().toLowerCase()
                + "&pkg=" + getPackageName();
    }
    
    /**
     * Removes the given URL from the fallback list and returns the first remaining entry, also
     * making it current. It returns an empty string once the list is empty. For example, if the
     * list is [main, eu, asia] and the eu page fails, main is returned; a failure there leaves
     * [asia], and after that the result is "". currentUrl holds the bare URL without locale
     * parameters, which is what lets remove match a list entry.
     */
    private String getNextUrl(String url) {
        urlList.remove(url);
        String next;
        if (urlList != null && urlList.size() > 0) {
            next = currentUrl = urlList.get(0);
        } else {
            next = "";
        }
        return next;
    }
    
    private void closeActivity() {
        finish();
    }
    
    /**
     * Stops and releases the particle view and both animations, setting each to null so that a
     * second call does nothing.
     */
    private void releaseEffects() {
        if (particlesView != null) {
            particlesView.stop();
            particlesView.release();
            particlesView = null;
        }
        
        if (firstEffect != null) {
            firstEffect.release();
            firstEffect = null;
        }
        
        if (secondEffect != null) {
            secondEffect.release();
            secondEffect = null;
        }
    }
    
    /**
     * Builds two animations that restart endlessly, sized to the full screen and sharing one Paint
     * and one EffectResources. It stores them in firstEffect and secondEffect so that
     * releaseEffects can free them.
     */
    final List<EffectAnimation> createEffects() {
        List<EffectAnimation> effectList = new ArrayList();
        if (effectList.isEmpty()) {
            Paint paint = new Paint(1);
            Rect frame = new Rect(0, 0, ScreenUtils.getScreenWidth(this),
                    ScreenUtils.getScreenHeight(this));
            EffectResources helper = new EffectResources(this);
            
            FirstEffectType effectType1 = new FirstEffectType(this, helper);
            firstEffect = new EffectAnimation(effectType1, frame, paint);
            firstEffect.setRepeatCount(ValueAnimator.INFINITE);
            firstEffect.setRepeatMode(ValueAnimator.RESTART);
            effectList.add(firstEffect);
            
            SecondEffectType effectType2 = new SecondEffectType(this, helper);
            secondEffect = new EffectAnimation(effectType2, frame, paint);
            secondEffect.setRepeatCount(ValueAnimator.INFINITE);
            secondEffect.setRepeatMode(ValueAnimator.RESTART);
            effectList.add(secondEffect);
        }
        return effectList;
    }
    
    /**
     * Fills the fallback list with all three regions in a fixed order and returns the page that
     * matches the default time zone ID. An ID containing "europe" picks the EU page, one
     * containing "asia" picks the Asia page, and anything else, such as America/New_York or UTC,
     * picks the main page. Each call appends the three URLs again, so a second call would leave
     * duplicates for getNextUrl to retry.
     */
    private String pickUrlForTimeZone() {
        urlList.add(mainUrl);
        urlList.add(euUrl);
        urlList.add(asiaUrl);
        
        String url = mainUrl;
        String timeZone = TimeZone.getDefault().getID();
        if (!TextUtils.isEmpty(timeZone)) {
            if (timeZone.toLowerCase().contains("europe")) {
                url = euUrl;
            } else if (timeZone.toLowerCase().contains("asia")) {
                url = asiaUrl;
            }
        }
        return url;
    }
    
    private void startBackgroundLoad() {
        new Thread(new ConfigFetcher(this)).start();
    }
    
    /**
     * Hands the URL to whichever activity handles ACTION_VIEW, and NEW_TASK starts that activity
     * in its own task.
     */
    public void go(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity);
        // Must run before the first load and before the error handler, both of which rely on
        // currentUrl and urlList.
        currentUrl = pickUrlForTimeZone();
        webView = (WebView) findViewById(R.id.web_view);
        particlesView = (ParticlesView) findViewById(R.id.particlesView);
        startBackgroundLoad();
        webView.setWebChromeClient(new ChromeClient(this));
        webView.setWebViewClient(new WebViewClient() {
            
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Records the page URL before its scripts run, so bridge calls from that page are
                // checked against its own host. The bridge methods read this value from another
                // thread, which is why the field is volatile.
                loadedPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }
            
            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                // Marks the page as loaded and sends the reply if getandroid has already stored
                // data. Otherwise getandroid sends the reply when it arrives.
                jsBridge.flushCallback();
                webView.setVisibility(View.VISIBLE);
                EventLogger.logPageLoaded(AloneAdActivity.this);
            }
            
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Moves on to the next region. failingUrl is not used; the bare currentUrl is what
                // gets removed from the list.
                String nextUrl = getNextUrl(currentUrl);
                if (!TextUtils.isEmpty(nextUrl)) {
                    nextUrl = appendLocale(nextUrl);
                    webView.loadUrl(nextUrl);
                } else {
                    // Every region has failed, so the caller receives result code 77 and the error
                    // code is logged.
                    setResult(77);
                    finish();
                    EventLogger.logError(AloneAdActivity.this, "open_error:" + errorCode);
                }
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation stays inside this WebView, including links to other hosts. The
                // bridge stays registered, but isOfferPage makes it ignore calls from those pages.
                view.loadUrl(url);
                return true;
            }
        });
        
        String cacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        WebSettings settings = webView.getSettings();
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        // The app cache is capped at 8 MiB (8 × 1024 × 1024 bytes) in the app's cache directory,
        // and passwords and form data are not saved.
        settings.setAppCacheMaxSize(8388608L);
        settings.setAppCachePath(cacheDir);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes the bridge to the page's JavaScript as the global object "opreation". Only its
        // @JavascriptInterface methods can be called from the page.
        webView.addJavascriptInterface(jsBridge, "opreation");
        
        // The first load carries the locale parameters, and onReceivedError adds them again for
        // each fallback.
        webView.loadUrl(appendLocale(currentUrl));
        // pendingOpen is static, so it outlives any single instance. Clearing it after one use
        // means only the next creation also opens the page externally.
        if (AloneAdActivity.pendingOpen) {
            go(appendLocale(currentUrl));
            AloneAdActivity.pendingOpen = false;
        }
    }
    
    @Override
    protected void onDestroy() {
        releaseEffects();
        super.onDestroy();
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            closeActivity();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    /**
     * Holds the reply for the page's JavaScript between the getandroid call and the load callback.
     */
    public class JsBridge {
        
        private String callbackName = "";
        private JSONObject pendingData = null;
        /**
         * Set by flushCallback and never cleared, so later page loads in this WebView also see it
         * as true.
         */
        private boolean pageLoaded = false;
        /**
         * Keeps getandroid from sending the reply a second time after flushCallback has sent it.
         */
        private boolean callbackSent = false;
        
        /**
         * Runs callbackName(pendingData) in the page, passing the JSON object's text as the
         * argument, for example cb({"a":"true"}). It sends only when the page is an offer page and
         * both the name and the data are set. It is called from onPageFinished and from
         * getandroid.
         */
        public void flushCallback() {
            pageLoaded = true;
            if (!isOfferPage(loadedPageUrl)) {
                return;
            }
            if (AloneAdActivity.this.webView != null && !TextUtils.isEmpty(callbackName) && pendingData != null) {
                AloneAdActivity.this.webView.loadUrl(
                        "javascript:" + callbackName + "(" + pendingData + ")");
                callbackSent = true;
            }
        }
        
        @JavascriptInterface
        public void getandroid(String jsCallback, String jsonData) {
            if (!isOfferPage(loadedPageUrl)) {
                return;
            }
            try {
                JSONObject source = new JSONObject(jsonData);
                Iterator<String> keys = source.keys();
                JSONObject result = new JSONObject();
                boolean hasInactive = false;
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray appInfo = source.getJSONArray(key);
                    if (appInfo.length() > 2) {
                        String pkg = appInfo.getString(2);
                        boolean installed = PackageChecker.isInstalled(AloneAdActivity.this, pkg);
                        if (!installed) {
                            hasInactive = true;
                            result.put(key, "true");
                        } else {
                            result.put(key, "false");
                        }
                    }
                }
                // Closes with result 77 when every listed app is already installed, when the list
                // is empty, or when DebugFlags.blockRedirect is set. In those cases the page never
                // gets its callback.
                if (!hasInactive || DebugFlags.blockRedirect) {
                    AloneAdActivity.this.setResult(77);
                    AloneAdActivity.this.finish();
                    return;
                }
                callbackName = jsCallback;
                pendingData = result;
                // If the page has already finished loading, the reply is sent now, on the UI thread
                // that the WebView needs; otherwise onPageFinished sends it.
                if (pageLoaded && !callbackSent) {
                    AloneAdActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            flushCallback();
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
                AloneAdActivity.this.setResult(77);
                AloneAdActivity.this.finish();
            }
        }
        
        @JavascriptInterface
        public void geturl(String url) {
            if (!isOfferPage(loadedPageUrl)) {
                return;
            }
            String url_text = url + "&referrer=utm_source%3DWomenWorkout%26utm_medium%3Dsetting_drawer";
            Log.i("myLog", "url:" + url_text);
            EventLogger.logEvent(AloneAdActivity.this, "url:" + url_text);
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_text));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.vending");
                AloneAdActivity.this.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_text));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AloneAdActivity.this.startActivity(intent);
            }
        }
    }
}
