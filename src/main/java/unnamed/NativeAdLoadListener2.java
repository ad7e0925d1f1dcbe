/*
 * Native-ad load callback that holds the AdManagerNativeBannerAdapter, Context and Activity passed
 * to its constructor in public final fields; the ad arrives through onNativeAdLoaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public final class NativeAdLoadListener2
        implements com.google.android.gms.ads.nativead.a.c {
    public final AdManagerNativeBannerAdapter loader;
    public final Context context;
    public final Activity activity;

    public NativeAdLoadListener2(AdManagerNativeBannerAdapter loader, Context context, Activity activity) {
        this.loader = loader;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(com.google.android.gms.ads.nativead.a nativeAd) {
    }
}
