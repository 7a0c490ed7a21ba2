package com.fenlazo.android_location;

import android.location.Location;

import com.fenlazo.util.android.time.AppTime;

public final class TimeUtil {
    private TimeUtil() {}

    /**
     * Shifts the location's timestamp from the system clock to the application clock.
     */
    public static void convertToAppTime(Location location) {
        long offsetMillis = System.currentTimeMillis() - AppTime.currentTimeMillis();
        // Mutates the location in place, so each call shifts it again. Example: system 10,000 and
        // app 9,000 give an offset of 1,000, so a fix at 9,500 becomes 8,500.
        location.setTime(location.getTime() - offsetMillis);
    }
}
