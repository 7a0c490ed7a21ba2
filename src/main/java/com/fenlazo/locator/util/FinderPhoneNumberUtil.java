/*
 * Reads the device's own phone number and rewrites phone number strings for display or storage.
 * getNativePhoneNumber reads the number from the active SIM subscriptions or from the line-1
 * number, depending on the API level and the phone-state permission. formatPhoneNumber groups
 * digits into a "(xxx) xxx-xxxx" style, and normalizePhoneNumber removes dashes at fixed
 * positions. parseAndFormatNumber parses with "US" as the default region, fills a number object
 * field by field and formats it, and uses f.cv instead whenever a NumberParseException is raised.
 * The methods share no state and can be called in any order.
 */
package com.fenlazo.locator.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneNumberUtils;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.a.a_2;
import com.google.i18n.phonenumbers.f;
import com.google.i18n.phonenumbers.g;
import com.fenlazo.util.android.FenlaZoApplication;
import com.fenlazo.util.debug.Log;

import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.regex.Matcher;

/**
 * Helpers for reading, formatting and normalizing phone numbers.
 */
public final class FinderPhoneNumberUtil {
    /**
     * Private, so the class is used only through its static methods.
     */
    private FinderPhoneNumberUtil() {
    }

    /**
     * Returns null when READ_PHONE_STATE is not granted or the SIM state is absent. On API 22 and
     * up it returns the first active subscription whose number is non-null, which can be an empty
     * string, and returns null if there is none rather than trying getLine1Number. Below API 22 it
     * returns whatever getLine1Number gives.
     */
    public static String getNativePhoneNumber() {
        Context context = FenlaZoApplication.getAppContext();
        String nativePhoneNumber = null;
        int permissionCheck = ContextCompat.checkSelfPermission(context,
                "android.permission.READ_PHONE_STATE");
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        final TelephonyManager tManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
            // SubscriptionManager.from and getActiveSubscriptionInfoList only exist from API 22,
            // hence the split.
            if (Build.VERSION.SDK_INT >= 22) {
                List<SubscriptionInfo> subscriptionInfoList = SubscriptionManager.from(context)
                        .getActiveSubscriptionInfoList();
                // The subscription list can be null when nothing is active, so it is checked
                // before the loop.
                if (subscriptionInfoList != null) {
                    for (SubscriptionInfo info : subscriptionInfoList) {
                        if (info != null && info.getNumber() != null) {
                            return info.getNumber();
                        }
                    }
                }
            } else {
                nativePhoneNumber = tManager.getLine1Number();
            }
        }
        return nativePhoneNumber;
    }

    /**
     * This is used to format the phone number to fit 10 didgit format.
     *
     * @param phoneNumber
     * @return phone number
     */
    public static String formatPhoneNumber(String phoneNumber) {
        // Null or empty input comes back unchanged. Input that fails isGlobalPhoneNumber after
        // whitespace removal comes back with only the whitespace removed.
        if (!TextUtils.isEmpty(phoneNumber)) {
            // Strip whitespace
            phoneNumber = phoneNumber.replaceAll("\\s", "");
            if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)) {
                phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber);
                // Country-code trimming only runs for 10 or more characters. Shorter numbers go
                // straight to the grouping step with no prefix removed.
                if (phoneNumber != null && phoneNumber.length() >= 10) {
                    if (phoneNumber.contains("+")) {
                        // We only care about starting with +1. Make sure that there aren't
                        // any other + characters. Also, don't forget to strip the + character.
                        if (phoneNumber.contains("+1")) {
                            // replace removes every "+1", not only a leading one, so
                            // "+15551234567" becomes "5551234567".
                            phoneNumber = phoneNumber.replace("+1", "");
                        } else {
                            phoneNumber = phoneNumber.replace("+", "");
                        }
                    }

                    // This also drops a bare leading 1, so "15551234567" becomes "5551234567".
                    if (phoneNumber.startsWith("1")) {
                        phoneNumber = phoneNumber.substring(1);
                    }
                }
                // The pattern groups the first three and the next three digits and keeps the rest
                // in the last group: "5551234567" gives "(555) 123-4567", and a 12-digit string
                // keeps 6 digits after the dash. Fewer than seven leading digits do not match, so
                // the string passes through unchanged.
                phoneNumber = phoneNumber.replaceFirst("(\\d{3})(\\d{3})(\\d+)", "($1) $2-$3");
            }

        }
        return phoneNumber;
    }

    /**
     * Given a formatted phone number, remove the extra formatting characters
     *
     * @param formattedNumber
     */
    public static String normalizePhoneNumber(String formattedNumber) {
        StringBuilder builder = null;
        // The dash at index 3 is removed first, and index 6 is then read on the shortened text.
        // For example, "555-123-4567" becomes "555123-4567" and then "5551234567".
        if (!TextUtils.isEmpty(formattedNumber)) {
            builder = new StringBuilder(formattedNumber.trim());
            if (builder.length() > 3) {
                if (builder.charAt(3) == '-') {
                    builder.deleteCharAt(3);
                }
            }
            if (builder.length() > 6) {
                if (builder.charAt(6) == '-') {
                    builder.deleteCharAt(6);
                }
            }
        }
        // For null or empty input no builder was made, so an empty one is validated instead and
        // the validation call never gets null.
        if (builder == null) {
            builder = new StringBuilder();
        }
        // The stripped form is returned only if ValidationUtil accepts it; otherwise the original
        // input, null included, is returned as given.
        return ValidationUtil.isValidPhoneNumber(builder.toString()) ? builder.toString() : formattedNumber;
    }


    /**
     * This will take in a phone number string and parse and format using PhoneNumberUtil.
     *
     * @param phoneNumberString
     */
    public static String parseAndFormatNumber(String phoneNumberString) {
        // This value is replaced on every path except an exception: by the built string, by f.cv
        // in the catch block, or by the early return of bHa. Only NumberParseException is caught,
        // so any other exception raised in the try leaves the method.
        String formattedNumber = phoneNumberString;
        f phoneUtil = f.wy();

        try {
            g.a_2 extractedNumber = new g.a_2();
            // Parse string and extract number
            if (phoneNumberString == null) {
                // Null input and input over 250 characters are rejected before any index lookup
                // and go to the catch block.
                throw new NumberParseException(NumberParseException.a_2.NOT_A_NUMBER,
                        "The phone number supplied was null.");
            } else if (phoneNumberString.length() > 250) {
                throw new NumberParseException(NumberParseException.a_2.TOO_LONG,
                        "The string supplied was too long to parse.");
            }

            StringBuilder nationalNumber = new StringBuilder();
            int indexOfPhoneContext = phoneNumberString.indexOf(";phone-context=");
            // If a phone context exists, extract the number from the context.
            // If first digit in the context is a "+" sign, extract the number
            // from there and then append everything that is before the context ';'
            if (indexOfPhoneContext > 0) {
                // Example: "tel:1234;phone-context=+44" yields "+44" followed by "1234", giving
                // "+441234". A context that does not start with '+' is dropped, and only the text
                // between "tel:" and the context is kept. A context found at position 0 does not
                // count, because the test needs an index above 0.
                int indexOfContextValue = indexOfPhoneContext + ";phone-context=".length();
                if (phoneNumberString.charAt(indexOfContextValue) == '+') {
                    // If the phone context contains a phone number prefix,
                    // we need to capture it, whereas domains will be
                    // ignored.
                    int indexOfPhoneNumberEnd = phoneNumberString.indexOf(';', indexOfContextValue);
                    if (indexOfPhoneNumberEnd > 0) {
                        nationalNumber.append(phoneNumberString.substring(indexOfContextValue,
                                indexOfPhoneNumberEnd));
                    } else {
                        nationalNumber.append(phoneNumberString.substring(indexOfContextValue));
                    }
                }
                int indexOfRfc3966Prefix = phoneNumberString.indexOf("tel:");
                // Without "tel:" the number part is taken from the start of the string.
                int indexOfNationalNumber = indexOfRfc3966Prefix >= 0 ? indexOfRfc3966Prefix + "tel:".length() : 0;
                // Now append everything between the start of the number and the
                // beginning of the phone context.
                nationalNumber.append(phoneNumberString.substring(indexOfNationalNumber, indexOfPhoneContext));
            } else {
                // Extract a possible number from the string passed in (this
                // strips leading characters that could not be the start of a phone number.)
                Matcher matcher = f.bFT.matcher(phoneNumberString);
                String possibleNumber;
                // The start of the f.bFT match trims leading text. Then the first matches of f.bFV
                // and f.bFU each cut the already-trimmed string where they begin. With no f.bFT
                // match the number part is empty.
                if (matcher.find()) {
                    possibleNumber = phoneNumberString.substring(matcher.start());
                    Matcher trailingMatcher = f.bFV.matcher(possibleNumber);
                    if (trailingMatcher.find()) {
                        possibleNumber = possibleNumber.substring(0, trailingMatcher.start());
                        f.logger.log(Level.FINER, "Stripped trailing characters: " + possibleNumber);
                    }
                    Matcher secondNumberMatcher = f.bFU.matcher(possibleNumber);
                    if (secondNumberMatcher.find()) {
                        possibleNumber = possibleNumber.substring(0, secondNumberMatcher.start());
                    }
                } else {
                    possibleNumber = "";
                }
                nationalNumber.append(possibleNumber);
            }

            // Delete the isub if present
            int indexOfIsdn = nationalNumber.indexOf(";isub=");
            // An ";isub=" at position 0 is left in place; anywhere else it is removed together
            // with everything after it.
            if (indexOfIsdn > 0) {
                nationalNumber.delete(indexOfIsdn, nationalNumber.length());
            }

            // Throws NOT_A_NUMBER when f.cu rejects the assembled string.
            if (!f.cu(nationalNumber.toString())) {
                throw new NumberParseException(NumberParseException.a_2.NOT_A_NUMBER,
                        "The string supplied did not seem to be a phone number.");
            }

            // The fixed "US" region drives both the check below and the first metadata lookup.
            String defaultRegion = "US";

            // Without a usable default region the number has to start with a plus sign.
            String numberToCheck = nationalNumber.toString();
            // The throw needs two things together: f.cw rejects the region, and the string is
            // empty or f.bFQ does not match at its start.
            if (!phoneUtil.cw(defaultRegion) && (numberToCheck == null || numberToCheck.length() == 0
                    || !f.bFQ.matcher(numberToCheck).lookingAt())) {
                throw new NumberParseException(NumberParseException.a_2.INVALID_COUNTRY_CODE,
                        "Missing or invalid default region.");
            }

            // Attempt to parse extension first, since it doesn't require region-specific data and we want to have the non-normalised
            // number here.
            String extension = f.b(nationalNumber);
            // A non-empty result from f.b marks extractedNumber as carrying an extension and
            // stores it. f.b is given the builder itself, not a copy.
            if (extension.length() > 0) {
                if (extension == null) {
                    throw new NullPointerException();
                }
                extractedNumber.bGT = true;
                extractedNumber.bGU = extension;
            }

            a_2.b regionMetadata = phoneUtil.cs(defaultRegion);

            StringBuilder normalizedNationalNumber = new StringBuilder();
            int countryCode = 0;
            // If the failure is INVALID_COUNTRY_CODE and f.bFQ matches at the start, the call is
            // retried on the text after that match. A zero result from the retry, or any other
            // failure code, ends up in the outer catch.
            try {
                countryCode = phoneUtil.a(nationalNumber.toString(),
                        regionMetadata, normalizedNationalNumber, extractedNumber);
            } catch (NumberParseException e) {
                Matcher matcher = f.bFQ.matcher(nationalNumber.toString());
                if (e.bFA == NumberParseException.a_2.INVALID_COUNTRY_CODE
                        && matcher.lookingAt()) {
                    // Strip the plus-char, and try again.
                    countryCode = phoneUtil.a(nationalNumber.substring(matcher.end()),
                            regionMetadata, normalizedNationalNumber, extractedNumber);
                    if (countryCode == 0) {
                        throw new NumberParseException(
                                NumberParseException.a_2.INVALID_COUNTRY_CODE,
                                "Could not interpret numbers after plus-sign.");
                    }
                } else {
                    // Rethrown with the same error type and message so that the outer catch
                    // handles it.
                    throw new NumberParseException(e.bFA, e.getMessage());
                }
            }
            // A non-zero code whose region from f.ds differs from "US" brings in that region's
            // metadata for the later checks. Zero means no code was extracted, so the input, after
            // f.a runs on it, becomes the national number, and the US metadata's bHJ is passed to
            // extractedNumber.dt.
            if (countryCode != 0) {
                String phoneNumberRegion = phoneUtil.ds(countryCode);
                if (!phoneNumberRegion.equals(defaultRegion)) {
                    regionMetadata = phoneUtil.e(countryCode, phoneNumberRegion);
                }
            } else {
                // If no extracted country calling code, use the region supplied instead. The National number is just the normalized version of the
                // number we were given to parse.
                f.a(nationalNumber);
                normalizedNationalNumber.append(nationalNumber);
                extractedNumber.dt(regionMetadata.bHJ);
            }

            // Fewer than two characters fails here, before any prefix stripping.
            if (normalizedNationalNumber.length() < 2) {
                throw new NumberParseException(NumberParseException.a_2.TOO_SHORT_NSN,
                        "The string supplied is too short to be a phone number.");
            }

            StringBuilder potentialNationalNumber;
            if (regionMetadata != null) {
                StringBuilder carrierCode = new StringBuilder();
                // The strip runs on a copy, so normalizedNationalNumber stays available as the
                // fallback.
                potentialNationalNumber = new StringBuilder(normalizedNationalNumber);
                phoneUtil.a(potentialNationalNumber, regionMetadata, carrierCode);

                // Keep the unstripped number when the stripped one fails the check
                // against the region's general number pattern.
                String potentialNationalNumberStr = potentialNationalNumber.toString();
                if (f.a(phoneUtil.bGm.cx(regionMetadata.bHt.bHZ), potentialNationalNumberStr) == f.c.bGM) {
                    potentialNationalNumber = normalizedNationalNumber;
                }
            } else {
                potentialNationalNumber = normalizedNationalNumber;
            }
            int lengthOfNationalNumber = potentialNationalNumber.length();

            // The length is checked again because the strip above can shorten the number.
            if (lengthOfNationalNumber < 2) {
                throw new NumberParseException(NumberParseException.a_2.TOO_SHORT_NSN,
                        "The string supplied is too short to be a phone number.");
            }

            // With at most 17 digits the value stays below Long.MAX_VALUE, which has 19, so the
            // parse below cannot overflow.
            if (lengthOfNationalNumber > 17) {
                throw new NumberParseException(NumberParseException.a_2.TOO_LONG,
                        "The string supplied is too long to be a phone number.");
            }

            f.a(potentialNationalNumber.toString(), extractedNumber);

            // Long.parseLong drops leading zeros, so "0123" is stored as 123. The zero-padding
            // step further down prepends bGY zeros when bGW is set.
            long normalizedNationalNumberLong = Long.parseLong(potentialNationalNumber.toString());
            // The remaining part is the local number. Store this away.
            extractedNumber.bGR = true;
            extractedNumber.bGS = normalizedNationalNumberLong;

            // Format number to match google formatting
            g.a_2 phoneNumber = extractedNumber;
            // The format is fixed to f.a_2.bGs, so the phoneNumberFormat == f.a_2.bGs branch below
            // is the one taken.
            int phoneNumberFormat = f.a_2.bGs;
            // When the stored national number is zero and bGZ is set, a non-empty bHa is returned
            // as it is, and the formatting below is skipped.
            if (phoneNumber.bGS == 0L && phoneNumber.bGZ) {
                String rawInput = phoneNumber.bHa;
                if (rawInput.length() > 0) {
                    return rawInput;
                }
            }

            // 20 is only the initial capacity; the builder grows as needed.
            StringBuilder formattedNumberBuilder = new StringBuilder(20);
            formattedNumberBuilder.setLength(0);

            int countryCallingCode = phoneNumber.bGQ;
            StringBuilder nationalSignificantNumber = new StringBuilder();
            // When bGW is set, bGY zeros are prepended: a bGY of 1 with bGS 123 gives "0123".
            if (phoneNumber.bGW) {
                char[] zeros = new char[phoneNumber.bGY];
                Arrays.fill(zeros, '0');
                nationalSignificantNumber.append(new String(zeros));
            }
            String nationalNumber1 = nationalSignificantNumber.append(phoneNumber.bGS).toString();

            if (phoneNumberFormat == f.a_2.bGs) {
                // The digits are appended first, then f.a gets the calling code and the same
                // builder.
                formattedNumberBuilder.append(nationalNumber1);
                f.a(countryCallingCode, f.a_2.bGs,
                        formattedNumberBuilder);
            } else if (!phoneUtil.bGk.containsKey(countryCallingCode)) {
                formattedNumberBuilder.append(nationalNumber1);
            } else {
                a_2.b regionMetadata1 = phoneUtil.e(
                        countryCallingCode,
                        phoneUtil.ds(countryCallingCode));
                // bHS is used when it is non-empty and the format is not bGu; otherwise bHR is
                // used.
                a_2.a_3 initialFormattingRule = phoneUtil.a(
                        regionMetadata1.bHS.length != 0 && phoneNumberFormat != f.a_2.bGu
                                ? regionMetadata1.bHS : regionMetadata1.bHR,
                        nationalNumber1);
                if (initialFormattingRule != null) {
                    String formattingPattern = initialFormattingRule.format;
                    Matcher matcher = phoneUtil.bGm
                            .cx(initialFormattingRule.bHn)
                            .matcher(nationalNumber1);
                    String nationalPrefixFormattingRule = initialFormattingRule.bHp;
                    if (phoneNumberFormat == f.a_2.bGu
                            && nationalPrefixFormattingRule != null
                            && nationalPrefixFormattingRule.length() > 0) {
                        nationalNumber1 = matcher.replaceAll(
                                f.bGd.matcher(formattingPattern).replaceFirst(nationalPrefixFormattingRule));
                    } else {
                        nationalNumber1 = matcher.replaceAll(formattingPattern);
                    }

                    if (phoneNumberFormat == f.a_2.bGv) {
                        Matcher separatorMatcher = f.bFR.matcher(nationalNumber1);
                        if (separatorMatcher.lookingAt()) {
                            nationalNumber1 = separatorMatcher.replaceFirst("");
                        }
                        nationalNumber1 = separatorMatcher.reset(nationalNumber1).replaceAll("-");
                    }
                }
                formattedNumberBuilder.append(nationalNumber1);

                // Extension suffix: ";ext=" for bGv, " ext. " when bHN is empty, and otherwise bHN
                // itself, each followed by the extension text.
                if (phoneNumber.bGT && phoneNumber.bGU.length() > 0) {

                    if (phoneNumberFormat == f.a_2.bGv) {
                        formattedNumberBuilder.append(";ext=").append(phoneNumber.bGU);

                    } else if (regionMetadata1.bHN.equals("")) {
                        formattedNumberBuilder.append(" ext. ").append(phoneNumber.bGU);

                    } else {
                        formattedNumberBuilder.append(regionMetadata1.bHN).append(
                                phoneNumber.bGU);
                    }

                }

                f.a(countryCallingCode, phoneNumberFormat,
                        formattedNumberBuilder);
            }

            formattedNumber = formattedNumberBuilder.toString();
        } catch (NumberParseException numberParseException) {
            Log.e(numberParseException);
            // If parsing fails, fall back to the library's simpler formatting
            formattedNumber = f.cv(phoneNumberString);
        }

        return formattedNumber;
    }
}
