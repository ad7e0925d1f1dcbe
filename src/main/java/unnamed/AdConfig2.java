package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzavv;
import com.google.android.gms.internal.ads.zzbzw;

import org.json.JSONObject;

public interface AdConfig2 {
    void setAdUnitId(String adUnitId);

    void postTask(Runnable task);

    void setSlotIndex(int index);

    void setTestMode(boolean enabled);

    void setRefreshRate(int rate);

    void setMaxRetries(int retries);

    void setAutoRefresh(boolean enabled);

    void setContentUrl(String url);

    void setSessionId(String sessionId);

    void setLoggingEnabled(boolean enabled);

    void setLastShownTime(long time);

    void setUserAgent(String userAgent);

    void initialize(Context context);

    void setCustomData(String data);

    void putParameter(String key, String value);

    void setStartTime(long time);

    void setEndTime(long time);

    void setMuted(boolean muted);

    void setLanguage(String language);

    void setTargeting(String key, String value, boolean enabled);

    void zzE(int value);

    boolean zzN();

    boolean zzO();

    boolean zzP();

    boolean zzQ();

    boolean zzR();

    int zza();

    int zzb();

    int zzc();

    long zzd();

    long zze();

    long zzf();

    zzavv zzg();

    zzbzw zzh();

    zzbzw zzi();

    String zzj();

    String zzk();

    String zzl();

    String zzm();

    String zzn(String key);

    String zzo();

    JSONObject zzp();

    void zzs();

    void zzz(boolean value);
}
