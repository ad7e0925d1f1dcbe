package unnamed;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public static final ConsentType[] ALL_TYPES = new ConsentType[]{AD_STORAGE, ANALYTICS_STORAGE};
    public final String value;

    ConsentType(String str) {
        this.value = str;
    }
}
