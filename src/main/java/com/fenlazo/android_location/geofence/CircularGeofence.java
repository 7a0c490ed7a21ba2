/*
 * Holds one circular fence as an identifier, a LatLng center and a float radius. All three are set
 * once in the constructor and read back through getters, and toString prints them for logging.
 */
package com.fenlazo.android_location.geofence;

import com.google.android.gms.maps.model.LatLng;

public class CircularGeofence {
    private String fenceId;
    private LatLng position;
    private float radius;

    /**
     * No checks are made, so a null id or position and a zero or negative radius are stored as
     * given.
     */
    public CircularGeofence(String fenceId, LatLng position, float radius){
        this.fenceId = fenceId;
        this.position = position;
        this.radius = radius;
    }

    public String getFenceId() {
        return fenceId;
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public String toString() {
        return "[CircularGeofence fenceId=" + fenceId + ", position=" + position + ", radius=" + radius + "]";
    }
}
