/*
 * Static input checks. isValidPhoneNumber strips separators with Android's PhoneNumberUtils, then
 * matches what remains against a ten-digit pattern with an optional leading 1 or +1.
 */
package com.fenlazo.locator.util;

import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

/**
 * Checks of user input.
 */
public final class ValidationUtil {

    private ValidationUtil() {
    }

    /**
     * A phone number is valid when, without its separators, it is a ten digit number, optionally
     * led by 1 or +1.
     */
    public static boolean isValidPhoneNumber(String phoneNumber) {
        // null and "" fail here, before any stripping.
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        String stripped = PhoneNumberUtils.stripSeparators(phoneNumber);
        // matches needs the whole string to fit the pattern. "(555) 123-4567" strips to 5551234567
        // and passes, and "+15551234567" passes. "25551234567" fails because it has eleven digits
        // without a leading 1.
        return stripped != null && stripped.matches("(\\+?1)?\\d{10}");
    }
}
