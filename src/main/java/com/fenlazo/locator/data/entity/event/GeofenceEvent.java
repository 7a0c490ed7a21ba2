/*
 * Describes one geofence crossing as a mutable object with chainable setters: the user, group,
 * place, direction and two timestamps. Direction is held as a string; the enum setter converts
 * through toString, so its value matches DIRECTION_ENTER or DIRECTION_EXIT, while the String
 * setter stores any text unchecked.
 */
package com.fenlazo.locator.data.entity.event;

import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.ring.gateway.model.GeofenceDirection;

import java.util.Date;

/**
 * Geofence event entity. Not backed by Realm.
 */
public class GeofenceEvent implements Event {

    /**
     * Built from GeofenceDirection.toString, so callers can compare getDirection() with equals
     * against exactly the text the enum setter stores.
     */
    public static final String DIRECTION_ENTER = GeofenceDirection.ENTER.toString();
    public static final String DIRECTION_EXIT = GeofenceDirection.EXIT.toString();

    private String id;

    private String groupId;

    private String userId;

    private String direction;

    private Place place;

    private Date timestamp;

    /**
     * Kept apart from timestamp; the two dates are set independently and neither is derived from
     * the other here.
     */
    private Date observedTimestamp;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public GeofenceEvent setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public GeofenceEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public GeofenceEvent setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public GeofenceEvent setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    public Date getObservedTimestamp() {
        return observedTimestamp;
    }


    public GeofenceEvent setObservedTimestamp(Date observedTimestamp) {
        this.observedTimestamp = observedTimestamp;
        return this;
    }


    public String getDirection() {
        return direction;
    }

    /**
     * direction must not be null, since toString is called on it.
     */
    public GeofenceEvent setDirection(GeofenceDirection direction) {
        this.direction = direction.toString();
        return this;
    }

    public GeofenceEvent setDirection(String direction) {
        this.direction = direction;
        return this;
    }

    public Place getPlace() {
        return place;
    }

    public GeofenceEvent setPlace(Place place) {
        this.place = place;
        return this;
    }

}
