// Stand-in for libphonenumber's PhoneNumberUtil (obfuscated name f), written from the app's calls: the
package com.google.i18n.phonenumbers;

import com.google.i18n.phonenumbers.a.a_2.a_3;
import com.google.i18n.phonenumbers.a.a_2.b;
import com.google.i18n.phonenumbers.a.a_2.d;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// steps of parsing (finding the number in the text, extension, IDD or plus and country calling code,
// national prefix, leading zeros) and of formatting, over a table of regions (country calling code,
// IDD and national prefixes; the US with its own number patterns and formats).
public class f {

    public static final Logger logger = Logger.getLogger(f.class.getName());

    /** The phone number formats (PhoneNumberFormat). */
    public static final class a_2 {
        public static final int bGs = 0; // E164
        public static final int bGt = 1; // INTERNATIONAL
        public static final int bGu = 2; // NATIONAL
        public static final int bGv = 3; // RFC3966

        private a_2() {
        }
    }

    /** How a number's length fits a region's possible numbers (ValidationResult); bGM is too short. */
    public enum c {
        IS_POSSIBLE,
        bGM,
        TOO_LONG
    }

    /** Compiled patterns by their text. */
    public static final class RegexCache {

        private final Map<String, Pattern> patterns = new HashMap<>();

        public synchronized Pattern cx(String regex) {
            Pattern pattern = patterns.get(regex);
            if (pattern == null) {
                pattern = Pattern.compile(regex);
                patterns.put(regex, pattern);
            }
            return pattern;
        }
    }

    private static final String PLUS = "+\uFF0B";
    private static final String PUNCTUATION =
            "\\-\u2010-\u2015\u2212\uFF0D-\uFF0F \u00A0\u3000()\uFF08\uFF09\\[\\]\uFF3B\uFF3D.~\u223C\uFF5E/";
    private static final String EXTENSION =
            ";ext=(\\p{Nd}{1,7})"
            + "|[ \u00A0\\t,]*(?:e?xt(?:ensi[o\u00F3]n)?n?\\.?|ext\\.|anexo|x|#|~)[:.]?[ \u00A0\\t,\\-]*(\\p{Nd}{1,7})#?";

    /** One or more plus signs. */
    public static final Pattern bFQ = Pattern.compile("[" + PLUS + "]+");
    /** Runs of punctuation between digit groups. */
    public static final Pattern bFR = Pattern.compile("[" + PUNCTUATION + "]+");
    /** A character a phone number can start with. */
    public static final Pattern bFT = Pattern.compile("[" + PLUS + "\\p{Nd}]");
    /** The start of a second number ("/ x"). */
    public static final Pattern bFU = Pattern.compile("[\\\\/] *x");
    /** Trailing characters that are neither letters, digits nor '#'. */
    public static final Pattern bFV = Pattern.compile("[[\\P{N}&&\\P{L}]&&[^#]]+$");
    /** The first group ($1) of a format. */
    public static final Pattern bGd = Pattern.compile("(\\$\\d)");

    private static final Pattern VIABLE = Pattern.compile(
            "\\p{Nd}{2}|[" + PLUS + "]*(?:[" + PUNCTUATION + "*]*\\p{Nd}){3,}[" + PUNCTUATION + "*a-zA-Z\\p{Nd}]*"
                    + "(?:" + EXTENSION + ")?",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    private static final Pattern EXTENSION_AT_END = Pattern.compile("(?:" + EXTENSION + ")$",
            Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    private static final Pattern THREE_LETTERS = Pattern.compile("(?:.*?[A-Za-z]){3}.*");
    private static final String KEYPAD = "22233344455566677778889999";

    private static f instance;

    /** Country calling code to its regions, the main region first. */
    public final Map<Integer, List<String>> bGk = new HashMap<>();
    public final RegexCache bGm = new RegexCache();
    private final Map<String, b> regions = new HashMap<>();

    /** The instance (getInstance). */
    public static synchronized f wy() {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    private f() {
        // US: ten-digit numbers whose area code and exchange don't start with 0 or 1
        d nanp = new d("[2-9]\\d{2}[2-9]\\d{6}", "\\d{7}(?:\\d{3})?");
        a_3[] nanpNational = {
                new a_3("(\\d{3})(\\d{4})", "$1-$2", null),
                new a_3("(\\d{3})(\\d{3})(\\d{4})", "($1) $2-$3", null)};
        a_3[] nanpInternational = {new a_3("(\\d{3})(\\d{3})(\\d{4})", "$1-$2-$3", null)};
        for (String region : ("US CA PR VI GU AS MP BS BB AG AI BM DM DO GD JM KN KY LC MS SX TC TT VC VG").split(" ")) {
            add(new b(region, 1, nanp, "011", "1", nanpNational, nanpInternational, ""));
        }
        // region, country calling code, IDD, national prefix ("-" for none)
        String[] table = {
                "RU 7 810 8", "KZ 7 810 8", "EG 20 00 0", "ZA 27 00 0", "GR 30 00 -", "NL 31 00 0",
                "BE 32 00 0", "FR 33 00 0", "ES 34 00 -", "HU 36 00 06", "IT 39 00 -", "VA 39 00 -",
                "RO 40 00 0", "CH 41 00 0", "AT 43 00 0", "GB 44 00 0", "GG 44 00 0", "IM 44 00 0",
                "JE 44 00 0", "DK 45 00 -", "SE 46 00 0", "NO 47 00 -", "PL 48 00 -", "DE 49 00 0",
                "PE 51 00 0", "MX 52 00 -", "CU 53 119 0", "AR 54 00 0", "BR 55 00 0", "CL 56 00 -",
                "CO 57 00 0", "VE 58 00 0", "MY 60 00 0", "AU 61 0011 0", "ID 62 00 0", "PH 63 00 0",
                "NZ 64 00 0", "SG 65 000 -", "TH 66 001 0", "JP 81 010 0", "KR 82 00 0", "VN 84 00 0",
                "CN 86 00 0", "TR 90 00 0", "IN 91 00 0", "PK 92 00 0", "AF 93 00 0", "LK 94 00 0",
                "MM 95 00 0", "IR 98 00 0", "MA 212 00 0", "DZ 213 00 0", "TN 216 00 -", "NG 234 009 0",
                "KE 254 000 0", "PT 351 00 -", "LU 352 00 -", "IE 353 00 0", "IS 354 00 -", "FI 358 00 0",
                "BG 359 00 0", "LT 370 00 8", "LV 371 00 -", "EE 372 00 -", "UA 380 00 0", "HR 385 00 0",
                "SI 386 00 0", "CZ 420 00 -", "SK 421 00 0", "HK 852 001 -", "TW 886 00 0", "SA 966 00 0",
                "AE 971 00 0", "IL 972 0(?:0|1[2-9]) 0"};
        d general = new d("\\d{4,14}", "\\d{4,14}");
        for (String row : table) {
            String[] cell = row.split(" ");
            add(new b(cell[0], Integer.parseInt(cell[1]), general, cell[2], "-".equals(cell[3]) ? null : cell[3],
                    new a_3[0], new a_3[0], ""));
        }
    }

    private void add(b metadata) {
        regions.put(metadata.id, metadata);
        List<String> list = bGk.get(metadata.bHJ);
        if (list == null) {
            list = new ArrayList<>();
            bGk.put(metadata.bHJ, list);
        }
        list.add(metadata.id);
    }

    /** Whether the text can be a phone number at all (isViablePhoneNumber). */
    public static boolean cu(String number) {
        return number.length() >= 2 && VIABLE.matcher(number).matches();
    }

    /** The digits of the text only, as ASCII (normalizeDigitsOnly); null for null. */
    public static String cv(String number) {
        if (number == null) {
            return null;
        }
        StringBuilder digits = new StringBuilder(number.length());
        for (int i = 0; i < number.length(); i++) {
            int digit = Character.digit(number.charAt(i), 10);
            if (digit >= 0) {
                digits.append(digit);
            }
        }
        return digits.toString();
    }

    /** Whether the region is in the table (isValidRegionCode). */
    public boolean cw(String regionCode) {
        return regionCode != null && regions.containsKey(regionCode);
    }

    /** The metadata of the region, or null (getMetadataForRegion). */
    public b cs(String regionCode) {
        return cw(regionCode) ? regions.get(regionCode) : null;
    }

    /** The main region of the country calling code, or "ZZ" (getRegionCodeForCountryCode). */
    public String ds(int countryCallingCode) {
        List<String> list = bGk.get(countryCallingCode);
        return list == null ? "ZZ" : list.get(0);
    }

    /** The metadata of the region of the country calling code (getMetadataForRegionOrCallingCode). */
    public b e(int countryCallingCode, String regionCode) {
        b metadata = cs(regionCode);
        return metadata != null && metadata.bHJ == countryCallingCode ? metadata : null;
    }

    /**
     * Removes an extension at the end of the number and returns its digits, or "" when there is none
     * (maybeStripExtension).
     */
    public static String b(StringBuilder number) {
        Matcher matcher = EXTENSION_AT_END.matcher(number);
        if (matcher.find() && cu(number.substring(0, matcher.start()))) {
            for (int group = 1; group <= matcher.groupCount(); group++) {
                String extension = matcher.group(group);
                if (extension != null) {
                    number.delete(matcher.start(), number.length());
                    return cv(extension);
                }
            }
        }
        return "";
    }

    /**
     * Keeps the digits only (as ASCII); a number with three or more letters has them turned into the
     * digits of a phone keypad (normalize).
     */
    public static void a(StringBuilder number) {
        String text = number.toString();
        boolean letters = THREE_LETTERS.matcher(text).matches();
        StringBuilder normalized = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            int digit = Character.digit(ch, 10);
            if (digit >= 0) {
                normalized.append(digit);
            } else if (letters && ch < 128 && Character.isLetter(ch)) {
                normalized.append(KEYPAD.charAt(Character.toUpperCase(ch) - 'A'));
            }
        }
        number.replace(0, number.length(), normalized.toString());
    }

    /**
     * Finds the country calling code of the number: after a plus sign or the region's IDD, or the
     * region's own code written before a national number. Puts the national number that follows into
     * nationalNumber and the code into phoneNumber; returns the code, or 0 when the number has none
     * (maybeExtractCountryCode).
     */
    public int a(String number, b defaultRegionMetadata, StringBuilder nationalNumber, g.a_2 phoneNumber)
            throws NumberParseException {
        if (number.length() == 0) {
            return 0;
        }
        StringBuilder full = new StringBuilder(number);
        String idd = defaultRegionMetadata != null ? defaultRegionMetadata.internationalPrefix : null;
        if (stripInternationalPrefix(full, idd)) {
            if (full.length() <= 2) {
                throw new NumberParseException(NumberParseException.a_2.TOO_SHORT_AFTER_IDD,
                        "Phone number had an IDD, but after this was not long enough to be a viable phone number.");
            }
            for (int length = 1; length <= 3 && length <= full.length() && full.charAt(0) != '0'; length++) {
                int code = Integer.parseInt(full.substring(0, length));
                if (bGk.containsKey(code)) {
                    nationalNumber.append(full.substring(length));
                    phoneNumber.dt(code);
                    return code;
                }
            }
            throw new NumberParseException(NumberParseException.a_2.INVALID_COUNTRY_CODE,
                    "Country calling code supplied was not recognised.");
        }
        if (defaultRegionMetadata != null) {
            String code = String.valueOf(defaultRegionMetadata.bHJ);
            String fullText = full.toString();
            if (fullText.startsWith(code)) {
                StringBuilder potential = new StringBuilder(fullText.substring(code.length()));
                a(potential, defaultRegionMetadata, null);
                Pattern valid = bGm.cx(defaultRegionMetadata.bHt.nationalNumberPattern);
                Pattern possible = bGm.cx(defaultRegionMetadata.bHt.bHZ);
                // the code is taken off when only the rest is a valid number, or the whole is too long
                if ((!valid.matcher(fullText).matches() && valid.matcher(potential).matches())
                        || a(possible, fullText) == c.TOO_LONG) {
                    nationalNumber.append(potential);
                    phoneNumber.dt(defaultRegionMetadata.bHJ);
                    return defaultRegionMetadata.bHJ;
                }
            }
        }
        phoneNumber.dt(0);
        return 0;
    }

    /**
     * Takes plus signs or the IDD off the start, and normalizes the number; true when one was there.
     */
    private boolean stripInternationalPrefix(StringBuilder number, String iddPattern) {
        Matcher plus = bFQ.matcher(number);
        if (plus.lookingAt()) {
            number.delete(0, plus.end());
            a(number);
            return true;
        }
        a(number);
        if (iddPattern == null) {
            return false;
        }
        Matcher idd = bGm.cx(iddPattern).matcher(number);
        // a country calling code never starts with 0
        if (idd.lookingAt() && idd.end() < number.length() && number.charAt(idd.end()) != '0') {
            number.delete(0, idd.end());
            return true;
        }
        return false;
    }

    /**
     * Takes the region's national prefix off the start of the number, unless that turns a valid number
     * into an invalid one (maybeStripNationalPrefixAndCarrierCode); true when it was taken off.
     */
    public boolean a(StringBuilder number, b metadata, StringBuilder carrierCode) {
        String prefix = metadata.nationalPrefixForParsing;
        if (number.length() == 0 || prefix == null || prefix.isEmpty()) {
            return false;
        }
        Matcher matcher = bGm.cx(prefix).matcher(number);
        if (!matcher.lookingAt()) {
            return false;
        }
        Pattern valid = bGm.cx(metadata.bHt.nationalNumberPattern);
        if (valid.matcher(number).matches() && !valid.matcher(number.substring(matcher.end())).matches()) {
            return false;
        }
        if (carrierCode != null && matcher.groupCount() > 0 && matcher.group(1) != null) {
            carrierCode.append(matcher.group(1));
        }
        number.delete(0, matcher.end());
        return true;
    }

    /** How the length of the number fits the pattern of possible numbers (testNumberLengthAgainstPattern). */
    public static c a(Pattern possibleNumberPattern, String number) {
        Matcher matcher = possibleNumberPattern.matcher(number);
        if (matcher.matches()) {
            return c.IS_POSSIBLE;
        }
        return matcher.lookingAt() ? c.TOO_LONG : c.bGM;
    }

    /** Records the leading zeros of a national number, which the number as a long loses. */
    public static void a(String nationalNumber, g.a_2 phoneNumber) {
        if (nationalNumber.length() > 1 && nationalNumber.charAt(0) == '0') {
            phoneNumber.bGW = true;
            int zeros = 1;
            while (zeros < nationalNumber.length() - 1 && nationalNumber.charAt(zeros) == '0') {
                zeros++;
            }
            if (zeros != 1) {
                phoneNumber.bGY = zeros;
            }
        }
    }

    /** Puts the country calling code in front of a number formatted in the given format. */
    public static void a(int countryCallingCode, int format, StringBuilder formattedNumber) {
        switch (format) {
            case a_2.bGs:
                formattedNumber.insert(0, countryCallingCode).insert(0, '+');
                break;
            case a_2.bGt:
                formattedNumber.insert(0, ' ').insert(0, countryCallingCode).insert(0, '+');
                break;
            case a_2.bGv:
                formattedNumber.insert(0, '-').insert(0, countryCallingCode).insert(0, "+").insert(0, "tel:");
                break;
            default:
                // national numbers carry no country calling code
        }
    }

    /** The first format whose pattern matches the whole national number, or null. */
    public a_3 a(a_3[] formats, String nationalNumber) {
        for (a_3 format : formats) {
            if (bGm.cx(format.bHn).matcher(nationalNumber).matches()) {
                return format;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "PhoneNumberUtil" + Arrays.toString(regions.keySet().toArray());
    }
}
