package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcic;
import com.google.android.gms.internal.ads.zzhbc;
import com.google.android.gms.internal.ads.zzhbp;

public final class ContextProvider implements zzhbc {
    private final zzhbp provider;

    public ContextProvider(zzhbp provider) {
        this.provider = provider;
    }

    @Override
    public final Object zzb() {
        zzcic contextSource = (zzcic) provider;
        Context context = contextSource.zza();
        return new PreferenceHub(context);
    }
}
