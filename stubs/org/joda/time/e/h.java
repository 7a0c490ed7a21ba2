// Stand-in for Joda-Time's ISODateTimeFormat (obfuscated name h), written from the app's calls: the ISO 8601
package org.joda.time.e;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

// date-time printer (yyyy-MM-dd'T'HH:mm:ss.SSS and the offset, Z for UTC) and the ISO parser, which reads
// yyyy[-MM[-dd]][T[HH[:mm[:ss]][.fraction]][offset]] or T-time[offset], offset being Z or +-HH[[:]mm].
public final class h {

    private static final DateTimeFormatter ISO_PRINT = DateTimeFormatter.ofPattern("uuuu-MM-dd'T'HH:mm:ss.SSSXXX");

    private static final b.Printer PRINTER = (out, instant, zone, locale) ->
            out.append(ISO_PRINT.format(instant.atZone(ZoneId.of(zone.getID()))));

    private static final d PARSER = new IsoParser();

    /**
     * Parses with the same lenient parser as Ur(), where Joda-Time's dateTime() parses only the
     * full form it prints, offset included.
     */
    private static final b DATE_TIME = new b(PRINTER, PARSER, null, false, null, null, null, 2000);
    private static final b DATE_TIME_PARSER = new b(null, PARSER, null, false, null, null, null, 2000);

    private h() {
    }

    /** The ISO date-time formatter. */
    public static b Ut() {
        return DATE_TIME;
    }

    /** The lenient ISO date-time parser. */
    public static b Ur() {
        return DATE_TIME_PARSER;
    }

    private static final class IsoParser implements d {

        @Override
        public int a(e bucket, String text, int position) {
            int p = position;
            if (p < text.length() && text.charAt(p) == 'T') {
                p = time(bucket, text, p + 1);
                return p < 0 ? p : offset(bucket, text, p);
            }
            p = date(bucket, text, p);
            if (p >= 0 && p < text.length() && text.charAt(p) == 'T') {
                p++;
                if (p < text.length() && Character.isDigit(text.charAt(p))) {
                    p = time(bucket, text, p);
                }
                if (p >= 0) {
                    p = offset(bucket, text, p);
                }
            }
            return p;
        }

        /**
         * Only calendar dates are read here; Joda-Time's parser also takes ordinal dates
         * (yyyy-DDD) and week dates (xxxx-'W'ww-e).
         */
        private static int date(e bucket, String text, int p) {
            int sign = 1;
            if (p < text.length() && (text.charAt(p) == '-' || text.charAt(p) == '+')) {
                sign = text.charAt(p) == '-' ? -1 : 1;
                p++;
            }
            int[] value = new int[1];
            p = number(text, p, 4, 9, value);
            if (p < 0) {
                return p;
            }
            bucket.year = sign * value[0];
            bucket.monthOfYear = 1;
            bucket.dayOfMonth = 1;
            if (p < text.length() && text.charAt(p) == '-') {
                p = number(text, p + 1, 1, 2, value);
                if (p < 0) {
                    return p;
                }
                bucket.monthOfYear = value[0];
                if (p < text.length() && text.charAt(p) == '-') {
                    p = number(text, p + 1, 1, 2, value);
                    if (p < 0) {
                        return p;
                    }
                    bucket.dayOfMonth = value[0];
                }
            }
            return p;
        }

        private static int time(e bucket, String text, int p) {
            int start = p;
            int[] value = new int[1];
            p = number(text, p, 1, 2, value);
            if (p < 0) {
                return p;
            }
            if (value[0] > 23) {
                return ~start;
            }
            long millis = value[0] * 3600000L;
            long unit = 3600000L;
            for (int field = 0; field < 2 && p < text.length() && text.charAt(p) == ':'; field++) {
                int fieldStart = p + 1;
                p = number(text, fieldStart, 1, 2, value);
                if (p < 0) {
                    return p;
                }
                if (value[0] > 59) {
                    return ~fieldStart;
                }
                unit /= 60;
                millis += value[0] * unit;
            }
            if (p < text.length() && (text.charAt(p) == '.' || text.charAt(p) == ',')) {
                int digitsStart = p + 1;
                int end = digitsStart;
                while (end < text.length() && end - digitsStart < 9 && Character.isDigit(text.charAt(end))) {
                    end++;
                }
                if (end == digitsStart) {
                    return ~digitsStart;
                }
                double fraction = Double.parseDouble("0." + text.substring(digitsStart, end));
                millis += (long) (fraction * unit);
                p = end;
            }
            bucket.millisOfDay = millis;
            return p;
        }

        private static int offset(e bucket, String text, int p) {
            if (p >= text.length()) {
                return p;
            }
            char c = text.charAt(p);
            if (c == 'Z') {
                bucket.etp = 0;
                return p + 1;
            }
            if (c != '+' && c != '-') {
                return p;
            }
            int sign = c == '-' ? -1 : 1;
            int[] value = new int[1];
            int start = p;
            p = number(text, p + 1, 2, 2, value);
            if (p < 0) {
                return p;
            }
            int millis = value[0] * 3600000;
            if (p < text.length() && (text.charAt(p) == ':' || Character.isDigit(text.charAt(p)))) {
                p = number(text, text.charAt(p) == ':' ? p + 1 : p, 2, 2, value);
                if (p < 0) {
                    return p;
                }
                if (value[0] > 59) {
                    return ~start;
                }
                millis += value[0] * 60000;
            }
            if (millis > 18 * 3600000) {
                return ~start;
            }
            bucket.etp = sign * millis;
            return p;
        }

        /**
         * Reads min to max digits into value[0]; the position after them, or ~p when there are too few.
         */
        private static int number(String text, int p, int min, int max, int[] value) {
            int end = p;
            int result = 0;
            while (end < text.length() && end - p < max && text.charAt(end) >= '0' && text.charAt(end) <= '9') {
                result = result * 10 + (text.charAt(end) - '0');
                end++;
            }
            if (end - p < min) {
                return ~p;
            }
            value[0] = result;
            return end;
        }
    }
}
