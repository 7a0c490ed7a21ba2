/*
 * Snapshot of a user's location state in a group, with three separate flags: whether the app is
 * authorized, whether the location service is on and whether the user shares location. Setters
 * return this for chaining, and none of the flags depends on another here.
 */
package com.fenlazo.locator.data.entity.event;

import java.util.Date;

/**
 * Location State Event for location status/permission changes
 */
public class LocationStateEvent implements Event {

    private String id;

    private String groupId;

    private String userId;

    private Date timestamp;

    /**
     * Each of the three flags is a boxed Boolean, so null means not reported; a caller that tests
     * one with if or ! unboxes it and gets a NullPointerException on null.
     */
    private Boolean isAppAuthorized;

    private Boolean isLocationServiceEnabled;

    private Boolean isUserSharingLocation;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Return type narrowed to LocationStateEvent so chains keep the concrete type.
     */
    @Override
    public LocationStateEvent setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public LocationStateEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public LocationStateEvent setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public LocationStateEvent setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    /**
     * Returns the stored box as it is, including null.
     */
    public Boolean getIsAppAuthorized() {
        return isAppAuthorized;
    }

    public LocationStateEvent setIsAppAuthorized(Boolean isAppAuthorized) {
        this.isAppAuthorized = isAppAuthorized;
        return this;
    }

    public Boolean getIsLocationServiceEnabled() {
        return isLocationServiceEnabled;
    }

    public LocationStateEvent setIsLocationServiceEnabled(Boolean isLocationServiceEnabled) {
        this.isLocationServiceEnabled = isLocationServiceEnabled;
        return this;
    }

    public Boolean getIsUserSharingLocation() {
        return isUserSharingLocation;
    }

    public LocationStateEvent setIsUserSharingLocation(Boolean isUserSharingLocation) {
        this.isUserSharingLocation = isUserSharingLocation;
        return this;
    }

}
