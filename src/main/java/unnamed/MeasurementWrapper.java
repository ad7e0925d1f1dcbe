package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzef;

import java.util.List;
import java.util.Map;

public class MeasurementWrapper {
    private final zzef measurement;

    public interface EventListener extends EventLogger2 {
    }

    public MeasurementWrapper(zzef measurement) {
        this.measurement = measurement;
    }

    public static MeasurementWrapper create(
            Context context,
            String appId,
            String appInstanceId,
            String gmpAppId,
            Bundle bundle
    ) {
        return zzef.zzg(context, appId, appInstanceId, gmpAppId, bundle).zzd();
    }

    public void endAdUnitExposure(String name) {
        measurement.zzv(name);
    }

    public void logEvent(String origin, String eventName, Bundle bundle) {
        measurement.zzw(origin, eventName, bundle);
    }

    public void clearConditionalProperty(String property) {
        measurement.zzx(property);
    }

    public long getTimestamp() {
        return measurement.zzb();
    }

    public String getAppInstanceId() {
        return measurement.zzk();
    }

    public String getGmpAppId() {
        return measurement.zzm();
    }

    public List<Bundle> getConditionalProperties(String origin, String property) {
        return measurement.zzq(origin, property);
    }

    public String getAppId() {
        return measurement.zzn();
    }

    public String getAppVersion() {
        return measurement.zzo();
    }

    public String getCurrentScreenName() {
        return measurement.zzp();
    }

    public int getMaxUserProperties(String origin) {
        return measurement.zza(origin);
    }

    public Map<String, Object> getUserProperties(
            String origin,
            String property,
            boolean includeInternal
    ) {
        return measurement.zzr(origin, property, includeInternal);
    }

    public void logEventWithOrigin(String origin, String name, Bundle params) {
        measurement.zzz(origin, name, params);
    }

    public void setDefaultEventParameters(Bundle bundle) {
        measurement.zzc(bundle, false);
    }

    public Bundle getConditionalPropertyValue(Bundle bundle) {
        return measurement.zzc(bundle, true);
    }

    public void setEventListener(EventListener listener) {
        measurement.zzC(listener);
    }

    public void registerEventInterceptor(Bundle bundle) {
        measurement.zzE(bundle);
    }

    public void unregisterEventInterceptor(Bundle bundle) {
        measurement.zzF(bundle);
    }

    public void setCurrentScreen(
            Activity activity,
            String screenName,
            String screenClass
    ) {
        measurement.zzH(activity, screenName, screenClass);
    }

    public void setUserProperty(String origin, String name, Object value) {
        measurement.zzO(origin, name, value, true);
    }

    public final void setDataCollectionEnabled(boolean enabled) {
        measurement.zzI(enabled);
    }
}
