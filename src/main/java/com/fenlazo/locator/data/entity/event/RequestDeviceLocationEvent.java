/*
 * Holds a request-device-location event in memory as an Event. Its setters return the object
 * itself, so calls can chain, as in new
 * RequestDeviceLocationEvent().setId(a).setUserId(b).setGroupId(c).
 */
package com.fenlazo.locator.data.entity.event;

import java.util.Date;

/**
 * Request device location event. Not backed by Realm.
 */
public class RequestDeviceLocationEvent implements Event {

    private String id;

    private String userId;

    private Date timestamp;

    /**
     * The only field beyond the Event ones; nothing here ties it to userId.
     */
    private String groupId;

    @Override
    public String getId() {
        return id;
    }

    /**
     * Overrides the Event setter with a narrower return type, so a chain that starts with it can
     * still reach setGroupId.
     */
    @Override
    public RequestDeviceLocationEvent setId(String id) {
        this.id = id;
        return this;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public RequestDeviceLocationEvent setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public RequestDeviceLocationEvent setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * Returns this like the other setters, so it can sit anywhere in a chain.
     */
    public RequestDeviceLocationEvent setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

}
