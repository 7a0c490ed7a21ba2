package com.fenlazo.locator.bizlogic.geofence;

import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;

import io.reactivex.b_2;
import io.reactivex.s;

/**
 * Turns the geofence events of the family into alerts for the parent.
 */
public interface GeofenceSubscriberService {

    /**
     * Alerts for the geofence events of the group as they arrive over pubsub.
     *
     * @param group The group to listen to.
     * @return the events that were alerted.
     */
    s<GeofenceEvent> subscribe(Group group);

    /**
     * Alerts for one geofence event, when the parent's settings for the place and user ask for it.
     *
     * @param geofenceEvent The event, with its place.
     */
    b_2 notifyGeofenceEvent(GeofenceEvent geofenceEvent);
}
