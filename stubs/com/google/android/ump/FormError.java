/*
 * Stand-in for Google User Messaging Platform (not served): no consent form is ever required or
 * available, so consent never has to be asked.
 */
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
