package unnamed;

public final class AdRequestHolder extends com.google.android.gms.ads.b {
    AdRequestHolder(final AdRequestHolder.Builder builder, final ConstructorMarker marker) {
        super(builder);
    }

    public static final class Builder extends com.google.android.gms.ads.b.a {
        @Override
        public AdRequestHolder c() {
            return new AdRequestHolder(this, null);
        }
    }
}
