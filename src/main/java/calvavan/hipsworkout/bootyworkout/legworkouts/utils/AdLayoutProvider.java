package calvavan.hipsworkout.bootyworkout.legworkouts.utils;

import android.content.Context;

import java.util.List;

import unnamed.AdConfig;
import unnamed.AdItem;

/**
 * The banner sources a screen tries. The two layouts are those of the native banner formats; they
 * are only inflated when a native banner loads, and no ad ever fills in this build.
 */
public final class AdLayoutProvider {

    private AdLayoutProvider() {
    }

    public static List<AdItem> getAds(Context context, int bannerLayoutId, int cardLayoutId) {
        return AdConfig.getBannerAds(context);
    }
}
