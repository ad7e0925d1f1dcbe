/*
 * Stand-in for Google User Messaging Platform (not served): no consent form is ever required or
 * available, so consent never has to be asked.
 */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
    public final int debugGeography;

    ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    public static class Builder {
        private int debugGeography;

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugGeography);
        }
    }
}
