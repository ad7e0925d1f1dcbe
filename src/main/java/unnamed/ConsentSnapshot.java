package unnamed;

public class ConsentSnapshot {
    private static Boolean storedGeneralConsent;
    private static Boolean storedRegionalConsent;
    private static Boolean storedVendorConsent;
    private static boolean storedRestricted;

    public final Boolean generalConsent;
    public final Boolean regionalConsent;
    public final Boolean vendorConsent;
    public final boolean restricted;

    public ConsentSnapshot(Boolean generalConsent, Boolean regionalConsent, Boolean vendorConsent, boolean restricted) {
        this.generalConsent = generalConsent;
        this.regionalConsent = regionalConsent;
        this.vendorConsent = vendorConsent;
        this.restricted = restricted;
    }

    public static ConsentSnapshot snapshot() {
        return new ConsentSnapshot(storedGeneralConsent, storedRegionalConsent, storedVendorConsent, storedRestricted);
    }

    public boolean isAllowed() {
        return !Boolean.FALSE.equals(generalConsent) && !Boolean.FALSE.equals(regionalConsent) && !Boolean.FALSE.equals(vendorConsent);
    }
}
