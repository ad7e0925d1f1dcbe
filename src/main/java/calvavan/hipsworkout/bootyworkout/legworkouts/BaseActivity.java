/*
 * Base for the app's activities. It applies the saved language before resources load, logs each
 * lifecycle step and the screen name, and owns an optional banner ad controller. onResume creates
 * the controller on first need through showBannerAd, except in IndexActivity and ForumActivity,
 * and then resumes it; onPause pauses it and onDestroy destroys it. Subclasses turn banners off by
 * clearing adsEnabled.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.obrobex.firebase_analytics.EventLogger;

import calvavan.hipsworkout.bootyworkout.legworkouts.utils.AdLayoutProvider;

import unnamed.AdLoader;
import unnamed.AdRequestBuilder;
import unnamed.DebugFlags;
import unnamed.LocaleHelper;
import unnamed.PrefsHelper;
import unnamed.RuntimeConfig;
import unnamed.Tracker;

public class BaseActivity extends AppCompatActivity {

    /**
     * Wall-clock time in milliseconds, recorded in onCreate.
     */
    public long createTime = 0;
    protected boolean adsEnabled = true;
    protected AdLoader adManager;
    public boolean fullscreenAllowed = true;
    protected LinearLayout adContainer;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context with the language index stored under "langage_index" (-1 when unset),
        // so resources resolve in that locale from the start. onCreate applies the same index
        // again.
        super.attachBaseContext(LocaleHelper.wrap(newBase, PrefsHelper.getInt(newBase, "langage_index", -1)));
    }

    protected String getScreenName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Creates the banner controller only when ads are not globally blocked, adsEnabled is true,
     * the layout has an ad_container, and preferences don't hide ads. A global block also clears
     * adsEnabled, so later calls return early. Repeated calls reuse the controller that already
     * exists.
     */
    public void showBannerAd() {
        if (DebugFlags.disableAds) {
            adsEnabled = false;
            return;
        }
        if (!adsEnabled) {
            return;
        }

        adContainer = (LinearLayout) findViewById(R.id.ad_container);
        if (adContainer == null) {
            return;
        }

        if (PrefsHelper.shouldHideAds(this)) {
            return;
        }

        if (adManager == null) {
            AdRequestBuilder slots = new AdRequestBuilder(new AdListener(this));
            slots.addAll(AdLayoutProvider.getAds(this, 2131492929, 2131493067));
            adManager = new AdLoader();
            adManager.load(this, slots, AdListener.DEFAULT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int orientation = newConfig.orientation;
        int keyboard = newConfig.hardKeyboardHidden;
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
        LocaleHelper.applyLocale(this, PrefsHelper.getInt(this, "langage_index", -1));
        try {
            // A failure while recording the current screen name is only printed, so creation
            // continues.
            RuntimeConfig.getInstance().currentScreen = this.getClass().getSimpleName();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Tracker.getInstance().log(getScreenName() + " onCreate");
    }

    @Override
    protected void onDestroy() {
        if (adManager != null) {
            adManager.destroy(this);
            adManager = null;
        }
        super.onDestroy();
        Tracker.getInstance().log(getScreenName() + " onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adManager != null) {
            adManager.pause();
        }
        Tracker.getInstance().log(getScreenName() + " onPause");
    }

    @Override
    protected void onResume() {
        // IndexActivity and ForumActivity skip the banner here; ForumActivity calls showBannerAd
        // itself once its page has loaded.
        if (!(this instanceof IndexActivity) && !(this instanceof ForumActivity)) {
            showBannerAd();
        }
        if (adManager != null) {
            adManager.resume();
        }
        super.onResume();
        Tracker.getInstance().log(getScreenName() + " onResume");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Catches both Exception and Error, so a failure in screen logging never stops onStart.
        try {
            EventLogger.logScreen(this, getScreenName());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
