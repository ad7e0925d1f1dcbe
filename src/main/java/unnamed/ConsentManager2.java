/*
 * Wraps the User Messaging Platform behind a singleton: init requests the consent info, loadForm
 * keeps a loaded form, and showForm displays it. A failure in those steps, and the closing of a
 * shown form, goes to report, which passes yes or no to the one callback set. The
 * ConsentInformation sits in a static field read by isConsentObtained, so that check is false
 * until init has run, while needsConsent and canRequestConsent fetch the information each time
 * they are called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The consent service (UMP) as AgreementHelper uses it: the consent status, and the form, which is
 * loaded, shown, and reports through the callback whether consent was obtained.
 */
public final class ConsentManager2 {
    public static final ConsentManager2 INSTANCE = new ConsentManager2();

    public interface ConsentCallback {
        void onResult(boolean obtained);
    }

    private static ConsentInformation information;
    private ConsentForm form;
    private ConsentCallback callback;

    private ConsentManager2() {
    }

    public void init(Activity activity) {
        information = UserMessagingPlatform.getConsentInformation(activity);
        information.requestConsentInfoUpdate(activity, new ConsentRequestParameters.Builder().build(),
                () -> { }, error -> report(false));
    }

    /** Consent is in hand, or the user's region needs none. */
    public static boolean isConsentObtained() {
        if (information == null) {
            return false;
        }
        int status = information.getConsentStatus();
        return status == ConsentInformation.ConsentStatus.OBTAINED || status == ConsentInformation.ConsentStatus.NOT_REQUIRED;
    }

    public boolean needsConsent(Context context) {
        return UserMessagingPlatform.getConsentInformation(context).getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED;
    }

    public boolean canRequestConsent(Activity activity) {
        return UserMessagingPlatform.getConsentInformation(activity).isConsentFormAvailable();
    }

    public void loadForm(Activity activity) {
        // Keeps the form for showForm, which does nothing until one has arrived.
        UserMessagingPlatform.loadConsentForm(activity, loaded -> form = loaded, error -> report(false));
    }

    public void showForm(Activity activity) {
        if (form == null) {
            return;
        }
        // A form closed without error reports the status read back afterwards, so only OBTAINED or
        // NOT_REQUIRED give true.
        form.show(activity, error -> report(error == null && isConsentObtained()));
    }

    public void setCallback(ConsentCallback callback) {
        this.callback = callback;
    }

    private void report(boolean obtained) {
        if (callback != null) {
            callback.onResult(obtained);
        }
    }
}
