/*
 * Records whether the app is authorized, whether the location service is enabled and whether the
 * user is sharing location, plus when these last changed, as a Realm entity with no primary key.
 * Each flag is a nullable Boolean, so null means unknown rather than false. Setters return this
 * for chaining, and all access goes through the realmGet$/realmSet$ accessors.
 */
package com.fenlazo.locator.data.entity;

import io.realm.LocationSettingsRealmProxyInterface;

import java.util.Date;

public class LocationSettings implements Entity, LocationSettingsRealmProxyInterface {
    /**
     * The fields carry an is prefix that the public accessors drop, e.g. getAppAuthorized reads
     * isAppAuthorized.
     */
    private Boolean isAppAuthorized;

    private Boolean isLocationServiceEnabled;

    private Boolean isUserSharingLocation;

    private Date lastChangedTimestamp;

    public LocationSettings() {
    }

    /**
     * There is no id field: the argument is discarded and null is returned instead of this, so
     * setId cannot be chained with the other setters.
     */
    @Override
    public Entity setId(String id) {
        return null;
    }

    /**
     * Always null, since no id is stored.
     */
    @Override
    public String getId() {
        return null;
    }

    /**
     * Returns the boxed value; unboxing it in a boolean context throws NullPointerException when
     * the flag was never set.
     */
    public Boolean getAppAuthorized() {
        return realmGet$isAppAuthorized();
    }

    public LocationSettings setAppAuthorized(Boolean appAuthorized) {
        realmSet$isAppAuthorized(appAuthorized);
        return this;
    }

    public Boolean getLocationServiceEnabled() {
        return realmGet$isLocationServiceEnabled();
    }

    public LocationSettings setLocationServiceEnabled(Boolean locationServiceEnabled) {
        realmSet$isLocationServiceEnabled(locationServiceEnabled);
        return this;
    }

    public Boolean getUserSharingLocation() {
        return realmGet$isUserSharingLocation();
    }

    public LocationSettings setUserSharingLocation(Boolean userSharingLocation) {
        realmSet$isUserSharingLocation(userSharingLocation);
        return this;
    }

    public Date getLastChangedTimestamp() {
        return realmGet$lastChangedTimestamp();
    }

    public LocationSettings setLastChangedTimestamp(Date lastChangedTimestamp) {
        realmSet$lastChangedTimestamp(lastChangedTimestamp);
        return this;
    }

    @Override
    public Boolean realmGet$isAppAuthorized() {
        return isAppAuthorized;
    }

    @Override
    public Boolean realmGet$isLocationServiceEnabled() {
        return isLocationServiceEnabled;
    }

    @Override
    public Boolean realmGet$isUserSharingLocation() {
        return isUserSharingLocation;
    }

    @Override
    public Date realmGet$lastChangedTimestamp() {
        return lastChangedTimestamp;
    }

    @Override
    public void realmSet$isAppAuthorized(Boolean isAppAuthorized) {
        this.isAppAuthorized = isAppAuthorized;
    }

    @Override
    public void realmSet$isLocationServiceEnabled(Boolean isLocationServiceEnabled) {
        this.isLocationServiceEnabled = isLocationServiceEnabled;
    }

    @Override
    public void realmSet$isUserSharingLocation(Boolean isUserSharingLocation) {
        this.isUserSharingLocation = isUserSharingLocation;
    }

    @Override
    public void realmSet$lastChangedTimestamp(Date lastChangedTimestamp) {
        this.lastChangedTimestamp = lastChangedTimestamp;
    }
}
