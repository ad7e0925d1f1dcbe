package unnamed;

public final class AdWrapper implements AdSource {

    public final com.google.android.gms.ads.internal.client.h1 ad;

    public AdWrapper(com.google.android.gms.ads.internal.client.h1 ad) {
        this.ad = ad;
    }
}
