// Stand-in for Joda-Time's DateTimeFormat (obfuscated name a_2), written from the app's calls: formatters
package org.joda.time.e;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// that print by a Joda pattern (y M d E H h m s S a Z ..., quotes for literal text), on java.time.
public final class a_2 {

    private static final Map<String, b> formatters = new ConcurrentHashMap<>();

    private a_2() {
    }

    public static b ie(String pattern) {
        if (pattern == null || pattern.isEmpty()) {
            throw new IllegalArgumentException("Invalid pattern specification");
        }
        return formatters.computeIfAbsent(pattern, p -> {
            String javaPattern = toJavaPattern(p);
            DateTimeFormatter.ofPattern(javaPattern); // a bad pattern fails here, not when printing
            b.Printer printer = (out, instant, zone, locale) -> out.append(
                    DateTimeFormatter.ofPattern(javaPattern, locale)
                            .format(instant.atZone(ZoneId.of(zone.getID()))));
            // The formatter gets no parser, so Uh() on it throws UnsupportedOperationException,
            // unlike Joda-Time, whose pattern formatters both print and parse.
            return new b(printer, null, null, false, null, null, null, 2000);
        });
    }

    /**
     * The java.time pattern of a Joda pattern: the letters that differ are y (year, u there) and Z
     * (offset: Z is -0800, ZZ is -08:00, ZZZ the zone id).
     */
    private static String toJavaPattern(String pattern) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < pattern.length()) {
            char c = pattern.charAt(i);
            if (c == '\'') {
                int end = pattern.indexOf('\'', i + 1);
                while (end > 0 && end + 1 < pattern.length() && pattern.charAt(end + 1) == '\'') {
                    end = pattern.indexOf('\'', end + 2);
                }
                if (end < 0) {
                    throw new IllegalArgumentException("Unterminated quote in pattern: " + pattern);
                }
                out.append(pattern, i, end + 1);
                i = end + 1;
                continue;
            }
            int run = 1;
            while (i + run < pattern.length() && pattern.charAt(i + run) == c) {
                run++;
            }
            // Only y and Z are mapped, so other letters whose meaning differs keep java.time's
            // meaning, e.g. Joda's Y (year of era) becomes a week-based year and x (weekyear)
            // becomes an offset.
            if (c == 'y') {
                c = 'u';
            }
            if (c == 'Z') {
                out.append(run == 1 ? "xx" : run == 2 ? "xxx" : "VV");
            } else {
                for (int k = 0; k < run; k++) {
                    out.append(c);
                }
            }
            i += run;
        }
        return out.toString();
    }
}
