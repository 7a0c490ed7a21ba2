package com.fenlazo.locator.bizlogic.geofence;

import com.google.android.gms.location.GeofencingEvent;
import com.fenlazo.locator.data.entity.Group;

import io.reactivex.b_2;
import io.reactivex.s;

/**
 * Keeps this device's geofences in step with the places of its group and publishes the
 * transitions across them.
 */
public interface GeofencePublisherService {

    /**
     * Publishes one geofence event for each known place the transition is about.
     *
     * @param group           The group to publish to.
     * @param geofencingEvent The transition delivered by the geofencing client.
     * @return whether each event was published.
     */
    s<Boolean> publishGeofenceEvent(Group group, GeofencingEvent geofencingEvent);

    /**
     * Clears this device's geofences and registers one for each place of the current group. The
     * group owner's device does not watch places.
     */
    b_2 resetGeofences();
}
