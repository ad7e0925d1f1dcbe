/*
 * Implements the Google Mobile Ads native-ad loaded callback, keeping the holder, context and
 * activity it was built with as public final fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdHolder loader;
    public final Context context;
    public final Activity activity;

    public NativeAdLoadListener(NativeAdHolder loader, Context context, Activity activity) {
        this.loader = loader;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
    }
}
