/*
 * Holds mutable ad settings as static fields and passes the ad unit strings to AdLoader2 to fetch
 * banner, native, interstitial, app-open and rewarded ads. pickAppAd turns a JSON array of app
 * entries into one randomly chosen AppAd, filtered through PackageChecker and FileStorage, and
 * hasAppAd feeds it the list from FileStorage. Two timing getters turn minute counts into
 * milliseconds. The unit strings start empty and are read on every request, so they must be
 * assigned before ads are requested.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.obrobex.baseadlib.AdSettings;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
    public static String nativeAdUnit = "";

    public static final String[] nativeNetworks = new String[]{ "Admob", "Self"};
    /**
     * Each entry lines up by index with nativeNetworks and nativeEnabled; the native arrays each
     * hold two entries, and every enabled flag starts false.
     */
    public static final String[] nativeKeys = new String[]{ "\"a-n-h\",\"a-n-m\",\"a-n-r\"", "\"s\""};
    public static boolean[] nativeEnabled = new boolean[]{false, false };

    public static String bannerAdUnit = "";

    public static final String[] interstitialNetworks = new String[]{"Admob"};
    public static final String[] interstitialKeys = new String[]{"\"a-b-h\",\"a-b-m\",\"a-b-r\""};
    public static boolean[] interstitialEnabled = new boolean[]{ false};
    public static String interstitialAdUnit = "";

    public static final String[] appOpenNetworks = new String[]{"Admob"};
    public static final String[] appOpenKeys = new String[]{"\"a-i-h\", \"a-i-r\""};
    public static boolean[] appOpenEnabled = new boolean[]{false };

    /**
     * Minute count both timing getters fall back to when FileStorage has no stored value.
     */
    public static int defaultIntervalMinutes = 30;

    public static AppAd pickAppAd(Context context, String networks) {
        ArrayList<AppAd> apps = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(networks);

            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject obj = jsonArray.getJSONObject(i);
                String packageName = obj.optString("package", "");
                // Entries are skipped for packages already installed, and for those where
                // FileStorage.isShownTimes reports true with the count 3.
                if (PackageChecker.isInstalled(context, packageName)) {
                    continue;
                }
                if (FileStorage.isShownTimes(context, packageName,3 )) {
                    continue;
                }

                AppAd app = new AppAd();
                app.packageName = packageName;
                app.marketUrl = obj.optString("market_url", "");
                app.appName = obj.optString("app_name", "");
                app.appDescription = obj.optString("app_des", "");
                app.appIcon = obj.optString("app_icon", "");
                app.action = obj.optString("action", "");
                app.appCover = obj.optString("app_cover", "");

                // An entry without app_cover is dropped even after passing the checks above.
                if (!app.appCover.equals("")) {
                    apps.add(app);
                }

            }
        } catch (JSONException e) {
            // A malformed array stops parsing at the bad element, but entries collected before it
            // still take part in the pick below.
            e.printStackTrace();
        }

        // Picks uniformly at random; null means nothing qualified, which hasAppAd reports as
        // false.
        if (apps.size() > 0) {
            return apps.get(new Random().nextInt(apps.size()));
        }

        return null;
    }

    static private String getBannerAdUnit() {
        return !TextUtils.equals(bannerAdUnit, "") ? bannerAdUnit : "";
    }

    public static ArrayList<AdItem> getBannerAds(Context context) {
        return AdLoader2.getGlobalAds(context, getBannerAdUnit());
    }

    static private String getNativeAdUnit() {
        return !TextUtils.equals(nativeAdUnit, "") ? nativeAdUnit : "";
    }

    public static ArrayList<AdItem> getNativeAds(Context context, int number) {
        return AdLoader2.getRAdsNPauseAds(context, number,getNativeAdUnit(), 0.0F);
    }
    public static ArrayList<AdItem> getNativeAdsSecondary(Context context, int number) {
        return AdLoader2.getRAdsExerciseAds(context, number,getNativeAdUnit(), 0.0F);
    }

    static private String getInterstitialAdUnit() {
        return !TextUtils.equals(interstitialAdUnit, "") ? interstitialAdUnit : "";
    }

    /**
     * Debug builds read full_ad_timeout from PrefsHelper and return 1,800,000 ms (30 minutes) when
     * it is missing or not positive; release builds read ad_expired_time in minutes, so the
     * default 30 gives 30 * 60 * 1000 = 1,800,000 ms.
     */
    public static int getFullAdExpiredMillis(Activity activity) {
        int time = -1;

        if (DebugFlags.isDebug) {
            time = PrefsHelper.getInt(activity, "full_ad_timeout", -1);

            if (time <= 0){
                return 3 * 10 * 60 * 1000;
            }

        } else {
            time = FileStorage.getInt(activity, "ad_expired_time", defaultIntervalMinutes);
        }

        return time * 60 * 1000;
    }

    /**
     * Debug builds always wait 180,000 ms; otherwise ad_request_interval minutes become
     * milliseconds.
     */
    public static int getAdRequestIntervalMillis(Activity activity) {
        if (DebugFlags.isDebug) {
            return 3 * 60 * 1000;
        } else {
            return FileStorage.getInt(activity, "ad_request_interval", defaultIntervalMinutes) * 60 * 1000;
        }
    }

    public static ArrayList<AdItem> getInterstitialAds(Context context) {
        return AdLoader2.getIResult01Ads(context, getInterstitialAdUnit());
    }

    /**
     * App-open and rewarded requests both reuse the interstitial ad unit string.
     */
    public static ArrayList<AdItem> getAppOpenAds(Context context) {
        return AdLoader2.getSplashAds(context, getInterstitialAdUnit());
    }

    public static ArrayList<AdItem> getRewardedAds(Context context) {
        return AdLoader2.getRewardAds(context, getInterstitialAdUnit());
    }

    public static boolean hasAppAd(Context context) {
        return pickAppAd(context, FileStorage.getAppList(context)) != null;
    }

    /** Ads are shown unless switched off or the user is pro. */
    public static boolean isEnabled(Context context) {
        return !AdSettings.isDisabled(context) && !ProStatus.isPro(context);
    }
}
