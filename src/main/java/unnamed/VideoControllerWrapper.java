package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbfl;
import com.google.android.gms.internal.ads.zzbgi;
import com.google.android.gms.internal.ads.zzcat;

public final class VideoControllerWrapper implements NativeMediaContent {

    private final zzbfl remoteController;
    private final zzbgi callback;

    private final MediaState helper = new MediaState();

    public VideoControllerWrapper(zzbfl remoteController, zzbgi callback) {
        this.remoteController = remoteController;
        this.callback = callback;
    }

    @Override
    public final boolean isRemoteContentAvailable() {
        try {
            return this.remoteController.zzl();
        } catch (RemoteException e) {
            zzcat.zzh("", e);
            return false;
        }
    }

    public final zzbfl getRemoteController() {
        return this.remoteController;
    }

    @Override
    public final float getAspectRatio() {
        try {
            return this.remoteController.zze();
        } catch (RemoteException e) {
            zzcat.zzh("", e);
            return 0.0f;
        }
    }

    @Override
    public final zzbgi zza() {
        return this.callback;
    }

    @Override
    public final boolean zzb() {
        try {
            return this.remoteController.zzk();
        } catch (RemoteException e) {
            zzcat.zzh("", e);
            return false;
        }
    }
}
