/*
 * Records the outcome of one scheduled location check for a user in a group: when it ran, the
 * Location found, the address text, the id of the schedule check that produced it, and two place
 * links. historicalNearestPlace carries the closest place with its distance in meters, while
 * historicalPlace is a separate Place reference, so the two can name different places. The fields
 * mirror LocateRecord, plus scheduleCheckId and historicalPlace. The same delegation applies:
 * public accessors call realmGet$/realmSet$ so an overriding proxy subclass can supply the data,
 * and setters return this for chaining.
 */
package com.fenlazo.locator.data.entity.history;

import com.fenlazo.locator.data.entity.Entity;
import com.fenlazo.locator.data.entity.Location;
import com.fenlazo.locator.data.entity.Place;

import io.realm.ScheduleCheckResultRecordRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * Entity representing the result of a scheduled location check.
 * Such a result includes the nearest place as well as a historical place,
 * which may differ from the nearest place.
 */
public class ScheduleCheckResultRecord implements Entity, ScheduleCheckResultRecordRealmProxyInterface {

    /**
     * Primary key supplied by the caller; the constructor leaves it null.
     */
    @PrimaryKey
    private String id;

    private String groupId;
    private String userId;
    /**
     * Set through setTimestamp; HistoryItem never reads it, since it holds only geofence and
     * locate records.
     */
    private Date timestamp;
    private Location location;
    /**
     * The nearest place plus its distance, held as a HistoricalNearestPlace that has its own
     * generated UUID key.
     */
    private HistoricalNearestPlace historicalNearestPlace;
    /**
     * A direct Place reference, independent of historicalNearestPlace; nothing here keeps the two
     * consistent.
     */
    private Place historicalPlace;
    private String addressString;
    /**
     * Id of the schedule check this result belongs to, stored as a plain string rather than a
     * link, so nothing here checks that the check exists.
     */
    private String scheduleCheckId;

    /**
     * Unlike HistoricalNearestPlace, no field is filled in here; every value, including the id,
     * comes from the setters.
     */
    public ScheduleCheckResultRecord() {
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
     * Returns the concrete type so setId can begin a chain such as
     * setId(...).setGroupId(...).setTimestamp(...).
     */
    @Override
    public ScheduleCheckResultRecord setId(String id) {
        realmSet$id(id);
        return this;
    }

    public String getGroupId() {
        return realmGet$groupId();
    }

    public ScheduleCheckResultRecord setGroupId(String groupId) {
        realmSet$groupId(groupId);
        return this;
    }

    public Date getTimestamp() {
        return realmGet$timestamp();
    }

    public ScheduleCheckResultRecord setTimestamp(Date timestamp) {
        realmSet$timestamp(timestamp);
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public ScheduleCheckResultRecord setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    public HistoricalNearestPlace getHistoricalNearestPlace() {
        return  realmGet$historicalNearestPlace();
    }

    public ScheduleCheckResultRecord setHistoricalNearestPlace(HistoricalNearestPlace historicalNearestPlace) {
        realmSet$historicalNearestPlace(historicalNearestPlace);
        return this;
    }

    public Place getHistoricalPlace() {
        return realmGet$historicalPlace();
    }

    public ScheduleCheckResultRecord setHistoricalPlace(Place historicalPlace) {
        realmSet$historicalPlace(historicalPlace);
        return this;
    }

    public Location getLocation() {
        return realmGet$location();
    }

    public ScheduleCheckResultRecord setLocation(Location location) {
        realmSet$location(location);
        return this;
    }

    public String getScheduleCheckId() {
        return realmGet$scheduleCheckId();
    }

    public ScheduleCheckResultRecord setScheduleCheckId(String scheduleCheckId) {
        realmSet$scheduleCheckId(scheduleCheckId);
        return this;
    }

    public String getAddressString() {
        return realmGet$addressString();
    }

    public ScheduleCheckResultRecord setAddressString(String addressString) {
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
    public String realmGet$scheduleCheckId() {
        return scheduleCheckId;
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
    public void realmSet$scheduleCheckId(String scheduleCheckId) {
        this.scheduleCheckId = scheduleCheckId;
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
