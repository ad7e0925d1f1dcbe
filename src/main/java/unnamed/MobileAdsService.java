/*
 * Declares a binder-style native-ad interface. It covers ad unit, template and click settings,
 * listeners and callbacks, video playback, volume and mute control, asset registration and
 * impressions, and queries for duration, asset names, video presence and the mediation adapter
 * class.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.internal.ads.zzbln;
import com.google.android.gms.internal.ads.zzbox;

import java.util.List;

public interface MobileAdsService extends IInterface
{
  abstract void setAdUnitId(String paramString);

  /**
   * Takes a type from the Google Mobile Ads SDK's internal package, so implementations depend on
   * that SDK.
   */
  abstract void setAdListener(zzbox paramzzbox);

  abstract void recordImpression(AdAsset paramAdAsset, String paramString);

  abstract void setVolume(float paramFloat);

  abstract void startVideo();

  abstract void stopVideo();

  abstract void setVideoCallback(VideoCallback paramVideoCallback);

  abstract void setMuteState(boolean paramBoolean);

  abstract float getDuration();

  abstract void setCustomTemplateId(String paramString);

  abstract List getAvailableAssetNames();

  abstract void setMuted(boolean paramBoolean);

  abstract void setPlaybackListener(PlaybackListener paramPlaybackListener);

  abstract boolean hasVideoContent();

  abstract void registerAsset(String paramString, AdAsset paramAdAsset);

  abstract void setAppEventListener(zzbln paramzzbln);

  abstract String getMediationAdapterClassName();

  abstract void setCustomClickHandler(String paramString);
}
