package unnamed;

/** What ConsentManager tells its caller about the consent form. */
public interface ConsentListener {
    void onFormLoaded();

    void onShowForm();

    void onConsentStatus(int consentStatus);

    void onError(String message);
}
