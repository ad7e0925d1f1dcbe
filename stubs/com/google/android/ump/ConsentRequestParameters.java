/*
 * Stand-in for Google User Messaging Platform (not served): no consent form is ever required or
 * available, so consent never has to be asked.
 */
package com.google.android.ump;

public class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;
    public final ConsentDebugSettings debugSettings;

    ConsentRequestParameters(boolean tagForUnderAgeOfConsent, ConsentDebugSettings debugSettings) {
        this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
        this.debugSettings = debugSettings;
    }

    public static class Builder {
        private boolean underAge;
        private ConsentDebugSettings debugSettings;

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            this.underAge = underAge;
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(underAge, debugSettings);
        }
    }
}
