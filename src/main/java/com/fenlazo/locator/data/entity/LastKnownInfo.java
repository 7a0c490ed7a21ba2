/*
 * Holds, per user, the latest known activation, invite and event times together with the last
 * device location and location settings, keyed by the user id. The entity id and the user id are
 * the same stored field, so getId/setId and getUserId/setUserId are interchangeable. Every public
 * getter and setter delegates to a realmGet$/realmSet$ accessor instead of touching a field, so a
 * subclass that overrides those accessors, as Realm's generated proxies do, sees each read and
 * write. Setters return this for chaining.
 */
package com.fenlazo.locator.data.entity;

import io.realm.LastKnownInfoRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class LastKnownInfo implements Entity, LastKnownInfoRealmProxyInterface {
    /**
     * The field stores the constant's name() text, so renaming a constant changes which constant
     * an already stored string maps to.
     */
    public enum MobileClientOs {
        ANDROID,
        IOS
    }

    /**
     * Primary key, and also the value getId returns, so two records with the same user id cannot
     * coexist in one Realm.
     */
    @PrimaryKey
    private String userId;

    private String lastActivationMobileClientOs;

    private Date lastActivationTimestamp;

    private Date lastInviteTimestamp;

    private Date lastKnownEventTimestamp;

    /**
     * Links to other entities; both stay null until a setter assigns them.
     */
    private Location lastKnownDeviceLocation;

    private LocationSettings lastKnownLocationSettings;

    public LastKnownInfo() {
    }

    @Override
    public String getId() {
        return getUserId();
    }

    @Override
    public LastKnownInfo setId(String id) {
        realmSet$userId(id);
        return this;
    }

    public String getUserId() {
        return realmGet$userId();
    }

    public LastKnownInfo setUserId(String userId) {
        realmSet$userId(userId);
        return this;
    }

    /**
     * Converts the stored text back with Enum.valueOf, which throws NullPointerException if
     * nothing was stored and IllegalArgumentException for any text other than ANDROID or IOS, text
     * the String overload below can store.
     */
    public MobileClientOs getLastActivationMobileClientOs() {
        return MobileClientOs.valueOf(realmGet$lastActivationMobileClientOs());
    }

    /**
     * Stores the constant's name(), e.g. IOS becomes "IOS"; a null argument throws before anything
     * is written.
     */
    public LastKnownInfo setLastActivationMobileClientOs(MobileClientOs lastActivationMobileClientOs) {
        realmSet$lastActivationMobileClientOs(lastActivationMobileClientOs.name());
        return this;
    }

    /**
     * Writes the text unchecked, so the reading getter only succeeds if the text exactly matches a
     * constant name, case included.
     */
    public LastKnownInfo setLastActivationMobileClientOs(String lastActivationMobileClientOs) {
        realmSet$lastActivationMobileClientOs(lastActivationMobileClientOs);
        return this;
    }

    public Date getLastActivationTimestamp() {
        return realmGet$lastActivationTimestamp();
    }

    public LastKnownInfo setLastActivationTimestamp(Date lastActivationTimestamp) {
        realmSet$lastActivationTimestamp(lastActivationTimestamp);
        return this;
    }

    public Date getLastInviteTimestamp() {
        return realmGet$lastInviteTimestamp();
    }

    public LastKnownInfo setLastInviteTimestamp(Date lastInviteTimestamp) {
        realmSet$lastInviteTimestamp(lastInviteTimestamp);
        return this;
    }

    public Date getLastKnownEventTimestamp() {
        return realmGet$lastKnownEventTimestamp();
    }

    public LastKnownInfo setLastKnownEventTimestamp(Date lastKnownEventTimestamp) {
        realmSet$lastKnownEventTimestamp(lastKnownEventTimestamp);
        return this;
    }

    public Location getLastKnownDeviceLocation() {
        return realmGet$lastKnownDeviceLocation();
    }

    public LastKnownInfo setLastKnownDeviceLocation(Location lastKnownDeviceLocation) {
        realmSet$lastKnownDeviceLocation(lastKnownDeviceLocation);
        return this;
    }

    public LocationSettings getLastKnownLocationSettings() {
        return realmGet$lastKnownLocationSettings();
    }

    public LastKnownInfo setLastKnownLocationSettings(LocationSettings lastKnownLocationSettings) {
        realmSet$lastKnownLocationSettings(lastKnownLocationSettings);
        return this;
    }

    /**
     * Raw field accessors required by the proxy interface; in this class they are the only code
     * that reads or writes the fields directly.
     */
    @Override
    public String realmGet$lastActivationMobileClientOs() {
        return lastActivationMobileClientOs;
    }

    @Override
    public Date realmGet$lastActivationTimestamp() {
        return lastActivationTimestamp;
    }

    @Override
    public Date realmGet$lastInviteTimestamp() {
        return lastInviteTimestamp;
    }

    @Override
    public Location realmGet$lastKnownDeviceLocation() {
        return lastKnownDeviceLocation;
    }

    @Override
    public Date realmGet$lastKnownEventTimestamp() {
        return lastKnownEventTimestamp;
    }

    @Override
    public LocationSettings realmGet$lastKnownLocationSettings() {
        return lastKnownLocationSettings;
    }

    @Override
    public String realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$lastActivationMobileClientOs(String lastActivationMobileClientOs) {
        this.lastActivationMobileClientOs = lastActivationMobileClientOs;
    }

    @Override
    public void realmSet$lastActivationTimestamp(Date lastActivationTimestamp) {
        this.lastActivationTimestamp = lastActivationTimestamp;
    }

    @Override
    public void realmSet$lastInviteTimestamp(Date lastInviteTimestamp) {
        this.lastInviteTimestamp = lastInviteTimestamp;
    }

    @Override
    public void realmSet$lastKnownDeviceLocation(Location lastKnownDeviceLocation) {
        this.lastKnownDeviceLocation = lastKnownDeviceLocation;
    }

    @Override
    public void realmSet$lastKnownEventTimestamp(Date lastKnownEventTimestamp) {
        this.lastKnownEventTimestamp = lastKnownEventTimestamp;
    }

    @Override
    public void realmSet$lastKnownLocationSettings(LocationSettings lastKnownLocationSettings) {
        this.lastKnownLocationSettings = lastKnownLocationSettings;
    }

    @Override
    public void realmSet$userId(String userId) {
        this.userId = userId;
    }
}
