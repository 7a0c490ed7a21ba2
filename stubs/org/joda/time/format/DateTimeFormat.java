// Stand-in for Joda-Time's DateTimeFormat, written from the app's calls; the work is in its obfuscated name org.joda.time.e.a_2.
package org.joda.time.format;

import org.joda.time.e.a_2;
import org.joda.time.e.b;

public final class DateTimeFormat {

    private DateTimeFormat() {
    }

    public static b forPattern(String pattern) {
        return a_2.ie(pattern);
    }
}
