/*
 * Converts a stored LocationEvent into map and platform location types: a LatLng, a float
 * accuracy, or an android.location.Location with position, accuracy and observed time. Each method
 * reads the event's getters directly and keeps no state.
 */
package com.fenlazo.locator.util;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.fenlazo.locator.data.entity.event.LocationEvent;

public final class LocationEventUtil {

    private LocationEventUtil() {
        // Util
    }

    public static LatLng toLatLng(final LocationEvent eventLocation) {
        return new LatLng(eventLocation.getLatitude(), eventLocation.getLongitude());
    }

    public static float toAccuracy(final LocationEvent eventLocation) {
        // The value goes through toString and Float.valueOf, so 12.5 becomes "12.5" and then
        // 12.5f. A null accuracy throws NullPointerException.
        return Float.valueOf(eventLocation.getAccuracyMeters().toString());
    }

    public static Location toLocation(final LocationEvent eventLocation) {
        // The provider name is the simple class name, "LocationEvent".
        Location location = new Location(LocationEvent.class.getSimpleName());
        location.setLatitude(eventLocation.getLatitude());
        location.setLongitude(eventLocation.getLongitude());
        location.setAccuracy(eventLocation.getAccuracyMeters());
        location.setTime(eventLocation.getLocationObservedTime().getTime());
        return location;
    }
}
