package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AdConfig;
import unnamed.AdError;
import unnamed.AdInfo;
import unnamed.AdListener;
import unnamed.AdLoader;
import unnamed.AdRequestBuilder;
import unnamed.AppContextProvider;
import unnamed.DebugFlags;
import unnamed.EventLogger;
import unnamed.PrefsHelper;
import unnamed.RuntimeConfig;
import unnamed.StringDecoder;
import unnamed.Tracker;

public class BaseAdActivity extends BaseActivity {
    protected AdLoader adController;
    protected boolean adsEnabled = true;
    protected LinearLayout adLayout;

    public boolean trackingEnabled = true;
    public long startTime = 0;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppContextProvider.wrap(newBase));
    }

    protected String getScreenName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        int orientation = newConfig.orientation;

        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startTime = System.currentTimeMillis();
        try {
            RuntimeConfig.getInstance().currentScreen = getClass().getSimpleName();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Tracker.getInstance().log(this.getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onDestroy() {
        if (adController != null) {
            adController.destroy(this);
            adController = null;
        }
        super.onDestroy();

        Tracker.getInstance().log(this.getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (adController != null) {
            adController.pause();
        }

        Tracker.getInstance().log(this.getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onResume() {
        if (!(this instanceof IndexActivity)) {
            loadAd();
        }
        if (adController != null) {
            adController.resume();
        }
        super.onResume();

        Tracker.getInstance().log(this.getScreenName() + StringDecoder.decode("", ""));
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            EventLogger.trackScreen(this, getScreenName());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    public void loadAd() {
        if (DebugFlags.disableAds) {
            adsEnabled = false;
            return;
        }
        if (!this.adsEnabled) {
            return;
        }
        this.adLayout = ((LinearLayout) findViewById(R.id.ad_layout));
        if (this.adLayout == null) {
            return;
        }
        if (PrefsHelper.isAdFree(this)) {
            return;
        }
        if (this.adController == null) {
            AdRequestBuilder builder = new AdRequestBuilder(new AdListener() {
                public void onAdLoaded(Context context, View view, AdInfo adInfo) {
                    super.onAdLoaded(context, view, adInfo);
                    if (view != null) {
                        adLayout.removeAllViews();
                        adLayout.addView(view);
                    }
                }

                @Override
                public void onAdFailed(AdError error) {
                    super.onAdFailed(error);
                }

                public void onAdClicked() {
                }

                @Override
                public void onAdClosed(Context context) {
                    if (adLayout != null) {
                        adLayout.removeAllViews();
                        adLayout = null;
                    }
                    if (context instanceof Activity) {
                        adController.destroy((Activity) context);
                        adController = null;
                    }
                }
            });
            builder.addAll(AdConfig.getBannerAds(this));
            this.adController = new AdLoader();
            this.adController.load(this, builder, AdListener.DEFAULT);
        }
    }

}
