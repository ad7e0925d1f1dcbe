package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    private static ConsentManager instance;
    private ConsentInformation consentInformation;
    private ConsentForm consentForm;
    private ConsentListener callback;

    public static String getConsentStatusName(int consentStatus) {
        switch (consentStatus) {
            case 1:
                return "NOT_REQUIRED";
            case 2:
                return "REQUIRED";
            case 3:
                return "OBTAINED";
            default:
                return "UNKNOWN";
        }
    }

    public static ConsentManager getInstance() {
        if (instance == null)
            instance = new ConsentManager();

        return instance;
    }

    private ConsentManager() {

    }

    private void loadConsentForm(Context context, ConsentListener callback) {
        try {
            UserMessagingPlatform.OnConsentFormLoadSuccessListener loadCallback =
                    form -> {
                        this.consentForm = form;
                        if (callback != null)
                            callback.onFormLoaded();
                    };


            UserMessagingPlatform.OnConsentFormLoadFailureListener failureCallback =
                    formError -> {
                        String message = "ConsentManager onConsentFormLoadFailure";
                        if (formError != null)
                            message += ":" + formError.getMessage();
                        ErrorHandler.getInstance().log2(context, message);
                        if (callback != null)
                            callback.onError(message);
                    };
            UserMessagingPlatform.loadConsentForm(context, loadCallback, failureCallback);
        } catch (Throwable tr) {
            ErrorHandler.getInstance().logException(context, tr);
            if (callback != null)
                callback.onError("loadForm exception " + tr.getMessage());
        }
    }

    public void reset() {
        consentInformation = null;
        consentForm = null;
        callback = null;
        instance = null;
    }

    public void init(final Activity activity, ConsentListener callback) {
        initWithOptions(activity, callback, null);
    }

    public void initWithOptions(final Activity activity, ConsentListener callback, ConsentDebugSettings consentRequestParameters) {
        final Context context = activity.getApplicationContext();

        this.callback = callback;

        try {
            ErrorHandler.getInstance().log2(context, "ConsentManager init...");
            ConsentRequestParameters.Builder prr = new ConsentRequestParameters.Builder();
            prr.setTagForUnderAgeOfConsent(false);
            if (consentRequestParameters != null)
                prr.setConsentDebugSettings(consentRequestParameters);

            consentInformation = UserMessagingPlatform.getConsentInformation(context);
            consentInformation.requestConsentInfoUpdate(activity, prr.build(), new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                @Override
                public void onConsentInfoUpdateSuccess() {
                    if (consentInformation != null) {
                        ErrorHandler.getInstance().log2(context, "ConsentManager ConsentStatus:" + getConsentStatusName(consentInformation.getConsentStatus()));

                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED  ||
                            consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
                            if (callback != null)
                                callback.onError("Don't need to load form");

                        } else {
                            ErrorHandler.getInstance().log2(context, "ConsentManager isFormAvailable:" + consentInformation.isConsentFormAvailable());
                            if (consentInformation.isConsentFormAvailable())
                                loadConsentForm(context, callback);

                        }


                    }
                }
            },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        @Override
                        public void onConsentInfoUpdateFailure(FormError formError) {
                            String message = "ConsentManager FormError:" + formError.getMessage();
                            ErrorHandler.getInstance().log2(context, message);
                            if (callback != null)
                                callback.onError(message);
                        }
                    });
        } catch (Throwable tr) {
            ErrorHandler.getInstance().logException(context,tr);
            if (callback != null)
                callback.onError("init exception " + tr.getMessage());
        }
    }

    public void showConsentForm(Activity activity) {
        final Context context = activity.getApplicationContext();
        try {
            if (consentForm != null) {
                if (callback != null)
                    callback.onShowForm();

                consentForm.show(activity,
                        new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {
                                if (formError != null || consentInformation == null) {
                                    String message = "ConsentManager onConsentFormDismissed:" + (formError != null ? formError.getMessage() : "consentInformation is null");
                                    ErrorHandler.getInstance().log2(context, message);

                                    if (callback != null)
                                        callback.onError(message);

                                } else {
                                    ErrorHandler.getInstance().log2(context, "ConsentManager ConsentStatus:" + getConsentStatusName(consentInformation.getConsentStatus()));
                                    if (callback != null)
                                        callback.onConsentStatus(consentInformation.getConsentStatus());
                                }
                            }
                        });
            } else {
                if (callback != null)
                    callback.onError("consentForm is null");
            }
        } catch (Throwable tr) {
            ErrorHandler.getInstance().logException(context, tr);
            if (callback != null)
                callback.onError("showConsentForm exception " + tr.getMessage());
        }
    }
}
