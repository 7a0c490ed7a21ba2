// Stand-in for libphonenumber's NumberParseException, written from the app's calls: why a string could
package com.google.i18n.phonenumbers;

// not be read as a phone number (bFA, the error type).
public class NumberParseException extends Exception {

    /** The error types (ErrorType). */
    public enum a_2 {
        INVALID_COUNTRY_CODE,
        NOT_A_NUMBER,
        TOO_SHORT_AFTER_IDD,
        TOO_SHORT_NSN,
        TOO_LONG
    }

    public final a_2 bFA;

    public NumberParseException(a_2 errorType, String message) {
        super(message);
        this.bFA = errorType;
    }

    @Override
    public String toString() {
        return "Error type: " + bFA + ". " + getMessage();
    }
}
