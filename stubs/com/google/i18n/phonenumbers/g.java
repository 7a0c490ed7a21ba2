// Stand-in for libphonenumber's Phonenumber (obfuscated name g), written from the app's calls.
package com.google.i18n.phonenumbers;

public final class g {

    private g() {
    }

    /**
     * A parsed phone number (PhoneNumber): country calling code, national number and its leading zeros,
     * extension and raw input, each with its "has" flag.
     */
    public static class a_2 {

        public boolean bGP;
        public int bGQ;
        public boolean bGR;
        public long bGS;
        public boolean bGT;
        public String bGU = "";
        public boolean bGW;
        public int bGY = 1;
        public boolean bGZ;
        public String bHa = "";

        /** Sets the country calling code. */
        public a_2 dt(int countryCode) {
            bGP = true;
            bGQ = countryCode;
            return this;
        }

        @Override
        public String toString() {
            return "Country Code: " + bGQ + " National Number: " + bGS
                    + (bGW ? " Leading Zero(s): true Number of leading zeros: " + bGY : "")
                    + (bGT ? " Extension: " + bGU : "");
        }
    }
}
