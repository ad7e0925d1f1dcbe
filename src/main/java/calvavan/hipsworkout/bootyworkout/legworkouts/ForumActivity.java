/*
 * Shows a forum page in a WebView that is created at runtime and added to the layout's container.
 * Images are blocked and a progress bar is shown until a page finishes; then images are unblocked
 * and the banner ad is enabled. Links are routed by scheme: mailto links become an email send
 * intent, store links go to an outside app, and everything else loads in place. The back key steps
 * through the WebView history before closing the screen.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import java.net.URLDecoder;

import calvavan.hipsworkout.bootyworkout.legworkouts.utils.IntentFactory;
import calvavan.hipsworkout.bootyworkout.legworkouts.utils.MailAppChecker;

public class ForumActivity extends ToolbarActivity {

    private LinearLayout forumContainer;
    private ProgressBar loadingBar;
    private WebView forumWebView;

    @Override
    protected String getScreenName() {
        // Used as the screen name in BaseActivity's log lines and analytics.
        return "\u8bba\u575b\u754c\u9762";
    }

    private void bindViews() {
        forumContainer = (LinearLayout) findViewById(R.id.bbsLinearLayout);
        loadingBar = (ProgressBar) findViewById(R.id.fiveProgressBar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.forum_layout;
    }

    @Override
    protected void setupToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getString(R.string.text_forum));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner stays off until onPageFinished turns it back on.
        adsEnabled = false;
        bindViews();
        setupWebView();
    }

    private void setupWebView() {
        forumWebView = new WebView(this);
        forumWebView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        forumContainer.addView(forumWebView);
        if (loadingBar != null) {
            loadingBar.setVisibility(View.VISIBLE);
        }
        forumWebView.getSettings().setJavaScriptEnabled(true);
        // Images stay blocked until onPageFinished.
        forumWebView.getSettings().setBlockNetworkImage(true);
        forumWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (loadingBar != null) {
                    loadingBar.setVisibility(View.GONE);
                }
                forumWebView.getSettings().setBlockNetworkImage(false);
                // Every finished page, not only the first, turns ads back on and calls
                // showBannerAd; the controller is still created only once.
                adsEnabled = true;
                showBannerAd();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView never navigates on its own. Store links that no
                // outside app can open fall back to loading inside the WebView.
                if (url.startsWith("mailto")) {
                    sendEmail(url);
                } else if (!url.startsWith("market://") && !url.startsWith("https://play.google.com/store/apps/details?id") && !url.startsWith("https://play.google.com/store/apps/details?id")) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(IntentFactory.createViewIntent(ForumActivity.this, url));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        view.loadUrl(url);
                    }
                }
                return true;
            }
        });
        forumWebView.loadUrl("https://forum.example/seven");
    }

    public void sendEmail(String str) {
        String subject = "";
        String recipient = "";
        if (str == null || str.equals("")) {
        } else if (str.contains("?")) {
            int colonIdx = str.indexOf(":") + 1;
            int questionIdx = str.indexOf("?");
            recipient = str.substring(colonIdx, questionIdx);
            subject = URLDecoder.decode(str.substring(str.indexOf("=") + 1));
        } else {
            recipient = str.substring(str.indexOf(":") + 1);
        }
        try {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // When MailAppChecker reports the mail app as installed, the intent is pinned to that
            // package. If starting it fails, the same content is sent again without a package so
            // any mail handler can take it.
            if (MailAppChecker.getInstance().isInstalled(this)) {
                emailIntent.setPackage("com.google.android.gm");
            }
            startActivity(emailIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent fallbackIntent = new Intent(Intent.ACTION_SEND);
            fallbackIntent.setType("text/plain");
            fallbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            fallbackIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            startActivity(fallbackIntent);
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from its container before destroy is called.
        if (forumContainer != null) {
            forumContainer.removeAllViews();
        }
        if (forumWebView != null) {
            forumWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4, goes back in the WebView history when possible and otherwise closes the
        // screen; the event is consumed either way.
        if (keyCode == 4) {
            if (forumWebView != null && forumWebView.canGoBack()) {
                forumWebView.stopLoading();
                forumWebView.goBack();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
