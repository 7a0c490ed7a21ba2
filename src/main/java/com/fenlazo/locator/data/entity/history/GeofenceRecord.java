/*
 * Holds one geofence crossing: who crossed (userId, groupId), when (timestamp), which way
 * (direction as text), the place whose fence was crossed and the Location at that moment. Each
 * public getter and setter goes through a realmGet$/realmSet$ method instead of the field itself,
 * so a subclass that overrides those methods, such as a RealmObjectProxy, supplies and stores the
 * values in place of the plain fields. Setters return this, so a record can be built in one
 * chained expression. HistoryItem can wrap a record and orders by its timestamp.
 */
package com.fenlazo.locator.data.entity.history;

import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Location;
import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.ring.gateway.model.GeofenceDirection;

import io.realm.GeofenceRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A record of the user entering or exiting a Geofence defined for one of their places.
 */
public class GeofenceRecord implements Entity, GeofenceRecordRealmProxyInterface {

    /**
     * Realm primary key; nothing here generates it, so callers supply it through setId.
     */
    @PrimaryKey
    private String id;

    private String groupId;
    private String userId;
    private Date timestamp;
    /**
     * Holds the name of a GeofenceDirection constant as text, for example
     * GeofenceDirection.ENTER.name(), rather than the enum itself; isDirectionEnter compares
     * against that name.
     */
    private String direction;
    /**
     * The place whose geofence was crossed, stored as a link on the record.
     */
    private Place historicalPlace;
    private Location location;

    public GeofenceRecord() {
        // a managed Realm proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public GeofenceRecord setId(String id) {
        realmSet$id(id);
        return this;
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public GeofenceRecord setGroupId(String groupId) {
        realmSet$groupId(groupId);
        return this;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public GeofenceRecord setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public GeofenceRecord setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    public String getDirection() {
        return realmGet$direction();
    }

    public GeofenceRecord setDirection(String direction) {
        realmSet$direction(direction);
        return this;
    }

    /**
     * True only when the stored text exactly equals the ENTER constant's name; the comparison is
     * case-sensitive, so "enter" gives false. The direction must be set, because equals is called
     * on it and a null direction throws NullPointerException.
     */
    public boolean isDirectionEnter() {
        return getDirection().equals(GeofenceDirection.ENTER.name());
    }

    public Place getHistoricalPlace() {
        return realmGet$historicalPlace();
    }

    public GeofenceRecord setHistoricalPlace(Place historicalPlace) {
        realmSet$historicalPlace(historicalPlace);
        return this;
    }

    public Location getLocation() {
        return realmGet$location();
    }

    public GeofenceRecord setLocation(Location location) {
        realmSet$location(location);
        return this;
    }

    @Override
    public String realmGet$direction() {
        return direction;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public Place realmGet$historicalPlace() {
        return historicalPlace;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Location realmGet$location() {
        return location;
    }

    @Override
    public Date realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$direction(String direction) {
        this.direction = direction;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$historicalPlace(Place historicalPlace) {
        this.historicalPlace = historicalPlace;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$location(Location location) {
        this.location = location;
    }

    @Override
    public void realmSet$timestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }

}
