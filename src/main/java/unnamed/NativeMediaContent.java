package unnamed;

import com.google.android.gms.internal.ads.zzbgi;

public interface NativeMediaContent {

    boolean hasVideo();

    float getAspectRatio();

    boolean hasCustomControls();

    zzbgi getVideoController();

}
