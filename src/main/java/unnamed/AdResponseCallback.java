package unnamed;

import android.os.IInterface;

/**
 * Android IInterface callback for ad outcomes: loaded, clicked, opened, closed, or failed with a
 * c1 error value.
 */
public interface AdResponseCallback extends IInterface
{
    void onAdLoaded();

    void onAdClicked();

    void onAdFailed(com.google.android.gms.ads.internal.client.c1 error);

    void onAdOpened();

    void onAdClosed();
}
