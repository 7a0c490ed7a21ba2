/*
 * Finds a time zone ID for a whole-hour offset from GMT. It prefers the device's default zone,
 * then the first ID without a sign, then the first ID of any kind.
 */
package com.fenlazo.locator.util;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeZoneUtil {

    private TimeZoneUtil() {
    }

    public static String getTimeZoneIdForHours(final int hourFromGmt) {
        // An offset with no IDs, such as 30 hours, throws IllegalStateException. The default zone
        // is chosen only when its raw offset matches.
        final String[] ids = TimeZone.getAvailableIDs((int) TimeUnit.HOURS.toMillis(hourFromGmt));
        if (ids.length == 0) {
            throw new IllegalStateException("Unable to get timezone ID for " + hourFromGmt);
        }
        List<String> idList = Arrays.asList(ids);
        TimeZone defaultZone = TimeZone.getDefault();
        if (idList.contains(defaultZone.getID())) {
            return defaultZone.getID();
        }
        for (String id : ids) {
            // IDs such as "Etc/GMT+5" are skipped so that region names come first.
            if (id.contains("+") || id.contains("-")) {
                continue;
            }
            return id;
        }
        return ids[0];
    }
}
