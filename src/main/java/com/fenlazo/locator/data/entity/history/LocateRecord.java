/*
 * Stores one located position for a user in a group: its time, a Location, a resolved address
 * string and a HistoricalNearestPlace linking to the closest known place with its distance.
 * HistoryItem can wrap it as its second kind of record and uses its timestamp when no geofence
 * record is present. As in the other history entities, public accessors delegate to
 * realmGet$/realmSet$ methods so an overriding proxy subclass can substitute its own storage.
 * Setters return this for chaining.
 */
package com.fenlazo.locator.data.entity.history;

import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Location;

import io.realm.LocateRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Record of a location.  Contains the nearest place and the address string.
 */
public class LocateRecord implements Entity, LocateRecordRealmProxyInterface {

    /**
     * Primary key supplied by the caller through setId; unlike HistoricalNearestPlace, no id is
     * generated on construction.
     */
    @PrimaryKey
    private String id;

    private String groupId;
    private String userId;
    /**
     * Read by HistoryItem.getTimestamp, so it decides where this record falls in a sorted history;
     * it stays null until setTimestamp is called.
     */
    private Date timestamp;
    private Location location;
    /**
     * Holds the nearest place and its distance as a separate entity with its own UUID key, instead
     * of copying them into this record.
     */
    private HistoricalNearestPlace historicalNearestPlace;
    /**
     * The address as plain text, stored exactly as given; nothing here builds or checks it.
     */
    private String addressString;

    public LocateRecord() {
        // a managed Realm proxy sets up its object context here
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String getId() {
        return realmGet$id();
    }

    /**
     * Returns LocateRecord, not Entity, so setId can start a chain of the other setters.
     */
    @Override
    public LocateRecord setId(String id) {
        realmSet$id(id);
        return this;
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public LocateRecord setGroupId(String groupId) {
        realmSet$groupId(groupId);
        return this;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public LocateRecord setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public LocateRecord setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    public Location getLocation() {
        return realmGet$location();
    }

    public LocateRecord setLocation(Location location) {
        realmSet$location(location);
        return this;
    }

    public HistoricalNearestPlace getHistoricalNearestPlace() {
        return  realmGet$historicalNearestPlace();
    }

    public LocateRecord setHistoricalNearestPlace(HistoricalNearestPlace historicalNearestPlace) {
        realmSet$historicalNearestPlace(historicalNearestPlace);
        return this;
    }

    public String getAddressString() {
        return realmGet$addressString();
    }

    public LocateRecord setAddressString(String addressString) {
        realmSet$addressString(addressString);
        return this;
    }

    @Override
    public String realmGet$addressString() {
        return addressString;
    }

    @Override
    public String realmGet$groupId() {
        return groupId;
    }

    @Override
    public HistoricalNearestPlace realmGet$historicalNearestPlace() {
        return historicalNearestPlace;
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
    public void realmSet$addressString(String addressString) {
        this.addressString = addressString;
    }

    @Override
    public void realmSet$groupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void realmSet$historicalNearestPlace(HistoricalNearestPlace historicalNearestPlace) {
        this.historicalNearestPlace = historicalNearestPlace;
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
