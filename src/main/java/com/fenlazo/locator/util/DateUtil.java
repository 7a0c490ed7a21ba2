package com.fenlazo.locator.util;

import com.fenlazo.util.android.time.AppTime;

import java.util.Date;

public final class DateUtil {

    private DateUtil() {
        // Helper class
    }

    /**
     * @return A new Date object representing the current time (as per {@link AppTime#currentTimeMillis()}).
     */
    public static Date getCurrent() {
        // Uses AppTime rather than the system clock, so the value follows any time source AppTime
        // is given.
        return new Date(AppTime.currentTimeMillis());
    }
}
