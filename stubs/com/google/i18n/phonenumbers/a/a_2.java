// Stand-in for libphonenumber's Phonemetadata (obfuscated name a_2), written from the app's calls: the
package com.google.i18n.phonenumbers.a;

// numbering data of a region.
public final class a_2 {

    private a_2() {
    }

    /**
     * A way to format numbers (NumberFormat): the pattern matching the national number (bHn), the
     * format using its groups, and the national prefix formatting rule (bHp, may be null).
     */
    public static class a_3 {

        public final String bHn;
        public final String format;
        public final String bHp;

        public a_3(String pattern, String format, String nationalPrefixFormattingRule) {
            this.bHn = pattern;
            this.format = format;
            this.bHp = nationalPrefixFormattingRule;
        }
    }

    /**
     * The numbering data of one region (PhoneMetadata).
     */
    public static class b {

        public final String id;
        /** The country calling code. */
        public final int bHJ;
        /** The general description of its national numbers. */
        public final d bHt;
        /** The pattern of the international (IDD) prefix dialled before a country code. */
        public final String internationalPrefix;
        /** The pattern of the national prefix to strip when parsing, or null. */
        public final String nationalPrefixForParsing;
        /** National formats. */
        public final a_3[] bHR;
        /** International formats; empty when the national ones are used. */
        public final a_3[] bHS;
        /** The preferred text before an extension ("" for the default " ext. "). */
        public final String bHN;

        public b(String id, int countryCode, d generalDesc, String internationalPrefix,
                 String nationalPrefixForParsing, a_3[] numberFormats, a_3[] intlNumberFormats,
                 String preferredExtnPrefix) {
            this.id = id;
            this.bHJ = countryCode;
            this.bHt = generalDesc;
            this.internationalPrefix = internationalPrefix;
            this.nationalPrefixForParsing = nationalPrefixForParsing;
            this.bHR = numberFormats;
            this.bHS = intlNumberFormats;
            this.bHN = preferredExtnPrefix;
        }
    }

    /**
     * A description of national numbers (PhoneNumberDesc): the pattern of valid ones and of possible
     * ones (bHZ, by length).
     */
    public static class d {

        public final String nationalNumberPattern;
        public final String bHZ;

        public d(String nationalNumberPattern, String possibleNumberPattern) {
            this.nationalNumberPattern = nationalNumberPattern;
            this.bHZ = possibleNumberPattern;
        }
    }
}
