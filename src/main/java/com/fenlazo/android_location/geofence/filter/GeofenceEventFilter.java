package com.fenlazo.android_location.geofence.filter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A simple filter for Geofence events. After a geofence reset has been recorded, events are
 * considered paused for GEOFENCE_RESET_QUIET_PERIOD_MILLIS + GEOFENCE_LOITERING_DELAY_MILLIS
 * milliseconds.
 */
public interface GeofenceEventFilter {


    /**
     * Stores the current time as the start of a new quiet period.
     */
    void recordReset();

    /**
     * Tells whether the geofence was reset within the quiet period
     *
     * @return true while inside the quiet period, false otherwise
     */
    boolean isRecentlyReset();

    /**
     * Source-only marker with no members, so nothing of it remains at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface FILTER_RESULT {

    }
}
