package calvavan.hipsworkout.bootyworkout.legworkouts.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AnalyticsLogger;
import unnamed.EventLogger;
import unnamed.FileStorage;
import unnamed.StringDecoder;

/**
 * Plays a YouTube video inside a WebView, or opens it in the YouTube app.
 */
public class YoutubeVideoUtil {

    private static final String urlTemplate = StringDecoder.a("", "");
    private static final String prefsKey = StringDecoder.a("", "");
    private static final String analyticsCategory = StringDecoder.a("", "");
    private static final String logTag = StringDecoder.a("", "");
    private Activity activity;
    private String activityName;
    private String packageName;
    private String videoId;
    private WebView webView;
    private LoadListener listener;
    private JsBridge bridge;
    private String sourceName;
    private int position;
    private boolean hasCustomUrl = false;
    private boolean loadFailed = false;

    public YoutubeVideoUtil(Activity activity, int position, String videoId, String sourceName) {
        this.activity = activity;
        this.activityName = lastSegment(activity.getLocalClassName());
        this.packageName = activity.getPackageName();
        this.videoId = videoId;
        this.position = position;
        this.sourceName = sourceName;
        this.loadFailed = false;
        String url = getStoredUrl(activity, position);
        if (!TextUtils.isEmpty(url)) {
            this.videoId = url;
            hasCustomUrl = true;
        }
        logStart();
    }

    /**
     * Simulates touch event
     */
    private static void simulateTouch(View view, float x, float y) {
        if (view == null) {
            return;
        }

        if (x <= 0) {
            return;
        }

        if (y <= 0) {
            return;
        }

        long downTime = SystemClock.uptimeMillis();
        final MotionEvent downEvent = MotionEvent.obtain(downTime, downTime,
                MotionEvent.ACTION_DOWN, x, y, 0);

        final MotionEvent upEvent = MotionEvent.obtain(downTime, downTime + 90,
                MotionEvent.ACTION_UP, x, y, 0);

        view.onTouchEvent(downEvent);
        view.onTouchEvent(upEvent);
        downEvent.recycle();
        upEvent.recycle();
    }

    public static String getStoredUrl(Context context, int index) {
        String jsonStr = FileStorage.getString(context, prefsKey, "");
        if (TextUtils.isEmpty(jsonStr)) {
            return "";
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            if (json.has(index + "")) {
                return json.getString(index + "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    private String buildVideoUrl(String url, int rand) {
        url = url + StringDecoder.a("", "") + extractVideoId(videoId) + StringDecoder.a("", "") + activityName
                + StringDecoder.a("", "") + parseTimeSeconds(videoId) + StringDecoder.a("", "") + packageName;
        if (rand > 0) {
            url += StringDecoder.a("", "") + rand;
        }
        if (hasCustomUrl) {
            url += StringDecoder.a("", "");
        }
        return url;
    }

    private String lastSegment(String activityName) {
        if (TextUtils.isEmpty(activityName)) {
            return "";
        }
        String[] strs = activityName.split(StringDecoder.a("", ""));
        if (strs == null || strs.length == 0) {
            return "";
        }
        return strs[strs.length - 1];
    }

    private String extractVideoId(String url) {
        String regexYoutube = StringDecoder.a("", "");
        if (url == null || url.trim().length() <= 0) {
            return null;
        }
        Pattern pattern = Pattern.compile(regexYoutube, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return "";
    }

    /**
     * 解析链接中的起始时间（秒），可能为0
     */
    private int parseTimeSeconds(String url) {
        int hours = 0;
        try {
            String[] types = new String[]{StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", "")};
            for (int i = 0; i < types.length; i++) {
                int start = url.lastIndexOf(types[i]);
                if (start != -1) {
                    String str = url.substring(start + types[i].length());
                    if (str.contains(StringDecoder.a("", "")) && str.contains(StringDecoder.a("", ""))) {
                        int min = Integer.parseInt(str.substring(0, str.indexOf(StringDecoder.a("", ""))));
                        int sec = Integer.parseInt(str.substring(str.indexOf(StringDecoder.a("", "")) + StringDecoder.a("", "").length(), str.indexOf(StringDecoder.a("", ""))));
                        hours = min * 60 + sec;
                    } else if (str.indexOf(StringDecoder.a("", "")) == (str.length() - 1)) {
                        hours = Integer.parseInt(str.substring(0, str.indexOf(StringDecoder.a("", ""))));
                    } else if (TextUtils.isDigitsOnly(str)) {
                        hours = Integer.parseInt(str);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hours;
    }

    private void logStart() {
        EventLogger.d(activity, StringDecoder.a("", ""), position + StringDecoder.a("", "") + sourceName + StringDecoder.a("", "") + (hasCustomUrl ? StringDecoder.a("", "") : StringDecoder.a("", "")));
    }

    /**
     * Destroys the WebView and detaches the JavaScript bridge.
     */
    public void release() {
        listener = null;
        if (webView != null) {
            if (bridge != null) {
                bridge.releasePlayer(webView);
                bridge = null;
            }
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
            webView = null;
        }
    }

    public void loadVideoAtIndex(final ViewGroup containerLayout, int index, LoadListener listener) {
        if (listener == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        if (containerLayout == null) {
            return;
        }
        this.listener = listener;

        if (!isAvailable()) {
            this.listener.onFailure();
            return;
        }

        final long startTime = System.currentTimeMillis();
        AnalyticsLogger.logEvent(activity, analyticsCategory, StringDecoder.a("", ""));
        try {
            webView = new WebView(activity);
            webView.setBackgroundColor(Color.parseColor(StringDecoder.a("", "")));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            containerLayout.removeAllViews();
            containerLayout.addView(webView, layoutParams);

            webView.getSettings().setJavaScriptEnabled(true);

            bridge = new JsBridge();
            webView.addJavascriptInterface(bridge, activityName);
            webView.getSettings().setDefaultTextEncodingName(StringDecoder.a("", ""));
            // Prefer cached content over the network
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.loadUrl(buildVideoUrl(StringDecoder.a("", "") + File.separator + StringDecoder.a("", "") + File.separator + StringDecoder.a("", ""), index));
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    AnalyticsLogger.logEvent(activity, StringDecoder.a("", ""), StringDecoder.a("", "") + ((System.currentTimeMillis() - startTime) / 1000) + StringDecoder.a("", ""));
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    super.onReceivedError(view, request, error);
                    int api = Build.VERSION.SDK_INT;
                    AnalyticsLogger.logEvent(activity, StringDecoder.a("", ""), StringDecoder.a("", "") + api + StringDecoder.a("", "") + error.getErrorCode() + StringDecoder.a("", "") + error.getDescription().toString());
                    if (!request.isForMainFrame()) {
                        return;
                    }
                    loadFailed = true;
                    YoutubeVideoUtil.this.listener.onFailure();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                    if (hasCustomUrl && activity != null) {
                        EventLogger.d(activity, StringDecoder.a("", ""), position + StringDecoder.a("", "") + sourceName);
                        Intent intent = new Intent(StringDecoder.a("", ""), Uri.parse(url));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setPackage(StringDecoder.a("", ""));
                        AnalyticsLogger.logEvent(activity, StringDecoder.a("", ""), StringDecoder.a("", ""));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            try {
                                intent.setPackage(null);
                                activity.startActivity(intent);
                            } catch (Exception ex) {
                            }
                        }
                        return true;
                    }
                    return true;
                }
            });
            this.listener.onSuccess();
        } catch (Throwable e) {
            e.printStackTrace();
            this.listener.onFailure();
        }
    }

    public void loadVideo(final ViewGroup containerLayout, LoadListener listener) {
        loadVideoAtIndex(containerLayout, 0, listener);
    }

    public boolean isAvailable() {
        return !loadFailed;
    }

    public void stopPlayback() {
        if (bridge != null && webView != null) {
            bridge.stopPlayer(webView);
        }
    }

    public void openInYoutube() {
        if (activity == null) {
            return;
        }
        String id = extractVideoId(videoId);
        Intent appIntent = new Intent(StringDecoder.a("", ""), Uri.parse(StringDecoder.a("", "") + id));
        Intent webIntent = new Intent(StringDecoder.a("", ""), Uri.parse(StringDecoder.a("", "") + id));
        try {
            activity.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            try {
                // No app handled it, fall back to the web page
                activity.startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public interface LoadListener {
        /**
         * Loading failed
         */
        void onFailure();

        /**
         * Load successfully
         */
        void onSuccess();
    }

    private class JsBridge {

        private void pauseVideo(WebView webView) {
            if (webView != null) {
                webView.loadUrl(StringDecoder.a("", ""));
            }
        }

        public void releasePlayer(WebView webView) {
            if (webView != null) {
                pauseVideo(webView);
                webView.loadUrl(StringDecoder.a("", ""));
            }
        }

        @JavascriptInterface
        public void analogPlayVideo() {
            final WebView view = webView;
            if (view != null) {
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // tap the middle of the WebView
                        try {
                            if (webView != null) {
                                simulateTouch(webView, webView.getWidth() / 2, webView.getHeight() / 2);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1200); // wait for 1200 ms before simulating the tap
            }
        }

        public void stopPlayer(WebView webView) {
            if (webView != null) {
                webView.loadUrl(StringDecoder.a("", ""));
            }
        }

        /**
         * Report GA data
         */
        @JavascriptInterface
        public void gareport(String category, String action, String label, String value) {
            if (activity != null) {
                String[] keys = new String[]{StringDecoder.a("", ""), StringDecoder.a("", ""), StringDecoder.a("", "")};
                String[] values = new String[]{action, label, value};
                AnalyticsLogger.logEvent(activity, StringDecoder.a("", ""), keys, values);
            }
        }

    }


}
