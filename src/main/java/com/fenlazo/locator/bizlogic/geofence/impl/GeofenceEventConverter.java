/*
 * Maps each triggering geofence back to a place through PlaceService and builds one GeofenceEvent
 * per place found. Direction, group, user and observed time are worked out once and shared by
 * every event in the batch.
 */
package com.fenlazo.locator.bizlogic.geofence.impl;

import android.location.Location;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.fenlazo.locator.bizlogic.place.PlaceService;
import com.fenlazo.locator.data.entity.Group;
import com.fenlazo.locator.data.entity.User;
import com.fenlazo.locator.data.entity.event.GeofenceEvent;
import com.fenlazo.locator.util.DateUtil;
import com.fenlazo.ring.gateway.model.GeofenceDirection;

import io.reactivex.s;

import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Converts a {@link GeofencingEvent} into {@link GeofenceEvent}s: the fence id of each triggering
 * geofence is the id of the place it watches.
 */
public class GeofenceEventConverter {

    private final PlaceService placeService;

    @Inject
    public GeofenceEventConverter(PlaceService placeService) {
        this.placeService = placeService;
    }

    /**
     * One event per triggering geofence whose place is known; a dwell counts as an enter.
     */
    public s<GeofenceEvent> convert(GeofencingEvent geofencingEvent, Group group, User user) {
        // Only GEOFENCE_TRANSITION_EXIT maps to EXIT; enter, dwell and any other code map to
        // ENTER.
        final GeofenceDirection direction = geofencingEvent.getGeofenceTransition() == Geofence.GEOFENCE_TRANSITION_EXIT
                ? GeofenceDirection.EXIT
                : GeofenceDirection.ENTER;
        Location location = geofencingEvent.getTriggeringLocation();
        // The fix that triggered the transition dates the observation; without one, the time of
        // conversion is used.
        final Date observedTimestamp = location != null ? new Date(location.getTime()) : DateUtil.getCurrent();

        // Example: an exit triggered by fences a and b, where only a is a known place id, gives
        // one EXIT event for a. Each event gets a fresh random id, and its timestamp is read per
        // event, so it can differ from the shared observed time.
        return s.c(geofencingEvent.getTriggeringGeofences())
                .a(geofence -> placeService.getPlaceById(geofence.getRequestId()).MN(), Integer.MAX_VALUE)
                .l(place -> new GeofenceEvent()
                        .setId(UUID.randomUUID().toString())
                        .setGroupId(group.getId())
                        .setUserId(user.getId())
                        .setDirection(direction)
                        .setPlace(place)
                        .setTimestamp(DateUtil.getCurrent())
                        .setObservedTimestamp(observedTimestamp));
    }
}
