/*
 * Stand-in for Google User Messaging Platform (not served): no consent form is ever required or
 * available, so consent never has to be asked.
 */
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
