/*
 * Sets up the process: ad settings first, then analytics, then the crash handler and the music
 * manager. Analytics is told whether ads are enabled, and InitTask runs on a separate thread only
 * when they are. Any Exception or Error during analytics setup is printed and ignored, so startup
 * continues.
 */
package calvavan.hipsworkout.bootyworkout.legworkouts;

import android.app.Application;
import android.content.Context;

import com.obrobex.baseadlib.AdSettings;
import com.obrobex.firebase_analytics.AnalyticsConfig;
import com.obrobex.musiclib.MusicManager;

import calvavan.hipsworkout.bootyworkout.legworkouts.utils.CrashHandler;

import unnamed.AdSdkManager;
import unnamed.AppContextProvider;
import unnamed.LanguageOption;
import unnamed.Languages;

public class BaseApp extends Application {

    public static AdSdkManager sharedConfig;

    private void initAnalytics() {
        try {
            boolean shouldInit = !AdSettings.isDisabled(this);
            AnalyticsConfig.init(new InitCallback(this, shouldInit));
            if (shouldInit) {
                new Thread(new InitTask(this)).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Reads back the language chosen in settings, so the process starts in it (the language row restarts it).
        StringBuilder codes = new StringBuilder();
        for (LanguageOption language : Languages.getLanguages()) {
            codes.append(codes.length() == 0 ? "" : ",").append(language.code());
        }
        super.attachBaseContext(AppContextProvider.setLanguageList(base, codes.toString(), null));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initAnalytics, which reads AdSettings.isDisabled.
        AdSettings.init(this);
        initAnalytics();
        // Installed after analytics setup, so uncaught exceptions from this point on go to
        // CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        MusicManager.init(getApplicationContext());
    }
}
